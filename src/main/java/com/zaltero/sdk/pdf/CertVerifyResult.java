/*
 * Carries the outcome of checking one certificate: its bytes, CA and trusted flags, status, reason
 * code and revoke time, and a response with its effect time range and an info location. It also
 * holds two VRI creation times, each with a matching exist flag. Each getter and setter maps to
 * one native field through LTVVerifierModuleJNI, and set writes all fourteen fields at once in the
 * same order as the full constructor. Getters that return objects give back non-owning wrappers.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.common.DateTime;

public class CertVerifyResult {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * cMemoryOwn decides whether delete frees the native object; the object getters in this class
   * build their wrappers with false.
   */
  public CertVerifyResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CertVerifyResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The flag is cleared before the native free and the pointer is zeroed after it, so repeat
   * calls, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LTVVerifierModuleJNI.delete_CertVerifyResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public byte[] getCert() {
    return LTVVerifierModuleJNI.CertVerifyResult_cert_get(swigCPtr, this);
  }

  public DateTime getCert_check_time() {
    // A pointer of 0 gives null. Any other pointer is wrapped with ownership false, so calling
    // delete or finalize on the returned DateTime frees no native memory.
    long cPtr = LTVVerifierModuleJNI.CertVerifyResult_cert_check_time_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DateTime(cPtr, false);
  }

  /**
   * Status, reason and location come back as plain ints, with no Java-side check against the
   * constant groups below.
   */
  public int getCert_status() {
    return LTVVerifierModuleJNI.CertVerifyResult_cert_status_get(swigCPtr, this);
  }

  public boolean getExist_response_signature_vri_creation_time() {
    return LTVVerifierModuleJNI.CertVerifyResult_exist_response_signature_vri_creation_time_get(swigCPtr, this);
  }

  public boolean getExist_signature_vri_creation_time() {
    return LTVVerifierModuleJNI.CertVerifyResult_exist_signature_vri_creation_time_get(swigCPtr, this);
  }

  public boolean getIs_ca() {
    return LTVVerifierModuleJNI.CertVerifyResult_is_ca_get(swigCPtr, this);
  }

  public boolean getIs_trusted() {
    return LTVVerifierModuleJNI.CertVerifyResult_is_trusted_get(swigCPtr, this);
  }

  public int getReason() {
    return LTVVerifierModuleJNI.CertVerifyResult_reason_get(swigCPtr, this);
  }

  /**
   * This follows the same non-owning pattern: 0 maps to null, and any other pointer maps to a
   * Response that never frees its native memory.
   */
  public Response getResponse() {
    long cPtr = LTVVerifierModuleJNI.CertVerifyResult_response_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Response(cPtr, false);
  }

  public TimeRange getResponse_effect_time_range() {
    long cPtr = LTVVerifierModuleJNI.CertVerifyResult_response_effect_time_range_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TimeRange(cPtr, false);
  }

  public int getResponse_info_location() {
    return LTVVerifierModuleJNI.CertVerifyResult_response_info_location_get(swigCPtr, this);
  }

  public DateTime getResponse_signature_vri_creation_time() {
    long cPtr = LTVVerifierModuleJNI.CertVerifyResult_response_signature_vri_creation_time_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DateTime(cPtr, false);
  }

  public DateTime getRevoke_time() {
    long cPtr = LTVVerifierModuleJNI.CertVerifyResult_revoke_time_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DateTime(cPtr, false);
  }

  public DateTime getSignature_vri_creation_time() {
    long cPtr = LTVVerifierModuleJNI.CertVerifyResult_signature_vri_creation_time_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DateTime(cPtr, false);
  }

  /**
   * A null object argument becomes pointer 0 through its getCPtr, and each object is passed to the
   * native call together with its pointer.
   */
  public void set(byte[] cert, boolean is_ca, boolean is_trusted, Response response, TimeRange response_effect_time_range, DateTime cert_check_time, int cert_status, int reason, DateTime revoke_time, boolean exist_signature_vri_creation_time, DateTime signature_vri_creation_time, boolean exist_response_signature_vri_creation_time, DateTime response_signature_vri_creation_time, int response_info_location) {
    LTVVerifierModuleJNI.CertVerifyResult_set(swigCPtr, this, cert, is_ca, is_trusted, Response.getCPtr(response), response, TimeRange.getCPtr(response_effect_time_range), response_effect_time_range, DateTime.getCPtr(cert_check_time), cert_check_time, cert_status, reason, DateTime.getCPtr(revoke_time), revoke_time, exist_signature_vri_creation_time, DateTime.getCPtr(signature_vri_creation_time), signature_vri_creation_time, exist_response_signature_vri_creation_time, DateTime.getCPtr(response_signature_vri_creation_time), response_signature_vri_creation_time, response_info_location);
  }

  public void setCert(byte[] value) {
    LTVVerifierModuleJNI.CertVerifyResult_cert_set(swigCPtr, this, value);
  }

  /**
   * A null value is sent as pointer 0 through DateTime.getCPtr.
   */
  public void setCert_check_time(DateTime value) {
    LTVVerifierModuleJNI.CertVerifyResult_cert_check_time_set(swigCPtr, this, DateTime.getCPtr(value), value);
  }

  public void setCert_status(int value) {
    LTVVerifierModuleJNI.CertVerifyResult_cert_status_set(swigCPtr, this, value);
  }

  public void setExist_response_signature_vri_creation_time(boolean value) {
    LTVVerifierModuleJNI.CertVerifyResult_exist_response_signature_vri_creation_time_set(swigCPtr, this, value);
  }

  public void setExist_signature_vri_creation_time(boolean value) {
    LTVVerifierModuleJNI.CertVerifyResult_exist_signature_vri_creation_time_set(swigCPtr, this, value);
  }

  public void setIs_ca(boolean value) {
    LTVVerifierModuleJNI.CertVerifyResult_is_ca_set(swigCPtr, this, value);
  }

  public void setIs_trusted(boolean value) {
    LTVVerifierModuleJNI.CertVerifyResult_is_trusted_set(swigCPtr, this, value);
  }

  public void setReason(int value) {
    LTVVerifierModuleJNI.CertVerifyResult_reason_set(swigCPtr, this, value);
  }

  public void setResponse(Response value) {
    LTVVerifierModuleJNI.CertVerifyResult_response_set(swigCPtr, this, Response.getCPtr(value), value);
  }

  public void setResponse_effect_time_range(TimeRange value) {
    LTVVerifierModuleJNI.CertVerifyResult_response_effect_time_range_set(swigCPtr, this, TimeRange.getCPtr(value), value);
  }

  public void setResponse_info_location(int value) {
    LTVVerifierModuleJNI.CertVerifyResult_response_info_location_set(swigCPtr, this, value);
  }

  public void setResponse_signature_vri_creation_time(DateTime value) {
    LTVVerifierModuleJNI.CertVerifyResult_response_signature_vri_creation_time_set(swigCPtr, this, DateTime.getCPtr(value), value);
  }

  public void setRevoke_time(DateTime value) {
    LTVVerifierModuleJNI.CertVerifyResult_revoke_time_set(swigCPtr, this, DateTime.getCPtr(value), value);
  }

  public void setSignature_vri_creation_time(DateTime value) {
    LTVVerifierModuleJNI.CertVerifyResult_signature_vri_creation_time_set(swigCPtr, this, DateTime.getCPtr(value), value);
  }

    /**
     * Four certificate statuses numbered 0 to 3.
     */
    public static final int
      e_CertStatusValid = 0,
      e_CertStatusRevoked = 1,
      e_CertStatusExpired = 2,
      e_CertStatusUnknown = 3;

  /**
   * Four locations numbered 0 to 3, where 0 is e_LocationNotSet.
   */
  public static final int
      e_LocationNotSet = 0,
      e_LocationDSS = 1,
      e_LocationSignature = 2,
      e_LocationOnline = 3;

  /**
   * Reason codes start at -1, so a reason of 0 is e_ReasonUnspecified and not e_ReasonNoStatus.
   */
  public static final int
      e_ReasonNoStatus = -1,
      e_ReasonUnspecified = 0,
      e_ReasonKeyCompromise = 1,
      e_ReasonCACompromise = 2,
      e_ReasonAffiliationChanged = 3,
      e_ReasonSuperseded = 4,
      e_ReasonCessationOfOperation = 5,
      e_ReasonCertificateHold = 6,
      e_ReasonRemoveFromCRL = 7,
      e_ReasonPrivilegeWithDrawn = 8,
      e_ReasonAACompromise = 9;

  /**
   * Builds a fully filled native result owned by this wrapper; object arguments follow the same
   * null-to-0 rule as set.
   */
  public CertVerifyResult(byte[] cert, boolean is_ca, boolean is_trusted, Response response, TimeRange response_effect_time_range, DateTime cert_check_time, int cert_status, int reason, DateTime revoke_time, boolean exist_signature_vri_creation_time, DateTime signature_vri_creation_time, boolean exist_response_signature_vri_creation_time, DateTime response_signature_vri_creation_time, int response_info_location) {
    this(LTVVerifierModuleJNI.new_CertVerifyResult__SWIG_0(cert, is_ca, is_trusted, Response.getCPtr(response), response, TimeRange.getCPtr(response_effect_time_range), response_effect_time_range, DateTime.getCPtr(cert_check_time), cert_check_time, cert_status, reason, DateTime.getCPtr(revoke_time), revoke_time, exist_signature_vri_creation_time, DateTime.getCPtr(signature_vri_creation_time), signature_vri_creation_time, exist_response_signature_vri_creation_time, DateTime.getCPtr(response_signature_vri_creation_time), response_signature_vri_creation_time, response_info_location), true);
  }

  public CertVerifyResult() {
    this(LTVVerifierModuleJNI.new_CertVerifyResult__SWIG_1(), true);
  }

  /**
   * Builds a separate native object from other's pointer and gives the new wrapper ownership of
   * it.
   */
  public CertVerifyResult(CertVerifyResult other) {
    this(LTVVerifierModuleJNI.new_CertVerifyResult__SWIG_2(CertVerifyResult.getCPtr(other), other), true);
  }

}
