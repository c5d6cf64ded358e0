/*
 * Wraps a native list of signature-verification results, forwarding add, insert, remove, size and
 * indexed reads to LTVVerifierModuleJNI; SignatureVerifyResult returns this type for its OCSP
 * signature results.
 */
package com.zaltero.sdk.pdf;

public class SignatureVerifyResultArray {
  private transient long swigCPtr;
  /**
   * Decides whether delete(), which finalize also calls, frees the native list.
   */
  protected transient boolean swigCMemOwn;

  public SignatureVerifyResultArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SignatureVerifyResultArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(SignatureVerifyResult v) {
    LTVVerifierModuleJNI.SignatureVerifyResultArray_add(swigCPtr, this, SignatureVerifyResult.getCPtr(v), v);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LTVVerifierModuleJNI.delete_SignatureVerifyResultArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public SignatureVerifyResult getAt(long index) {
    // Each read produces a new SignatureVerifyResult wrapper with ownership true, which frees its
    // native value when deleted.
    return new SignatureVerifyResult(LTVVerifierModuleJNI.SignatureVerifyResultArray_getAt(swigCPtr, this, index), true);
  }

  public long getSize() {
    return LTVVerifierModuleJNI.SignatureVerifyResultArray_getSize(swigCPtr, this);
  }

  public void insertAt(long index, SignatureVerifyResult v) {
    // The index and the element's native address go to native code; a null element is sent as
    // address 0.
    LTVVerifierModuleJNI.SignatureVerifyResultArray_insertAt(swigCPtr, this, index, SignatureVerifyResult.getCPtr(v), v);
  }

  public void removeAll() {
    LTVVerifierModuleJNI.SignatureVerifyResultArray_removeAll(swigCPtr, this);
  }

  public void removeAt(long index) {
    LTVVerifierModuleJNI.SignatureVerifyResultArray_removeAt(swigCPtr, this, index);
  }

  public SignatureVerifyResultArray() {
    this(LTVVerifierModuleJNI.new_SignatureVerifyResultArray__SWIG_0(), true);
  }

  public SignatureVerifyResultArray(SignatureVerifyResultArray other) {
    this(LTVVerifierModuleJNI.new_SignatureVerifyResultArray__SWIG_1(SignatureVerifyResultArray.getCPtr(other), other), true);
  }

}
