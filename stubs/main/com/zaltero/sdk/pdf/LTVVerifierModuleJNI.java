// Stand-in for the native engine entry points called by the com.zaltero.sdk.pdf wrappers (the
// native library is not part of this tree): handles and object fields are kept by NativeEngine,
// which says what the stand-in does.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.NativeEngine;
import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.DateTime;
import java.util.ArrayList;

public class LTVVerifierModuleJNI {

  // CertVerifyResult
  public static long CertVerifyResult_cert_check_time_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "cert_check_time", 0L); }
  public static void CertVerifyResult_cert_check_time_set(long self, CertVerifyResult self_, long value, DateTime value_) { NativeEngine.set(self, "cert_check_time", value); }
  public static byte[] CertVerifyResult_cert_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "cert", new byte[0]); }
  public static void CertVerifyResult_cert_set(long self, CertVerifyResult self_, byte[] value) { NativeEngine.set(self, "cert", value); }
  public static int CertVerifyResult_cert_status_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "cert_status", 0); }
  public static void CertVerifyResult_cert_status_set(long self, CertVerifyResult self_, int value) { NativeEngine.set(self, "cert_status", value); }
  public static boolean CertVerifyResult_exist_response_signature_vri_creation_time_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "exist_response_signature_vri_creation_time", false); }
  public static void CertVerifyResult_exist_response_signature_vri_creation_time_set(long self, CertVerifyResult self_, boolean value) { NativeEngine.set(self, "exist_response_signature_vri_creation_time", value); }
  public static boolean CertVerifyResult_exist_signature_vri_creation_time_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "exist_signature_vri_creation_time", false); }
  public static void CertVerifyResult_exist_signature_vri_creation_time_set(long self, CertVerifyResult self_, boolean value) { NativeEngine.set(self, "exist_signature_vri_creation_time", value); }
  public static boolean CertVerifyResult_is_ca_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "is_ca", false); }
  public static void CertVerifyResult_is_ca_set(long self, CertVerifyResult self_, boolean value) { NativeEngine.set(self, "is_ca", value); }
  public static boolean CertVerifyResult_is_trusted_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "is_trusted", false); }
  public static void CertVerifyResult_is_trusted_set(long self, CertVerifyResult self_, boolean value) { NativeEngine.set(self, "is_trusted", value); }
  public static int CertVerifyResult_reason_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "reason", 0); }
  public static void CertVerifyResult_reason_set(long self, CertVerifyResult self_, int value) { NativeEngine.set(self, "reason", value); }
  public static long CertVerifyResult_response_effect_time_range_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "response_effect_time_range", 0L); }
  public static void CertVerifyResult_response_effect_time_range_set(long self, CertVerifyResult self_, long value, TimeRange value_) { NativeEngine.set(self, "response_effect_time_range", value); }
  public static long CertVerifyResult_response_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "response", 0L); }
  public static int CertVerifyResult_response_info_location_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "response_info_location", 0); }
  public static void CertVerifyResult_response_info_location_set(long self, CertVerifyResult self_, int value) { NativeEngine.set(self, "response_info_location", value); }
  public static void CertVerifyResult_response_set(long self, CertVerifyResult self_, long value, Response value_) { NativeEngine.set(self, "response", value); }
  public static long CertVerifyResult_response_signature_vri_creation_time_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "response_signature_vri_creation_time", 0L); }
  public static void CertVerifyResult_response_signature_vri_creation_time_set(long self, CertVerifyResult self_, long value, DateTime value_) { NativeEngine.set(self, "response_signature_vri_creation_time", value); }
  public static long CertVerifyResult_revoke_time_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "revoke_time", 0L); }
  public static void CertVerifyResult_revoke_time_set(long self, CertVerifyResult self_, long value, DateTime value_) { NativeEngine.set(self, "revoke_time", value); }
  public static void CertVerifyResult_set(long self, CertVerifyResult self_, byte[] cert, boolean is_ca, boolean is_trusted, long response, Response response_, long response_effect_time_range, TimeRange response_effect_time_range_, long cert_check_time, DateTime cert_check_time_, int cert_status, int reason, long revoke_time, DateTime revoke_time_, boolean exist_signature_vri_creation_time, long signature_vri_creation_time, DateTime signature_vri_creation_time_, boolean exist_response_signature_vri_creation_time, long response_signature_vri_creation_time, DateTime response_signature_vri_creation_time_, int response_info_location) {
    NativeEngine.set(self, "cert", cert);
    NativeEngine.set(self, "is_ca", is_ca);
    NativeEngine.set(self, "is_trusted", is_trusted);
    NativeEngine.set(self, "response", response);
    NativeEngine.set(self, "response_effect_time_range", response_effect_time_range);
    NativeEngine.set(self, "cert_check_time", cert_check_time);
    NativeEngine.set(self, "cert_status", cert_status);
    NativeEngine.set(self, "reason", reason);
    NativeEngine.set(self, "revoke_time", revoke_time);
    NativeEngine.set(self, "exist_signature_vri_creation_time", exist_signature_vri_creation_time);
    NativeEngine.set(self, "signature_vri_creation_time", signature_vri_creation_time);
    NativeEngine.set(self, "exist_response_signature_vri_creation_time", exist_response_signature_vri_creation_time);
    NativeEngine.set(self, "response_signature_vri_creation_time", response_signature_vri_creation_time);
    NativeEngine.set(self, "response_info_location", response_info_location);
  }
  public static long CertVerifyResult_signature_vri_creation_time_get(long self, CertVerifyResult self_) { return NativeEngine.get(self, "signature_vri_creation_time", 0L); }
  public static void CertVerifyResult_signature_vri_creation_time_set(long self, CertVerifyResult self_, long value, DateTime value_) { NativeEngine.set(self, "signature_vri_creation_time", value); }
  public static void delete_CertVerifyResult(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_CertVerifyResult__SWIG_0(byte[] cert, boolean is_ca, boolean is_trusted, long response, Response response_, long response_effect_time_range, TimeRange response_effect_time_range_, long cert_check_time, DateTime cert_check_time_, int cert_status, int reason, long revoke_time, DateTime revoke_time_, boolean exist_signature_vri_creation_time, long signature_vri_creation_time, DateTime signature_vri_creation_time_, boolean exist_response_signature_vri_creation_time, long response_signature_vri_creation_time, DateTime response_signature_vri_creation_time_, int response_info_location) {
    long cPtr = NativeEngine.create("CertVerifyResult");
    NativeEngine.set(cPtr, "cert", cert);
    NativeEngine.set(cPtr, "is_ca", is_ca);
    NativeEngine.set(cPtr, "is_trusted", is_trusted);
    NativeEngine.set(cPtr, "response", response);
    NativeEngine.set(cPtr, "response_effect_time_range", response_effect_time_range);
    NativeEngine.set(cPtr, "cert_check_time", cert_check_time);
    NativeEngine.set(cPtr, "cert_status", cert_status);
    NativeEngine.set(cPtr, "reason", reason);
    NativeEngine.set(cPtr, "revoke_time", revoke_time);
    NativeEngine.set(cPtr, "exist_signature_vri_creation_time", exist_signature_vri_creation_time);
    NativeEngine.set(cPtr, "signature_vri_creation_time", signature_vri_creation_time);
    NativeEngine.set(cPtr, "exist_response_signature_vri_creation_time", exist_response_signature_vri_creation_time);
    NativeEngine.set(cPtr, "response_signature_vri_creation_time", response_signature_vri_creation_time);
    NativeEngine.set(cPtr, "response_info_location", response_info_location);
    return cPtr;
  }
  public static long new_CertVerifyResult__SWIG_1() {
    long cPtr = NativeEngine.create("CertVerifyResult");
    return cPtr;
  }
  public static long new_CertVerifyResult__SWIG_2(long other, CertVerifyResult other_) { return NativeEngine.copy(other); }

  // Response
  public static byte[] Response_response_data_get(long self, Response self_) { return NativeEngine.get(self, "response_data", new byte[0]); }
  public static void Response_response_data_set(long self, Response self_, byte[] value) { NativeEngine.set(self, "response_data", value); }
  public static void Response_set(long self, Response self_, int type, byte[] responseData) {
    NativeEngine.set(self, "type", type);
    NativeEngine.set(self, "responseData", responseData);
  }
  public static int Response_type_get(long self, Response self_) { return NativeEngine.get(self, "type", 0); }
  public static void Response_type_set(long self, Response self_, int value) { NativeEngine.set(self, "type", value); }
  public static void delete_Response(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_Response__SWIG_0(int type, byte[] responseData) {
    long cPtr = NativeEngine.create("Response");
    NativeEngine.set(cPtr, "type", type);
    NativeEngine.set(cPtr, "responseData", responseData);
    return cPtr;
  }
  public static long new_Response__SWIG_1() {
    long cPtr = NativeEngine.create("Response");
    return cPtr;
  }
  public static long new_Response__SWIG_2(long other, Response other_) { return NativeEngine.copy(other); }

  // CertVerifyResultArray
  public static void CertVerifyResultArray_add(long self, CertVerifyResultArray self_, long item, CertVerifyResult item_) { NativeEngine.elements(self).add(NativeEngine.copy(item)); }
  public static long CertVerifyResultArray_getAt(long self, CertVerifyResultArray self_, long index) { return NativeEngine.copy(NativeEngine.elements(self).get((int) index)); }
  public static long CertVerifyResultArray_getSize(long self, CertVerifyResultArray self_) { return NativeEngine.elements(self).size(); }
  public static void CertVerifyResultArray_insertAt(long self, CertVerifyResultArray self_, long index, long item, CertVerifyResult item_) { NativeEngine.elements(self).add((int) index, NativeEngine.copy(item)); }
  public static void CertVerifyResultArray_removeAll(long self, CertVerifyResultArray self_) { NativeEngine.elements(self).clear(); }
  public static void CertVerifyResultArray_removeAt(long self, CertVerifyResultArray self_, long index) { NativeEngine.elements(self).remove((int) index); }
  public static void delete_CertVerifyResultArray(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_CertVerifyResultArray__SWIG_0() {
    long cPtr = NativeEngine.create("CertVerifyResultArray");
    return cPtr;
  }
  public static long new_CertVerifyResultArray__SWIG_1(long other, CertVerifyResultArray other_) { return NativeEngine.copy(other); }

  // RevocationArrayInfo
  public static ArrayList<byte[]> RevocationArrayInfo_crl_array_get(long self, RevocationArrayInfo self_) { return NativeEngine.get(self, "crl_array", new ArrayList<>()); }
  public static void RevocationArrayInfo_crl_array_set(long self, RevocationArrayInfo self_, ArrayList<byte[]> value) { NativeEngine.set(self, "crl_array", value); }
  public static ArrayList<byte[]> RevocationArrayInfo_ocsp_array_get(long self, RevocationArrayInfo self_) { return NativeEngine.get(self, "ocsp_array", new ArrayList<>()); }
  public static void RevocationArrayInfo_ocsp_array_set(long self, RevocationArrayInfo self_, ArrayList<byte[]> value) { NativeEngine.set(self, "ocsp_array", value); }
  public static void RevocationArrayInfo_set(long self, RevocationArrayInfo self_, ArrayList<byte[]> crl_array, ArrayList<byte[]> ocsp_array) {
    NativeEngine.set(self, "crl_array", crl_array);
    NativeEngine.set(self, "ocsp_array", ocsp_array);
  }
  public static void delete_RevocationArrayInfo(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_RevocationArrayInfo__SWIG_0(ArrayList<byte[]> crl_array, ArrayList<byte[]> ocsp_array) {
    long cPtr = NativeEngine.create("RevocationArrayInfo");
    NativeEngine.set(cPtr, "crl_array", crl_array);
    NativeEngine.set(cPtr, "ocsp_array", ocsp_array);
    return cPtr;
  }
  public static long new_RevocationArrayInfo__SWIG_1() {
    long cPtr = NativeEngine.create("RevocationArrayInfo");
    return cPtr;
  }
  public static long new_RevocationArrayInfo__SWIG_2(long other, RevocationArrayInfo other_) { return NativeEngine.copy(other); }

  // TimeRange
  public static long TimeRange_end_time_get(long self, TimeRange self_) { return NativeEngine.get(self, "end_time", 0L); }
  public static void TimeRange_end_time_set(long self, TimeRange self_, long end_time, DateTime end_time_) { NativeEngine.set(self, "end_time", end_time); }
  public static void TimeRange_set(long self, TimeRange self_, long startTime, DateTime startTime_, long endTime, DateTime endTime_) {
    NativeEngine.set(self, "startTime", startTime);
    NativeEngine.set(self, "endTime", endTime);
  }
  public static long TimeRange_start_time_get(long self, TimeRange self_) { return NativeEngine.get(self, "start_time", 0L); }
  public static void TimeRange_start_time_set(long self, TimeRange self_, long start_time, DateTime start_time_) { NativeEngine.set(self, "start_time", start_time); }
  public static void delete_TimeRange(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_TimeRange__SWIG_0(long startTime, DateTime startTime_, long endTime, DateTime endTime_) {
    long cPtr = NativeEngine.create("TimeRange");
    NativeEngine.set(cPtr, "startTime", startTime);
    NativeEngine.set(cPtr, "endTime", endTime);
    return cPtr;
  }
  public static long new_TimeRange__SWIG_1() {
    long cPtr = NativeEngine.create("TimeRange");
    return cPtr;
  }
  public static long new_TimeRange__SWIG_2(long timeRange, TimeRange timeRange_) { return NativeEngine.copy(timeRange); }

  // CertIssuerPair
  public static byte[] CertIssuerPair_cert_get(long self, CertIssuerPair self_) { return NativeEngine.get(self, "cert", new byte[0]); }
  public static void CertIssuerPair_cert_set(long self, CertIssuerPair self_, byte[] value) { NativeEngine.set(self, "cert", value); }
  public static byte[] CertIssuerPair_issuer_get(long self, CertIssuerPair self_) { return NativeEngine.get(self, "issuer", new byte[0]); }
  public static void CertIssuerPair_issuer_set(long self, CertIssuerPair self_, byte[] value) { NativeEngine.set(self, "issuer", value); }
  public static void CertIssuerPair_set(long self, CertIssuerPair self_, byte[] cert, byte[] issuer) {
    NativeEngine.set(self, "cert", cert);
    NativeEngine.set(self, "issuer", issuer);
  }
  public static void delete_CertIssuerPair(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_CertIssuerPair__SWIG_0(byte[] cert, byte[] issuer) {
    long cPtr = NativeEngine.create("CertIssuerPair");
    NativeEngine.set(cPtr, "cert", cert);
    NativeEngine.set(cPtr, "issuer", issuer);
    return cPtr;
  }
  public static long new_CertIssuerPair__SWIG_1() {
    long cPtr = NativeEngine.create("CertIssuerPair");
    return cPtr;
  }
  public static long new_CertIssuerPair__SWIG_2(long other, CertIssuerPair other_) { return NativeEngine.copy(other); }

  // TrustedCertStoreCallback
  public static void TrustedCertStoreCallback_change_ownership(TrustedCertStoreCallback self, long cPtr, boolean takeOrRelease) {}
  /**
   * memOwn and weakGlobal are ignored here, unlike SWIG's generated connect, which uses them to
   * choose the kind of reference it keeps to the Java object.
   */
  public static void TrustedCertStoreCallback_director_connect(TrustedCertStoreCallback self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeEngine.connect(cPtr, self); }
  public static boolean TrustedCertStoreCallback_isCertTrusted(long self, TrustedCertStoreCallback self_, byte[] buffer) { return false; }
  public static boolean TrustedCertStoreCallback_isCertTrustedRoot(long self, TrustedCertStoreCallback self_, byte[] buffer) { return false; }
  public static void delete_TrustedCertStoreCallback(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_TrustedCertStoreCallback() {
    long cPtr = NativeEngine.create("TrustedCertStoreCallback");
    return cPtr;
  }

  // SignatureVerifyResultArray
  public static void SignatureVerifyResultArray_add(long self, SignatureVerifyResultArray self_, long v, SignatureVerifyResult v_) { NativeEngine.elements(self).add(NativeEngine.copy(v)); }
  public static long SignatureVerifyResultArray_getAt(long self, SignatureVerifyResultArray self_, long index) { return NativeEngine.copy(NativeEngine.elements(self).get((int) index)); }
  public static long SignatureVerifyResultArray_getSize(long self, SignatureVerifyResultArray self_) { return NativeEngine.elements(self).size(); }
  public static void SignatureVerifyResultArray_insertAt(long self, SignatureVerifyResultArray self_, long index, long v, SignatureVerifyResult v_) { NativeEngine.elements(self).add((int) index, NativeEngine.copy(v)); }
  public static void SignatureVerifyResultArray_removeAll(long self, SignatureVerifyResultArray self_) { NativeEngine.elements(self).clear(); }
  public static void SignatureVerifyResultArray_removeAt(long self, SignatureVerifyResultArray self_, long index) { NativeEngine.elements(self).remove((int) index); }
  public static void delete_SignatureVerifyResultArray(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_SignatureVerifyResultArray__SWIG_0() {
    long cPtr = NativeEngine.create("SignatureVerifyResultArray");
    return cPtr;
  }
  public static long new_SignatureVerifyResultArray__SWIG_1(long other, SignatureVerifyResultArray other_) { return NativeEngine.copy(other); }

  // RevocationCallback
  public static void RevocationCallback_change_ownership(RevocationCallback self, long cPtr, boolean takeOrRelease) {}
  public static void RevocationCallback_director_connect(RevocationCallback self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeEngine.connect(cPtr, self); }
  public static byte[] RevocationCallback_getCRLSignature(long self, RevocationCallback self_, byte[] signature) throws PDFException {
    NativeEngine.check(self);
    return new byte[0];
  }
  public static ArrayList<byte[]> RevocationCallback_getCertChainFromSignature(long self, RevocationCallback self_, byte[] signature) throws PDFException {
    NativeEngine.check(self);
    return new ArrayList<>();
  }
  public static long RevocationCallback_getCertValidTimeRange(long self, RevocationCallback self_, byte[] cert) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("TimeRange");
  }
  public static long RevocationCallback_getDTSTime(long self, RevocationCallback self_, byte[] signature) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("DateTime");
  }
  public static long RevocationCallback_getOCSPCertAndIssuer(long self, RevocationCallback self_, byte[] signature, ArrayList<byte[]> arrayCerts) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("CertIssuerPair");
  }
  public static long RevocationCallback_getOCSPProducedAtTime(long self, RevocationCallback self_, byte[] signature) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("DateTime");
  }
  public static byte[] RevocationCallback_getOCSPSignature(long self, RevocationCallback self_, byte[] signature) throws PDFException {
    NativeEngine.check(self);
    return new byte[0];
  }
  public static long RevocationCallback_getResponseOnLineForSingleCert(long self, RevocationCallback self_, long certIssuerPair, CertIssuerPair certIssuerPair_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("Response");
  }
  public static long RevocationCallback_getRevocationInfoFromSignatureData(long self, RevocationCallback self_, byte[] signature) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("RevocationArrayInfo");
  }
  public static byte[] RevocationCallback_getTSTSignature(long self, RevocationCallback self_, byte[] signature) throws PDFException {
    NativeEngine.check(self);
    return new byte[0];
  }
  public static long RevocationCallback_getTSTTime(long self, RevocationCallback self_, byte[] signature) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("DateTime");
  }
  public static boolean RevocationCallback_isCA(long self, RevocationCallback self_, byte[] cert) { return false; }
  public static boolean RevocationCallback_isIssuerMatchCert(long self, RevocationCallback self_, long certIssuerPair, CertIssuerPair certIssuerPair_) { return false; }
  public static boolean RevocationCallback_isOCSPNeedCheck(long self, RevocationCallback self_, byte[] cert) { return false; }
  public static void RevocationCallback_release(long self, RevocationCallback self_) {}
  public static long RevocationCallback_verifyCRL(long self, RevocationCallback self_, long certIssuerPair, CertIssuerPair certIssuerPair_, byte[] crl) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("CertVerifyResult");
  }
  public static long RevocationCallback_verifyOCSP(long self, RevocationCallback self_, long certIssuerPair, CertIssuerPair certIssuerPair_, byte[] ocsp) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("CertVerifyResult");
  }
  public static long new_RevocationCallback() {
    long cPtr = NativeEngine.create("RevocationCallback");
    return cPtr;
  }

  // SignatureVerifyResult
  public static long SignatureVerifyResult_SWIGUpcast(long cPtr) { return cPtr; }
  public static long SignatureVerifyResult_getCertificateVerifyResults(long self, SignatureVerifyResult self_) { return NativeEngine.getObject(self, "CertificateVerifyResults", "CertVerifyResultArray"); }
  public static int SignatureVerifyResult_getLTVState(long self, SignatureVerifyResult self_) { return NativeEngine.get(self, "LTVState", 0); }
  public static long SignatureVerifyResult_getOCSPSigantureVerifyResults(long self, SignatureVerifyResult self_) { return NativeEngine.getObject(self, "OCSPSigantureVerifyResults", "SignatureVerifyResultArray"); }
  public static long SignatureVerifyResult_getSignatureCheckTime(long self, SignatureVerifyResult self_) { return NativeEngine.getObject(self, "SignatureCheckTime", "DateTime"); }
  public static int SignatureVerifyResult_getSignatureCheckTimeType(long self, SignatureVerifyResult self_) { return NativeEngine.get(self, "SignatureCheckTimeType", 0); }
  public static byte[] SignatureVerifyResult_getSignatureHashValue(long self, SignatureVerifyResult self_) { return NativeEngine.get(self, "SignatureHashValue", new byte[0]); }
  public static String SignatureVerifyResult_getSignatureName(long self, SignatureVerifyResult self_) { return NativeEngine.get(self, "SignatureName", ""); }
  public static int SignatureVerifyResult_getSignatureState(long self, SignatureVerifyResult self_) { return NativeEngine.get(self, "SignatureState", 0); }
  public static long SignatureVerifyResult_getTSTSignatureVerifyResult(long self, SignatureVerifyResult self_) { return NativeEngine.getObject(self, "TSTSignatureVerifyResult", "SignatureVerifyResult"); }
  public static boolean SignatureVerifyResult_isEmpty(long self, SignatureVerifyResult self_) { return !NativeEngine.exists(self); }
  public static void delete_SignatureVerifyResult(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_SignatureVerifyResult(long other, SignatureVerifyResult other_) { return NativeEngine.copy(other); }
}
