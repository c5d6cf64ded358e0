/*
 * Wraps a native rectangle whose four edges are read and written one field at a time through JNI.
 * The no-argument and four-edge constructors create a new native rectangle and own it. The handle
 * constructor adopts an existing one. delete frees an owned rectangle once, and finalize calls
 * delete on collection. width and height are computed by the native side from the stored edges.
 */
package com.zaltero.sdk.common.fxcrt;

/**
 * Rectangle in PDF coordinates: top is the larger y and bottom the smaller one.
 */
public class RectF {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public RectF(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RectF obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FXCRTModuleJNI.delete_RectF(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public RectF() {
    this(FXCRTModuleJNI.new_RectF__SWIG_0(), true);
  }

  /**
   * Arguments come in left, bottom, right, top order. For example, RectF(0, 0, 100, 50) has left
   * 0, bottom 0, right 100 and top 50.
   */
  public RectF(float left, float bottom, float right, float top) {
    this(FXCRTModuleJNI.new_RectF__SWIG_1(left, bottom, right, top), true);
  }

  public float getLeft() {
    return FXCRTModuleJNI.RectF_left_get(swigCPtr, this);
  }

  public void setLeft(float value) {
    FXCRTModuleJNI.RectF_left_set(swigCPtr, this, value);
  }

  public float getBottom() {
    return FXCRTModuleJNI.RectF_bottom_get(swigCPtr, this);
  }

  public void setBottom(float value) {
    FXCRTModuleJNI.RectF_bottom_set(swigCPtr, this, value);
  }

  public float getRight() {
    return FXCRTModuleJNI.RectF_right_get(swigCPtr, this);
  }

  public void setRight(float value) {
    FXCRTModuleJNI.RectF_right_set(swigCPtr, this, value);
  }

  public float getTop() {
    return FXCRTModuleJNI.RectF_top_get(swigCPtr, this);
  }

  public void setTop(float value) {
    FXCRTModuleJNI.RectF_top_set(swigCPtr, this, value);
  }

  public float width() {
    return FXCRTModuleJNI.RectF_width(swigCPtr, this);
  }

  public float height() {
    return FXCRTModuleJNI.RectF_height(swigCPtr, this);
  }

}
