/*
 * Java handle to a native PDF stream, freed by delete at most once and only when this handle owns
 * it.
 */
package com.zaltero.sdk.pdf.objects;

/**
 * Native PDF stream object.
 */
public class PDFStream {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public PDFStream(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null handle maps to pointer 0 for native calls.
   */
  public static long getCPtr(PDFStream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ObjectsModuleJNI.delete_PDFStream(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
