/*
 * A growable native list of CertVerifyResult objects that supports add, insert, indexed read and
 * removal. Indices are longs that go to native code with no check on the Java side.
 */
package com.zaltero.sdk.pdf;

public class CertVerifyResultArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CertVerifyResultArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CertVerifyResultArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * A null item is sent as pointer 0, and this call leaves the item's own ownership flag
   * unchanged.
   */
  public void add(CertVerifyResult item) {
    LTVVerifierModuleJNI.CertVerifyResultArray_add(swigCPtr, this, CertVerifyResult.getCPtr(item), item);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LTVVerifierModuleJNI.delete_CertVerifyResultArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Each call wraps the returned pointer with ownership true, so every CertVerifyResult it returns
   * is freed by its own delete or finalize, apart from this array.
   */
  public CertVerifyResult getAt(long index) {
    return new CertVerifyResult(LTVVerifierModuleJNI.CertVerifyResultArray_getAt(swigCPtr, this, index), true);
  }

  public long getSize() {
    return LTVVerifierModuleJNI.CertVerifyResultArray_getSize(swigCPtr, this);
  }

  public void insertAt(long index, CertVerifyResult item) {
    LTVVerifierModuleJNI.CertVerifyResultArray_insertAt(swigCPtr, this, index, CertVerifyResult.getCPtr(item), item);
  }

  public void removeAll() {
    LTVVerifierModuleJNI.CertVerifyResultArray_removeAll(swigCPtr, this);
  }

  public void removeAt(long index) {
    LTVVerifierModuleJNI.CertVerifyResultArray_removeAt(swigCPtr, this, index);
  }

  public CertVerifyResultArray() {
    this(LTVVerifierModuleJNI.new_CertVerifyResultArray__SWIG_0(), true);
  }

  /**
   * Builds a new array from other's pointer and gives the new wrapper ownership of it.
   */
  public CertVerifyResultArray(CertVerifyResultArray other) {
    this(LTVVerifierModuleJNI.new_CertVerifyResultArray__SWIG_1(CertVerifyResultArray.getCPtr(other), other), true);
  }

}
