/*
 * Wraps a native revocation response made of a type code and raw bytes, and makes every call
 * through LTVVerifierModuleJNI rather than the PDF module. The type is one of the three codes
 * below, and set writes type and data together in one call. delete frees the native object only
 * for owning wrappers, as all public constructors make them, then zeroes the pointer.
 */
package com.zaltero.sdk.pdf;

public class Response {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Response(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Response obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LTVVerifierModuleJNI.delete_Response(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Codes passed as type to set, setType and the two-argument constructor, and returned by
   * getType.
   */
  public final static int e_TypeNone = 0;
  public final static int e_TypeCRL = 1;
  public final static int e_TypeOCSP = 2;

  public void set(int type, byte[] responseData) {
    LTVVerifierModuleJNI.Response_set(swigCPtr, this, type, responseData);
  }

  public int getType() {
    return LTVVerifierModuleJNI.Response_type_get(swigCPtr, this);
  }

  public byte[] getResponse_data() {
    return LTVVerifierModuleJNI.Response_response_data_get(swigCPtr, this);
  }

  public void setType(int value) {
    LTVVerifierModuleJNI.Response_type_set(swigCPtr, this, value);
  }

  public void setResponse_data(byte[] value) {
    LTVVerifierModuleJNI.Response_response_data_set(swigCPtr, this, value);
  }

  public Response(int type, byte[] responseData) {
    this(LTVVerifierModuleJNI.new_Response__SWIG_0(type, responseData), true);
  }

  public Response() {
    this(LTVVerifierModuleJNI.new_Response__SWIG_1(), true);
  }

  public Response(Response other) {
    this(LTVVerifierModuleJNI.new_Response__SWIG_2(getCPtr(other), other), true);
  }

}
