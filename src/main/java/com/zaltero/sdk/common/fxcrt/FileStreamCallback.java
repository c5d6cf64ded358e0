/*
 * Wraps a native file stream handle. delete is synchronized and clears the ownership flag before
 * freeing. So repeated or concurrent calls, including the one from finalize, free the object at
 * most once.
 */
package com.zaltero.sdk.common.fxcrt;

/**
 * Native file stream, passed by handle.
 */
public class FileStreamCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public FileStreamCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FileStreamCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FXCRTModuleJNI.delete_FileStreamCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
