/*
 * Holds the handle of a native stepwise task. Only an owning wrapper frees the task, once, in
 * delete or in the finalizer. getCPtr maps a null wrapper to handle 0.
 */
package com.zaltero.sdk.common;

/**
 * Handle of a native task that runs in steps.
 */
public class Progressive {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Progressive(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Progressive obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_Progressive(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
