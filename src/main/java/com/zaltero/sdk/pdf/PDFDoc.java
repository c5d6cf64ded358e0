/*
 * Java handle to a native PDF document; delete frees the native document only when this handle
 * owns it, then zeroes the pointer so later calls, including the finalizer's, do nothing.
 */
package com.zaltero.sdk.pdf;

/**
 * Native PDF document, passed by handle.
 */
public class PDFDoc {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public PDFDoc(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PDFDoc obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PDFModuleJNI.delete_PDFDoc(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
