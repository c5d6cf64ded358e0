/*
 * Manages a native list of choice options through a long handle, supporting indexed insertion,
 * removal and lookup with long indexes. The list's native memory is released by delete or
 * finalization only when this wrapper owns it.
 */
package com.zaltero.sdk.addon.xfa;

public class WidgetChoiceOptionArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public WidgetChoiceOptionArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(WidgetChoiceOptionArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(WidgetChoiceOption item) {
    // The item travels as its handle plus the wrapper itself; a null item becomes handle 0 through
    // getCPtr.
    XFAModuleJNI.WidgetChoiceOptionArray_add(swigCPtr, this, WidgetChoiceOption.getCPtr(item), item);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        XFAModuleJNI.delete_WidgetChoiceOptionArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public WidgetChoiceOption getAt(long index) {
    // Each call yields a new wrapper flagged as owner, so deleting or finalizing it frees the
    // native object that wrapper holds.
    return new WidgetChoiceOption(XFAModuleJNI.WidgetChoiceOptionArray_getAt(swigCPtr, this, index), true);
  }

  public long getSize() {
    return XFAModuleJNI.WidgetChoiceOptionArray_getSize(swigCPtr, this);
  }

  public void insertAt(long index, WidgetChoiceOption item) {
    XFAModuleJNI.WidgetChoiceOptionArray_insertAt(swigCPtr, this, index, WidgetChoiceOption.getCPtr(item), item);
  }

  public void removeAll() {
    XFAModuleJNI.WidgetChoiceOptionArray_removeAll(swigCPtr, this);
  }

  public void removeAt(long index) {
    XFAModuleJNI.WidgetChoiceOptionArray_removeAt(swigCPtr, this, index);
  }

  public WidgetChoiceOptionArray() {
    this(XFAModuleJNI.new_WidgetChoiceOptionArray__SWIG_0(), true);
  }

  public WidgetChoiceOptionArray(WidgetChoiceOptionArray array) {
    this(XFAModuleJNI.new_WidgetChoiceOptionArray__SWIG_1(WidgetChoiceOptionArray.getCPtr(array), array), true);
  }

}
