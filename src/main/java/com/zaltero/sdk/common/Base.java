package com.zaltero.sdk.common;

/**
 * Root of the wrappers whose native objects share one base part. Subclasses keep their own typed
 * handle and clear the shared ownership flag before calling super.delete(), so the object is freed
 * once.
 */
public class Base {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Base(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * May run twice, from code and from finalize. The zeroed handle makes every later call do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_Base(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
