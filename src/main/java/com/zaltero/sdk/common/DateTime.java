package com.zaltero.sdk.common;

/**
 * Native date and time value; only its handle is used on the Java side.
 */
public class DateTime {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public DateTime(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DateTime obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native value only when owned. The handle is zeroed either way, so finalize after an
   * explicit delete does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_DateTime(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
