/*
 * Director-style callback: native code can call back into this Java object to ask whether a
 * certificate buffer is trusted or is a trusted root. The no-argument constructor creates the
 * native peer and connects it to this object. swigReleaseOwnership and swigTakeOwnership move
 * ownership between Java and native code, updating both the Java flag and the native side.
 * delete(), also run by finalize(), frees the peer only while Java owns it.
 */
package com.zaltero.sdk.pdf;

public class TrustedCertStoreCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
	
  public TrustedCertStoreCallback(long cPtr, boolean bMemoryOwn) {
		
	  swigCMemOwn = bMemoryOwn;
	  swigCPtr = cPtr ;
	}
	
  public static long getCPtr(TrustedCertStoreCallback obj) {
		
	  return (obj == null) ? 0 : obj.swigCPtr;
	}
	
  protected void finalize() {
		
	  delete();
	}  
	
  public synchronized void delete() {
		
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				LTVVerifierModuleJNI.delete_TrustedCertStoreCallback(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
  public boolean isCertTrusted(byte buffer[]) {
		
	  return LTVVerifierModuleJNI.TrustedCertStoreCallback_isCertTrusted(swigCPtr, this, buffer);
	}
	
  public boolean isCertTrustedRoot(byte buffer[]) {
		
	  return LTVVerifierModuleJNI.TrustedCertStoreCallback_isCertTrustedRoot(swigCPtr, this, buffer);
	}
	
  protected void swigDirectorDisconnect() {
		
		// Clearing ownership first makes the following delete() only zero the handle without
		// calling the native destructor.
		swigCMemOwn = false;
		delete();
	}
	
  public void swigReleaseOwnership() {
		
		swigCMemOwn = false;
		// After this, delete() and finalization no longer free the native peer; the native side
		// becomes responsible for it.
		LTVVerifierModuleJNI.TrustedCertStoreCallback_change_ownership(this, swigCPtr, false);
	}
	
  public void swigTakeOwnership() {
		
		swigCMemOwn = true;
		LTVVerifierModuleJNI.TrustedCertStoreCallback_change_ownership(this, swigCPtr, true);
	}
	
  public TrustedCertStoreCallback() {
		
	  this(LTVVerifierModuleJNI.new_TrustedCertStoreCallback(), true);
	  // Must run after this() has stored the handle. It links the native peer to this object,
	  // passing the current ownership flag, which is true here.
	  LTVVerifierModuleJNI.TrustedCertStoreCallback_director_connect(this, swigCPtr, swigCMemOwn, false);
	}
}
