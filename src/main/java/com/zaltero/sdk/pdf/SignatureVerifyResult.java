/*
 * Wraps a native signature-verification result: its signature name, state, hash, check time and
 * time type, LTV state, certificate results, OCSP signature results and the nested time-stamp
 * signature result. Every object-returning getter wraps the returned native value with ownership
 * true, so each returned wrapper frees its own native value when deleted or finalized.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.common.DateTime;

public class SignatureVerifyResult extends com.zaltero.sdk.common.Base {
  private transient long swigCPtr;

  public SignatureVerifyResult(long cPtr, boolean cMemoryOwn) {
    super(LTVVerifierModuleJNI.SignatureVerifyResult_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SignatureVerifyResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LTVVerifierModuleJNI.delete_SignatureVerifyResult(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public CertVerifyResultArray getCertificateVerifyResults() {
    return new CertVerifyResultArray(LTVVerifierModuleJNI.SignatureVerifyResult_getCertificateVerifyResults(swigCPtr, this), true);
  }

  /**
   * The value is compared against the e_LTVState constants declared below.
   */
  public int getLTVState() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_getLTVState(swigCPtr, this);
  }

  public SignatureVerifyResultArray getOCSPSigantureVerifyResults() {
    return new SignatureVerifyResultArray(LTVVerifierModuleJNI.SignatureVerifyResult_getOCSPSigantureVerifyResults(swigCPtr, this), true);
  }

  public DateTime getSignatureCheckTime() {
    return new DateTime(LTVVerifierModuleJNI.SignatureVerifyResult_getSignatureCheckTime(swigCPtr, this), true);
  }

  public int getSignatureCheckTimeType() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_getSignatureCheckTimeType(swigCPtr, this);
  }

  public byte[] getSignatureHashValue() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_getSignatureHashValue(swigCPtr, this);
  }

  public String getSignatureName() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_getSignatureName(swigCPtr, this);
  }

  public int getSignatureState() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_getSignatureState(swigCPtr, this);
  }

  public SignatureVerifyResult getTSTSignatureVerifyResult() {
    // The time-stamp result is itself a SignatureVerifyResult, so results can nest, and the nested
    // wrapper is owned and freed on its own.
    return new SignatureVerifyResult(LTVVerifierModuleJNI.SignatureVerifyResult_getTSTSignatureVerifyResult(swigCPtr, this), true);
  }

  public boolean isEmpty() {
    return LTVVerifierModuleJNI.SignatureVerifyResult_isEmpty(swigCPtr, this);
  }

  /**
   * Values returned by getLTVState(): 0 inactive, 1 enabled, 2 not enabled.
   */
  public static final int e_LTVStateInactive = 0;
  public static final int e_LTVStateEnable = 1;
  public static final int e_LTVStateNotEnable = 2;

  public SignatureVerifyResult(SignatureVerifyResult other) {
    // Apart from wrapping an existing address, copying another result is the only way to build one
    // here; a null other is sent as address 0.
    this(LTVVerifierModuleJNI.new_SignatureVerifyResult(SignatureVerifyResult.getCPtr(other), other), true);
  }

}
