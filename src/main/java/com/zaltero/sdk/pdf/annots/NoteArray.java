/*
 * Wraps a native array of Note objects through a raw pointer and an ownership flag. Element
 * access, insertion and removal all pass the pointer to AnnotsModuleJNI. delete frees the native
 * array only when this wrapper owns it, and finalize calls delete as a fallback.
 */
package com.zaltero.sdk.pdf.annots;

public class NoteArray
{
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NoteArray(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NoteArray obj)
	{
		// A null wrapper maps to pointer 0, so callers can pass null straight into native calls.
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public void add(Note pNote)
	{
		AnnotsModuleJNI.NoteArray_add(swigCPtr, this, Note.getCPtr(pNote), pNote);
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0 )
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				AnnotsModuleJNI.delete_NoteArray(swigCPtr);
			}
			// Zeroing the pointer turns later delete calls, including the one from finalize, into
			// no-ops.
			swigCPtr = 0;
		}
	}

	protected void finalize()
	{
		delete();
	}

	public Note getAt(long nIndex)
	{
		// Each call builds a fresh Note that is marked as owning its native handle.
		return new Note(AnnotsModuleJNI.NoteArray_getAt(swigCPtr, this, nIndex), true);
	}

	public long getSize()
	{
		return AnnotsModuleJNI.NoteArray_getSize(swigCPtr, this);
	}

	public void insertAt(long nIndex, Note pNote)
	{
		AnnotsModuleJNI.NoteArray_insertAt(swigCPtr, this, nIndex, Note.getCPtr(pNote), pNote);
	}

	public void removeAll()
	{
		AnnotsModuleJNI.NoteArray_removeAll(swigCPtr, this);
	}

	public void removeAt(long nIndex)
	{
		AnnotsModuleJNI.NoteArray_removeAt(swigCPtr, this, nIndex);
	}

	public NoteArray()
	{
		this(AnnotsModuleJNI.new_NoteArray__SWIG_0(), true);
	}

	public NoteArray(NoteArray src)
	{
		this(AnnotsModuleJNI.new_NoteArray__SWIG_1(NoteArray.getCPtr(src), src), true);
	}

}
