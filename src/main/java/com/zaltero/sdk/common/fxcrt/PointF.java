/*
 * Wraps a native point. The (x, y) constructor creates a new native point and owns it. The getters
 * and set read and write its fields through JNI on every call, with no Java-side copy. delete
 * frees an owned point once.
 */
package com.zaltero.sdk.common.fxcrt;

/**
 * Point in PDF or device coordinates.
 */
public class PointF {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public PointF(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PointF obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FXCRTModuleJNI.delete_PointF(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public PointF(float x, float y) {
    this(FXCRTModuleJNI.new_PointF(x, y), true);
  }

  public float getX() {
    return FXCRTModuleJNI.PointF_x_get(swigCPtr, this);
  }

  public float getY() {
    return FXCRTModuleJNI.PointF_y_get(swigCPtr, this);
  }

  public void set(float x, float y) {
    FXCRTModuleJNI.PointF_set(swigCPtr, this, x, y);
  }

}
