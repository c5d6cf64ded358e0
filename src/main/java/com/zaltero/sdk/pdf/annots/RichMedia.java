/*
 * Wraps a native rich media annotation as an Annot subclass. It keeps its own pointer beside the
 * upcast pointer held by the parent, exposes the attached file specification, and writes the
 * embedded media to a path.
 */
package com.zaltero.sdk.pdf.annots;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.FileSpec;

public class RichMedia extends Annot
{
	private transient long swigCPtr;

	public RichMedia(long cPtr, boolean cMemoryOwn)
	{
		super(AnnotsModuleJNI.RichMedia_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(RichMedia obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0 )
		{
			if (swigCMemOwn)
			{
				// The ownership flag is inherited, so clearing it here means the super.delete call
				// below finds it already cleared.
				swigCMemOwn = false;
				AnnotsModuleJNI.delete_RichMedia(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	protected void finalize()
	{
		delete();
	}

	public FileSpec getFileSpec() throws PDFException
	{
		return new FileSpec(AnnotsModuleJNI.RichMedia_getFileSpec(swigCPtr, this), true);
	}

	public void saveMediaFile(String destPath)
	{
		AnnotsModuleJNI.RichMedia_saveMediaFile(swigCPtr, this, destPath);
	}

	public RichMedia()
	{
		this(AnnotsModuleJNI.new_RichMedia__SWIG_0(), true);
	}

	public RichMedia(Annot annot)
	{
		this(AnnotsModuleJNI.new_RichMedia__SWIG_1(Annot.getCPtr(annot), annot), true);
	}

}
