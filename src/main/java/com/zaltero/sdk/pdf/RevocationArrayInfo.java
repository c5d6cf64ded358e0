/*
 * Wraps a native record of two lists, a crl list and an ocsp list, each an ArrayList of byte[]
 * passed to and from LTVVerifierModuleJNI. set and the two-list constructor fill both lists in a
 * single native call, while the per-list setters change one list at a time. Ownership works as in
 * the other wrappers: delete frees the native object only when owned, then zeroes the pointer.
 */
package com.zaltero.sdk.pdf;

public class RevocationArrayInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public RevocationArrayInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RevocationArrayInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LTVVerifierModuleJNI.delete_RevocationArrayInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * The crl list comes first and the ocsp list second, matching the two-list constructor; swapping
   * them would store each list in the other field.
   */
  public void set(java.util.ArrayList<byte[]> crl_array, java.util.ArrayList<byte[]> ocsp_array) {
    LTVVerifierModuleJNI.RevocationArrayInfo_set(swigCPtr, this, crl_array, ocsp_array);
  }

  public java.util.ArrayList<byte[]> getCrl_array() {
    return LTVVerifierModuleJNI.RevocationArrayInfo_crl_array_get(swigCPtr, this);
  }

  public java.util.ArrayList<byte[]> getOcsp_array() {
    return LTVVerifierModuleJNI.RevocationArrayInfo_ocsp_array_get(swigCPtr, this);
  }

  public void setCrl_array(java.util.ArrayList<byte[]> value) {
    LTVVerifierModuleJNI.RevocationArrayInfo_crl_array_set(swigCPtr, this, value);
  }

  public void setOcsp_array(java.util.ArrayList<byte[]> value) {
    LTVVerifierModuleJNI.RevocationArrayInfo_ocsp_array_set(swigCPtr, this, value);
  }

  public RevocationArrayInfo(java.util.ArrayList<byte[]> crl_array, java.util.ArrayList<byte[]> ocsp_array) {
    this(LTVVerifierModuleJNI.new_RevocationArrayInfo__SWIG_0(crl_array, ocsp_array), true);
  }

  public RevocationArrayInfo() {
    this(LTVVerifierModuleJNI.new_RevocationArrayInfo__SWIG_1(), true);
  }

  public RevocationArrayInfo(RevocationArrayInfo other) {
    this(LTVVerifierModuleJNI.new_RevocationArrayInfo__SWIG_2(getCPtr(other), other), true);
  }

}
