// Stand-in for the native engine entry points called by the com.zaltero.sdk.common.fxcrt wrappers (the
// native library is not part of this tree): handles and object fields are kept by NativeEngine,
// which says what the stand-in does.
package com.zaltero.sdk.common.fxcrt;

import com.zaltero.sdk.NativeEngine;

public class FXCRTModuleJNI {

  // FileStreamCallback
  public static void delete_FileStreamCallback(long cPtr) { NativeEngine.free(cPtr); }

  // PauseCallback
  public static void delete_PauseCallback(long cPtr) { NativeEngine.free(cPtr); }

  // Int32Array
  public static void delete_Int32Array(long cPtr) { NativeEngine.free(cPtr); }

  // Matrix2D
  public static float Matrix2D_a_get(long self, Matrix2D self_) { return NativeEngine.get(self, "a", 0f); }
  public static float Matrix2D_b_get(long self, Matrix2D self_) { return NativeEngine.get(self, "b", 0f); }
  public static float Matrix2D_c_get(long self, Matrix2D self_) { return NativeEngine.get(self, "c", 0f); }
  public static void Matrix2D_concat(long self, Matrix2D self_, long other, Matrix2D other_, boolean is_prepended) { NativeEngine.concat(self, NativeEngine.matrixOf(other), is_prepended); }
  public static float Matrix2D_d_get(long self, Matrix2D self_) { return NativeEngine.get(self, "d", 0f); }
  public static float Matrix2D_e_get(long self, Matrix2D self_) { return NativeEngine.get(self, "e", 0f); }
  public static float Matrix2D_f_get(long self, Matrix2D self_) { return NativeEngine.get(self, "f", 0f); }
  public static void Matrix2D_rotate(long self, Matrix2D self_, float fRadian, boolean is_prepended) {
    float cos = (float) Math.cos(fRadian);
    float sin = (float) Math.sin(fRadian);
    NativeEngine.concat(self, new float[]{cos, sin, -sin, cos, 0, 0}, is_prepended);
  }
  public static void Matrix2D_scale(long self, Matrix2D self_, float sx, float sy, boolean is_prepended) { NativeEngine.concat(self, new float[]{sx, 0, 0, sy, 0, 0}, is_prepended); }
  public static void Matrix2D_setReverse(long self, Matrix2D self_, long m, Matrix2D m_) {
    float[] src = NativeEngine.matrixOf(m);
    float det = src[0] * src[3] - src[1] * src[2];
    // A singular matrix has no inverse: like the engine, the result is the identity.
    if (det == 0) {
      NativeEngine.setMatrix(self, new float[]{1, 0, 0, 1, 0, 0});
      return;
    }
    NativeEngine.setMatrix(self, new float[]{src[3] / det, -src[1] / det, -src[2] / det, src[0] / det,
        (src[2] * src[5] - src[3] * src[4]) / det, (src[1] * src[4] - src[0] * src[5]) / det});
  }
  public static void delete_Matrix2D(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_Matrix2D__SWIG_0() { return NativeEngine.matrix(1, 0, 0, 1, 0, 0); }
  public static long new_Matrix2D__SWIG_1(float a, float b, float c, float d, float e, float f) { return NativeEngine.matrix(a, b, c, d, e, f); }

  // PointF
  public static void PointF_set(long self, PointF self_, float x, float y) {
    NativeEngine.set(self, "x", x);
    NativeEngine.set(self, "y", y);
  }
  public static float PointF_x_get(long self, PointF self_) { return NativeEngine.get(self, "x", 0f); }
  public static float PointF_y_get(long self, PointF self_) { return NativeEngine.get(self, "y", 0f); }
  public static void delete_PointF(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_PointF(float x, float y) {
    long cPtr = NativeEngine.create("PointF");
    NativeEngine.set(cPtr, "x", x);
    NativeEngine.set(cPtr, "y", y);
    return cPtr;
  }

  // FileWriterCallback
  public static void FileWriterCallback_director_connect(FileWriterCallback self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeEngine.connect(cPtr, self); }
  public static boolean FileWriterCallback_flush(long self, FileWriterCallback self_) { return false; }
  public static int FileWriterCallback_getSize(long self, FileWriterCallback self_) { return NativeEngine.get(self, "Size", 0); }
  public static void FileWriterCallback_release(long self, FileWriterCallback self_) {}
  public static boolean FileWriterCallback_writeBlock(long self, FileWriterCallback self_, byte[] buffer, int offset, long size) { return false; }
  public static long new_FileWriterCallback() {
    long cPtr = NativeEngine.create("FileWriterCallback");
    return cPtr;
  }

  // FloatArray
  public static void delete_FloatArray(long cPtr) { NativeEngine.free(cPtr); }

  // FileReaderCallback
  public static void FileReaderCallback_director_connect(FileReaderCallback self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeEngine.connect(cPtr, self); }
  public static int FileReaderCallback_getSize(long self, FileReaderCallback self_) { return NativeEngine.get(self, "Size", 0); }
  public static boolean FileReaderCallback_readBlock(long self, FileReaderCallback self_, byte[] buffer, int offset, long size) { return false; }
  public static void FileReaderCallback_release(long self, FileReaderCallback self_) {}
  public static long new_FileReaderCallback() {
    long cPtr = NativeEngine.create("FileReaderCallback");
    return cPtr;
  }

  // RectF
  public static float RectF_bottom_get(long self, RectF self_) { return NativeEngine.get(self, "bottom", 0f); }
  public static void RectF_bottom_set(long self, RectF self_, float value) { NativeEngine.set(self, "bottom", value); }
  public static float RectF_height(long self, RectF self_) { return NativeEngine.get(self, "top", 0f) - NativeEngine.get(self, "bottom", 0f); }
  public static float RectF_left_get(long self, RectF self_) { return NativeEngine.get(self, "left", 0f); }
  public static void RectF_left_set(long self, RectF self_, float value) { NativeEngine.set(self, "left", value); }
  public static float RectF_right_get(long self, RectF self_) { return NativeEngine.get(self, "right", 0f); }
  public static void RectF_right_set(long self, RectF self_, float value) { NativeEngine.set(self, "right", value); }
  public static float RectF_top_get(long self, RectF self_) { return NativeEngine.get(self, "top", 0f); }
  public static void RectF_top_set(long self, RectF self_, float value) { NativeEngine.set(self, "top", value); }
  public static float RectF_width(long self, RectF self_) { return NativeEngine.get(self, "right", 0f) - NativeEngine.get(self, "left", 0f); }
  public static void delete_RectF(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_RectF__SWIG_0() { return NativeEngine.create("RectF"); }
  public static long new_RectF__SWIG_1(float left, float bottom, float right, float top) {
    long cPtr = NativeEngine.create("RectF");
    NativeEngine.set(cPtr, "left", left);
    NativeEngine.set(cPtr, "bottom", bottom);
    NativeEngine.set(cPtr, "right", right);
    NativeEngine.set(cPtr, "top", top);
    return cPtr;
  }
}
