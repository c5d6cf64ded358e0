/*
 * Java handle to a native file specification, holding its native pointer and whether the handle
 * owns the native object.
 */
package com.zaltero.sdk.pdf;

/**
 * Native file specification (an embedded or referenced file).
 */
public class FileSpec {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public FileSpec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FileSpec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native free so the object is released once, even when the finalizer
        // calls delete again.
        swigCMemOwn = false;
        PDFModuleJNI.delete_FileSpec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
