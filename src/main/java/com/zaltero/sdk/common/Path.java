/*
 * Wraps a native path by handle with an ownership flag. delete frees the object only when it is
 * owned, then zeroes the handle, so repeated calls and the finalizer do nothing further.
 */
package com.zaltero.sdk.common;

/**
 * Native path object, held by handle in path arrays.
 */
public class Path {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Path(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Path obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_Path(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
