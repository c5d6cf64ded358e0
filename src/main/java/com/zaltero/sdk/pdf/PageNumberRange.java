/*
 * Wraps a native page range of start number, end number and filter, each read or written by a
 * PDFModuleJNI call on the held pointer. All three public constructors make the wrapper own the
 * native object they create. delete frees that object only for owners and then zeroes the pointer,
 * and finalize runs the same path.
 */
package com.zaltero.sdk.pdf;

public class PageNumberRange {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PageNumberRange(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PageNumberRange obj) {
    // A null wrapper maps to address 0 instead of throwing, so the copy constructor hands 0 on to
    // native code when given null.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a second delete, or finalize after an
        // explicit delete, never frees the object twice.
        swigCMemOwn = false;
        PDFModuleJNI.delete_PageNumberRange(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public int getEnd_number() {
    return PDFModuleJNI.PageNumberRange_end_number_get(swigCPtr, this);
  }

  public int getFilter() {
    return PDFModuleJNI.PageNumberRange_filter_get(swigCPtr, this);
  }

  public int getStart_number() {
    return PDFModuleJNI.PageNumberRange_start_number_get(swigCPtr, this);
  }

  public void set(int start_number, int end_number, int filter) {
    PDFModuleJNI.PageNumberRange_set(swigCPtr, this, start_number, end_number, filter);
  }

  public void setEnd_number(int value) {
    PDFModuleJNI.PageNumberRange_end_number_set(swigCPtr, this, value);
  }

  public void setFilter(int value) {
    PDFModuleJNI.PageNumberRange_filter_set(swigCPtr, this, value);
  }

  public void setStart_number(int value) {
    PDFModuleJNI.PageNumberRange_start_number_set(swigCPtr, this, value);
  }

  public PageNumberRange(int start_number, int end_number, int filter) {
    this(PDFModuleJNI.new_PageNumberRange__SWIG_0(start_number, end_number, filter), true);
  }

  public PageNumberRange() {
    this(PDFModuleJNI.new_PageNumberRange__SWIG_1(), true);
  }

  public PageNumberRange(PageNumberRange other) {
    this(PDFModuleJNI.new_PageNumberRange__SWIG_2(getCPtr(other), other), true);
  }

}
