/*
 * Wraps a native revocation-checking callback object, held as an address plus an ownership flag,
 * and forwards each question about signatures, certificates, CRL and OCSP data to
 * LTVVerifierModuleJNI along with that address and this instance. Byte-array and boolean answers
 * come back as plain Java values, while object answers are wrapped in new Java objects that own
 * their native results. The no-argument constructor creates the native object and then connects it
 * to this instance, and the ownership methods later change who frees it.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.DateTime;

import java.util.ArrayList;

public class RevocationCallback {
  /**
   * Address of the native object; 0 means none, and delete() sets it to 0.
   */
  private transient long swigCPtr;
  /**
   * When true, this wrapper is responsible for the native object; delete(), swigDirectorDisconnect
   * and the ownership methods change it.
   */
  protected transient boolean swigCMemOwn;

  public RevocationCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RevocationCallback obj) {
    // A null wrapper maps to address 0, so any reference converts without a separate null check.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owned native object is not freed here: the call clears the ownership flag and throws,
   * leaving the address set, so only a second call, or a call on an unowned instance, zeroes the
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public byte[] getCRLSignature(byte[] signature) throws PDFException {
    return LTVVerifierModuleJNI.RevocationCallback_getCRLSignature(swigCPtr, this, signature);
  }

  public ArrayList<byte[]> getCertChainFromSignature(byte[] signature) throws PDFException {
    return LTVVerifierModuleJNI.RevocationCallback_getCertChainFromSignature(swigCPtr, this, signature);
  }

  public TimeRange getCertValidTimeRange(byte[] cert) throws PDFException {
    // The returned native range is wrapped with ownership true, so the TimeRange frees it when
    // deleted; the other wrapped results below work the same way.
    return new TimeRange(LTVVerifierModuleJNI.RevocationCallback_getCertValidTimeRange(swigCPtr, this, cert), true);
  }

  public DateTime getDTSTime(byte[] signature) throws PDFException {
    return new DateTime(LTVVerifierModuleJNI.RevocationCallback_getDTSTime(swigCPtr, this, signature), true);
  }

  public CertIssuerPair getOCSPCertAndIssuer(byte[] signature, ArrayList<byte[]> arrayCerts) throws PDFException {
    return new CertIssuerPair(LTVVerifierModuleJNI.RevocationCallback_getOCSPCertAndIssuer(swigCPtr, this, signature, arrayCerts), true);
  }

  public DateTime getOCSPProducedAtTime(byte[] signature) throws PDFException {
    return new DateTime(LTVVerifierModuleJNI.RevocationCallback_getOCSPProducedAtTime(swigCPtr, this, signature), true);
  }

  public byte[] getOCSPSignature(byte[] signature) throws PDFException {
    return LTVVerifierModuleJNI.RevocationCallback_getOCSPSignature(swigCPtr, this, signature);
  }

  public Response getResponseOnLineForSingleCert(CertIssuerPair certIssuerPair) throws PDFException {
    // The pair is passed both as its native address, which getCPtr turns into 0 for null, and as
    // the wrapper object.
    return new Response(LTVVerifierModuleJNI.RevocationCallback_getResponseOnLineForSingleCert(swigCPtr, this, CertIssuerPair.getCPtr(certIssuerPair), certIssuerPair), true);
  }

  public RevocationArrayInfo getRevocationInfoFromSignatureData(byte[] signature) throws PDFException {
    return new RevocationArrayInfo(LTVVerifierModuleJNI.RevocationCallback_getRevocationInfoFromSignatureData(swigCPtr, this, signature), true);
  }

  public byte[] getTSTSignature(byte[] signature) throws PDFException {
    return LTVVerifierModuleJNI.RevocationCallback_getTSTSignature(swigCPtr, this, signature);
  }

  public DateTime getTSTTime(byte[] signature) throws PDFException {
    return new DateTime(LTVVerifierModuleJNI.RevocationCallback_getTSTTime(swigCPtr, this, signature), true);
  }

  public boolean isCA(byte[] cert) {
    return LTVVerifierModuleJNI.RevocationCallback_isCA(swigCPtr, this, cert);
  }

  public boolean isIssuerMatchCert(CertIssuerPair certIssuerPair) {
    return LTVVerifierModuleJNI.RevocationCallback_isIssuerMatchCert(swigCPtr, this, CertIssuerPair.getCPtr(certIssuerPair), certIssuerPair);
  }

  public boolean isOCSPNeedCheck(byte[] cert) {
    return LTVVerifierModuleJNI.RevocationCallback_isOCSPNeedCheck(swigCPtr, this, cert);
  }

  public void release() {
    LTVVerifierModuleJNI.RevocationCallback_release(swigCPtr, this);
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared before delete() so that delete() takes the branch that only zeroes the
    // address instead of the throwing one.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // The Java flag and the native side are updated together, so both agree on who frees the
    // object.
    swigCMemOwn = false;
    LTVVerifierModuleJNI.RevocationCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    LTVVerifierModuleJNI.RevocationCallback_change_ownership(this, swigCPtr, true);
  }

  public CertVerifyResult verifyCRL(CertIssuerPair certIssuerPair, byte[] crl) throws PDFException {
    return new CertVerifyResult(LTVVerifierModuleJNI.RevocationCallback_verifyCRL(swigCPtr, this, CertIssuerPair.getCPtr(certIssuerPair), certIssuerPair, crl), true);
  }

  public CertVerifyResult verifyOCSP(CertIssuerPair certIssuerPair, byte[] ocsp) throws PDFException {
    return new CertVerifyResult(LTVVerifierModuleJNI.RevocationCallback_verifyOCSP(swigCPtr, this, CertIssuerPair.getCPtr(certIssuerPair), certIssuerPair, ocsp), true);
  }

  public RevocationCallback() {
    this(LTVVerifierModuleJNI.new_RevocationCallback(), true);
    // Connecting has to follow this(...) because it needs the address that call stored in
    // swigCPtr.
    LTVVerifierModuleJNI.RevocationCallback_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
