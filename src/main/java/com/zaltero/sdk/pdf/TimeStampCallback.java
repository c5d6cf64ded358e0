/*
 * Wraps a native timestamp callback handle, forwarding message retrieval, request sending and
 * release to SignatureModuleJNI. It has no finalize().
 */
package com.zaltero.sdk.pdf;

public class TimeStampCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
	
  public TimeStampCallback(long cPtr, boolean bMemoryOwn) {
		
	  swigCMemOwn = bMemoryOwn;
	  swigCPtr = cPtr;
	}
	
  public static long getCPtr(TimeStampCallback obj) {
		
	  return (obj == null) ? 0 : obj.swigCPtr;
	}
	
  /**
   * For an owning instance this clears the flag and then throws UnsupportedOperationException,
   * leaving the handle set. A second call then only zeroes the handle. A non-owning instance just
   * has its handle zeroed.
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
	
  public byte[] getTimeStampMessage() {
		
	  return SignatureModuleJNI.TimeStampCallback_getTimeStampMessage(swigCPtr, this);
	}
	
  public void release() {
		
	  SignatureModuleJNI.TimeStampCallback_release(swigCPtr, this);
	}
	
  public int sendTimeStampRequest(byte[] timeStampMessage) {
		
	  // The int result comes straight from the native call; this wrapper does not interpret it.
	  return SignatureModuleJNI.TimeStampCallback_sendTimeStampRequest(swigCPtr, this, timeStampMessage);
	}
}
