/*
 * Wraps a native sound annotation as a Markup subclass and reads its audio properties: bit count,
 * channel count, sampling rate, sample encoding, compression format, file specification and raw
 * sound stream. Each getter passes the pointer to AnnotsModuleJNI and declares PDFException.
 */
package com.zaltero.sdk.pdf.annots;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.FileSpec;
import com.zaltero.sdk.pdf.objects.PDFStream;

public class Sound extends Markup
{
	private transient long swigCPtr;

	public Sound(long cPtr, boolean cMemoryOwn)
	{
		super(AnnotsModuleJNI.Sound_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(Sound obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0 )
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				AnnotsModuleJNI.delete_Sound(swigCPtr);
			}
			// The ownership flag is inherited, so the super.delete call below finds it already
			// cleared once this class has freed its object.
			swigCPtr = 0;
		}
		super.delete();
	}

	protected void finalize()
	{
		delete();
	}

	public int getBits() throws PDFException
	{
		return AnnotsModuleJNI.Sound_getBits(swigCPtr, this);
	}

	public int getChannelCount() throws PDFException
	{
		return AnnotsModuleJNI.Sound_getChannelCount(swigCPtr, this);
	}

	public String getCompressionFormat() throws PDFException
	{
		return AnnotsModuleJNI.Sound_getCompressionFormat(swigCPtr, this);
	}

	public FileSpec getFileSpec() throws PDFException
	{
		// Every call builds a new FileSpec that is marked as owning its handle.
		return new FileSpec(AnnotsModuleJNI.Sound_getFileSpec(swigCPtr, this), true);
	}

	public int getSampleEncodingFormat() throws PDFException
	{
		return AnnotsModuleJNI.Sound_getSampleEncodingFormat(swigCPtr, this);
	}

	public float getSamplingRate() throws PDFException
	{
		return AnnotsModuleJNI.Sound_getSamplingRate(swigCPtr, this);
	}

	public PDFStream getSoundStream() throws PDFException
	{
		long cPtr = AnnotsModuleJNI.Sound_getSoundStream(swigCPtr, this);
		// A pointer of 0 gives null. Otherwise the stream wrapper is built with its ownership flag
		// false, unlike the FileSpec from getFileSpec.
		return (cPtr == 0) ? null : new PDFStream(cPtr, false);
	}

	public Sound()
	{
		this(AnnotsModuleJNI.new_Sound__SWIG_0(), true);
	}

	public Sound(Annot annot)
	{
		this(AnnotsModuleJNI.new_Sound__SWIG_1(Annot.getCPtr(annot), annot), true);
	}

	public static final int e_SampleEncodingFormatRaw = 0;
	public static final int e_SampleEncodingFormatSigned = 1;
	public static final int e_SampleEncodingFormatMuLaw = 2;
	public static final int e_SampleEncodingFormatALaw = 3;
}
