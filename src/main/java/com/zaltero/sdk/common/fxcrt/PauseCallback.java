/*
 * Wraps a native pause-check object by handle. The constructor adopts an existing handle with the
 * given ownership. An owned object is freed once, through delete or the finalizer.
 */
package com.zaltero.sdk.common.fxcrt;

/**
 * Native pause check for progressive tasks, passed by handle.
 */
public class PauseCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public PauseCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PauseCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FXCRTModuleJNI.delete_PauseCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
