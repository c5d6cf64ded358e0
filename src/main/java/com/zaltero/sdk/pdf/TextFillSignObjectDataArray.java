/*
 * Wraps a native array of text fill-sign object data behind a raw handle, and forwards each list
 * operation to FillSignModuleJNI with that handle and this wrapper. The ownership flag set at
 * construction decides whether delete() frees the native array; delete() zeroes the handle so
 * later calls do nothing, and finalize() calls it as a fallback.
 */
package com.zaltero.sdk.pdf;

public class TextFillSignObjectDataArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
	
  public TextFillSignObjectDataArray(long cPtr, boolean bMemoryOwn) {
		
	  swigCMemOwn = bMemoryOwn;
	  swigCPtr = cPtr;
	}
  
  public static long getCPtr(TextFillSignObjectDataArray obj) {
		
	  return (obj == null) ? 0 : obj.swigCPtr;
	}
	
  public void add(TextFillSignObjectData data) {
		
	  // getCPtr turns a null data argument into handle 0, so a null element reaches the native
	  // call as a zero handle rather than throwing here.
	  FillSignModuleJNI.TextFillSignObjectDataArray_add(swigCPtr, this, TextFillSignObjectData.getCPtr(data), data);
	}
	
  protected void finalize() {
		
	  delete();
	}
	
  public synchronized void delete() {
		
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				FillSignModuleJNI.delete_TextFillSignObjectDataArray(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
  public TextFillSignObjectData getAt(long index) {
		
	  // The element wrapper is built as owning its native object, so its own delete or
	  // finalization frees that object apart from this array.
	  return new TextFillSignObjectData(FillSignModuleJNI.TextFillSignObjectDataArray_getAt(swigCPtr, this, index), true);
	}
	
  public long getSize() {
		
	  return FillSignModuleJNI.TextFillSignObjectDataArray_getSize(swigCPtr, this);
	}
	
  public void insertAt(long index, TextFillSignObjectData val) {
		
	  FillSignModuleJNI.TextFillSignObjectDataArray_insertAt(swigCPtr, this, index, TextFillSignObjectData.getCPtr(val), val);
	}
	
  public void removeAll() {
		
	  FillSignModuleJNI.TextFillSignObjectDataArray_removeAll(swigCPtr, this);
	}
	
  public void removeAt(long index) {
		
	  FillSignModuleJNI.TextFillSignObjectDataArray_removeAt(swigCPtr, this, index);
	}
  
  public TextFillSignObjectDataArray() {
	  this(FillSignModuleJNI.new_TextFillSignObjectDataArray__SWIG_0(), true);
  }
  
  public TextFillSignObjectDataArray(TextFillSignObjectDataArray array) {
	  // getCPtr gives 0 for a null source, so the copy constructor hands the native side a zero
	  // handle in that case.
	  this(FillSignModuleJNI.new_TextFillSignObjectDataArray__SWIG_1(TextFillSignObjectDataArray.getCPtr(array), array), true);
  }
}
