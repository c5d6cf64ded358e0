/*
 * Holds a font-mapping result natively: a FileReaderCallback for the font data plus a face index.
 * Both are read and written through CommonModuleJNI by the long handle. The native struct is freed
 * by delete only when owned, and finalize calls delete so garbage collection does the same.
 */
package com.zaltero.sdk.common;

import com.zaltero.sdk.common.fxcrt.FileReaderCallback;

public class FontMapResult {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public FontMapResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FontMapResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_FontMapResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public int getFace_index() {
    return CommonModuleJNI.FontMapResult_face_index_get(swigCPtr, this);
  }

  public FileReaderCallback getFile_read() {
    long cPtr = CommonModuleJNI.FontMapResult_file_read_get(swigCPtr, this);
    // Handle 0 maps to null. Otherwise the returned reader wrapper is marked non-owning, so
    // deleting or finalizing it never frees the native reader.
    return (cPtr == 0) ? null : new FileReaderCallback(cPtr, false);
  }

  public void set(FileReaderCallback file_read, int face_index) {
    // Sets both fields in one native call; a null file_read is passed as handle 0.
    CommonModuleJNI.FontMapResult_set(swigCPtr, this, FileReaderCallback.getCPtr(file_read), file_read, face_index);
  }

  public void setFace_index(int value) {
    CommonModuleJNI.FontMapResult_face_index_set(swigCPtr, this, value);
  }

  public void setFile_read(FileReaderCallback value) {
    CommonModuleJNI.FontMapResult_file_read_set(swigCPtr, this, FileReaderCallback.getCPtr(value), value);
  }

  public FontMapResult() {
    this(CommonModuleJNI.new_FontMapResult__SWIG_0(), true);
  }

  public FontMapResult(FileReaderCallback file_read, int face_index) {
    this(CommonModuleJNI.new_FontMapResult__SWIG_1(FileReaderCallback.getCPtr(file_read), file_read, face_index), true);
  }

  public FontMapResult(FontMapResult info) {
    this(CommonModuleJNI.new_FontMapResult__SWIG_2(FontMapResult.getCPtr(info), info), true);
  }

}
