/*
 * Wraps a native text-type fill-and-sign object on top of FillSignObject, exposing its text
 * entries as a TextFillSignObjectDataArray and whether it is in comb-field mode.
 */
package com.zaltero.sdk.pdf;

public class TextFillSignObject extends FillSignObject {
  private transient long swigCPtr;

  public TextFillSignObject(long cPtr, boolean cMemoryOwn) {
    super(FillSignModuleJNI.TextFillSignObject_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(TextFillSignObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FillSignModuleJNI.delete_TextFillSignObject(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public TextFillSignObjectDataArray getTextDataArray() {
    // The array is wrapped with ownership true, so it frees its native list when deleted.
    return new TextFillSignObjectDataArray(FillSignModuleJNI.TextFillSignObject_getTextDataArray(swigCPtr, this), true);
  }

  public boolean isCombFieldMode() {
    return FillSignModuleJNI.TextFillSignObject_isCombFieldMode(swigCPtr, this);
  }

  public TextFillSignObject(FillSignObject src) {
    // Builds a text object from a general FillSignObject; a null src is sent as address 0.
    this(FillSignModuleJNI.new_TextFillSignObject__SWIG_0(FillSignObject.getCPtr(src), src), true);
  }

  public TextFillSignObject() {
    this(FillSignModuleJNI.new_TextFillSignObject__SWIG_1(), true);
  }

}
