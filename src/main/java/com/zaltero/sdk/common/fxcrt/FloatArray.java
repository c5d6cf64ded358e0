/*
 * Wraps a native float array by handle. A wrapper built with cMemoryOwn false never frees the
 * array. An owning wrapper frees it in delete or on finalization, and afterwards its handle is 0.
 */
package com.zaltero.sdk.common.fxcrt;

/**
 * Native array of floats, passed by handle.
 */
public class FloatArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public FloatArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FloatArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FXCRTModuleJNI.delete_FloatArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
