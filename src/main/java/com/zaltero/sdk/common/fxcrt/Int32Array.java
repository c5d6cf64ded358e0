/*
 * Wraps a native 32-bit integer array by handle, freeing it once through delete or finalize only
 * when it is owned.
 */
package com.zaltero.sdk.common.fxcrt;

/**
 * Native array of 32-bit integers, passed by handle.
 */
public class Int32Array {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Int32Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Int32Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FXCRTModuleJNI.delete_Int32Array(swigCPtr);
      }
      // Zeroing the handle even when the array is not owned detaches the wrapper, so later delete
      // calls do nothing.
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
