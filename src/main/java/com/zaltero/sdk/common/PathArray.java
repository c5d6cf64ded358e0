/*
 * Wraps a native list of Path objects behind a long handle, supporting indexed insertion, removal
 * and lookup with long indexes. The list is freed by delete or finalization only when this wrapper
 * owns it.
 */
package com.zaltero.sdk.common;

public class PathArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public PathArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PathArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(Path item) {
    CommonModuleJNI.PathArray_add(swigCPtr, this, Path.getCPtr(item), item);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_PathArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public Path getAt(long index) {
    // Every lookup returns a new Path wrapper flagged as owner, so two calls give two wrappers
    // that each free what they hold.
    return new Path(CommonModuleJNI.PathArray_getAt(swigCPtr, this, index), true);
  }

  public long getSize() {
    return CommonModuleJNI.PathArray_getSize(swigCPtr, this);
  }

  public void insertAt(long index, Path item) {
    CommonModuleJNI.PathArray_insertAt(swigCPtr, this, index, Path.getCPtr(item), item);
  }

  public void removeAll() {
    CommonModuleJNI.PathArray_removeAll(swigCPtr, this);
  }

  public void removeAt(long index) {
    CommonModuleJNI.PathArray_removeAt(swigCPtr, this, index);
  }

  public PathArray() {
    this(CommonModuleJNI.new_PathArray__SWIG_0(), true);
  }

  public PathArray(PathArray array) {
    // A null source array is passed as handle 0 through getCPtr.
    this(CommonModuleJNI.new_PathArray__SWIG_1(PathArray.getCPtr(array), array), true);
  }

}
