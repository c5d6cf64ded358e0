/*
 * Wraps a native graphics state by its handle. The no-argument constructor creates a new native
 * object and owns it. delete frees an owned object once and zeroes the handle, and finalize calls
 * delete.
 */
package com.zaltero.sdk.common;

/**
 * Line and stroke settings used when drawing paths and text.
 */
public class GraphState {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public GraphState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GraphState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_GraphState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public void setLine_width(float value) {
    CommonModuleJNI.GraphState_line_width_set(swigCPtr, this, value);
  }

  public GraphState() {
    this(CommonModuleJNI.new_GraphState(), true);
  }

}
