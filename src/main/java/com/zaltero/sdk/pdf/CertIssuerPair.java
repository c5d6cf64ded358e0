/*
 * Holds a certificate and its issuer as byte arrays in a native object, read and written through
 * the LTV verifier module. Delete or finalize frees that native object only when this wrapper owns
 * it.
 */
package com.zaltero.sdk.pdf;

public class CertIssuerPair {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public CertIssuerPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CertIssuerPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LTVVerifierModuleJNI.delete_CertIssuerPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public byte[] getCert() {
    return LTVVerifierModuleJNI.CertIssuerPair_cert_get(swigCPtr, this);
  }

  public byte[] getIssuer() {
    return LTVVerifierModuleJNI.CertIssuerPair_issuer_get(swigCPtr, this);
  }

  /**
   * Sets both arrays in one native call instead of calling setCert and then setIssuer.
   */
  public void set(byte[] cert, byte[] issuer) {
    LTVVerifierModuleJNI.CertIssuerPair_set(swigCPtr, this, cert, issuer);
  }

  public void setCert(byte[] value) {
    LTVVerifierModuleJNI.CertIssuerPair_cert_set(swigCPtr, this, value);
  }

  public void setIssuer(byte[] value) {
    LTVVerifierModuleJNI.CertIssuerPair_issuer_set(swigCPtr, this, value);
  }

  public CertIssuerPair(byte[] cert, byte[] issuer) {
    this(LTVVerifierModuleJNI.new_CertIssuerPair__SWIG_0(cert, issuer), true);
  }

  public CertIssuerPair() {
    this(LTVVerifierModuleJNI.new_CertIssuerPair__SWIG_1(), true);
  }

  /**
   * Builds a new native object from other's pointer and gives this wrapper ownership of it, so
   * each wrapper frees only its own native object.
   */
  public CertIssuerPair(CertIssuerPair other) {
    this(LTVVerifierModuleJNI.new_CertIssuerPair__SWIG_2(CertIssuerPair.getCPtr(other), other), true);
  }

}
