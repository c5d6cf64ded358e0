package com.zaltero.sdk.common.fxcrt;

/**
 * Affine matrix [a b c d e f]: a point maps to (a*x + c*y + e, b*x + d*y + f).
 */
public class Matrix2D {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Matrix2D(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Matrix2D obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FXCRTModuleJNI.delete_Matrix2D(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * The identity matrix.
   */
  public Matrix2D() {
    // The identity is (1, 0, 0, 1, 0, 0): every point maps to itself.
    this(FXCRTModuleJNI.new_Matrix2D__SWIG_0(), true);
  }

  /**
   * Example: (2, 0, 0, 2, 10, 5) maps (1, 1) to (12, 7), a scale by 2 followed by a shift of (10,
   * 5).
   */
  public Matrix2D(float a, float b, float c, float d, float e, float f) {
    this(FXCRTModuleJNI.new_Matrix2D__SWIG_1(a, b, c, d, e, f), true);
  }

  public float getA() {
    return FXCRTModuleJNI.Matrix2D_a_get(swigCPtr, this);
  }

  public float getB() {
    return FXCRTModuleJNI.Matrix2D_b_get(swigCPtr, this);
  }

  public float getC() {
    return FXCRTModuleJNI.Matrix2D_c_get(swigCPtr, this);
  }

  public float getD() {
    return FXCRTModuleJNI.Matrix2D_d_get(swigCPtr, this);
  }

  public float getE() {
    return FXCRTModuleJNI.Matrix2D_e_get(swigCPtr, this);
  }

  public float getF() {
    return FXCRTModuleJNI.Matrix2D_f_get(swigCPtr, this);
  }

  /**
   * Sets this matrix to the inverse of m.
   */
  public void setReverse(Matrix2D m) {
    FXCRTModuleJNI.Matrix2D_setReverse(swigCPtr, this, Matrix2D.getCPtr(m), m);
  }

  /**
   * Rotates by fRadian (counter-clockwise in PDF space). With is_prepended the rotation applies
   * before this matrix, otherwise after it; the same holds for scale and concat.
   */
  public void rotate(float fRadian, boolean is_prepended) {
    // The angle is in radians, not degrees; a quarter turn is about 1.5708.
    FXCRTModuleJNI.Matrix2D_rotate(swigCPtr, this, fRadian, is_prepended);
  }

  /**
   * x and y scale separately; for example, (1, -1) flips the y axis.
   */
  public void scale(float sx, float sy, boolean is_prepended) {
    FXCRTModuleJNI.Matrix2D_scale(swigCPtr, this, sx, sy, is_prepended);
  }

  public void concat(Matrix2D other, boolean is_prepended) {
    FXCRTModuleJNI.Matrix2D_concat(swigCPtr, this, Matrix2D.getCPtr(other), other, is_prepended);
  }

}
