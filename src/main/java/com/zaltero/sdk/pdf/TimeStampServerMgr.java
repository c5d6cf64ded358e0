/*
 * Static front end to a native timestamp-server registry: adding servers, counting, finding by
 * index or by object, choosing a default and removing entries, each forwarded to
 * SignatureModuleJNI. Servers are returned as new TimeStampServer wrappers that own their handles.
 * initialize() returns the native int result and release() returns nothing; the shown code does
 * not check or enforce their order. An instance holds only a native handle that delete() or
 * finalize() frees when owned.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;

public class TimeStampServerMgr {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
	
  public TimeStampServerMgr(long cPtr, boolean bMemoryOwn) {
		
	  swigCMemOwn = bMemoryOwn;
	  swigCPtr = cPtr;
	}
	
  public static long getCPtr(TimeStampServerMgr obj) {
		
	  return (obj == null) ? 0 : obj.swigCPtr;
	}
	
  public synchronized void delete() {
		
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SignatureModuleJNI.delete_TimeStampServerMgr(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
  public static TimeStampServer addServer(String serverName, String serverUrl, String userName, String password) throws PDFException {
		
	  // Each call returns a fresh owning wrapper, so every returned TimeStampServer should be
	  // deleted or left to finalization on its own.
	  return new TimeStampServer(SignatureModuleJNI.TimeStampServerMgr_addServer(serverName, serverUrl, userName, password), true);
	}
	
  public static TimeStampServer getDefaultServer() throws PDFException {
		
	  // Like getServer, this wraps the returned handle with ownership true, even for repeated
	  // requests for the same server.
	  return new TimeStampServer(SignatureModuleJNI.TimeStampServerMgr_getDefaultServer(), true);
	}
	
  public static TimeStampServer getServer(int index) throws PDFException {
		
	  return new TimeStampServer(SignatureModuleJNI.TimeStampServerMgr_getServer(index), true);
	}
	
  public static int getServerCount() throws PDFException {
		
	  return SignatureModuleJNI.TimeStampServerMgr_getServerCount();
	}
	
  public static int getServerIndex(TimeStampServer timeStampServer) throws PDFException {
		
	  // A null server is sent as handle 0 through getCPtr.
	  return SignatureModuleJNI.TimeStampServerMgr_getServerIndex(TimeStampServer.getCPtr(timeStampServer), timeStampServer);
	}
	
  public static int initialize() {
		
	  return SignatureModuleJNI.TimeStampServerMgr_initialize();
	}
	
  public static void release() {
		
	  SignatureModuleJNI.TimeStampServerMgr_release();
	}
	
  public static void removeServer(int index) throws PDFException {
		
	  // The index and object overloads of removeServer map to separate native entry points
	  // (__SWIG_0 and __SWIG_1). setDefaultServer below is split the same way.
	  SignatureModuleJNI.TimeStampServerMgr_removeServer__SWIG_0(index);
	}
	
  public static void removeServer(TimeStampServer timeStampServer) throws PDFException {
		
	  SignatureModuleJNI.TimeStampServerMgr_removeServer__SWIG_1(TimeStampServer.getCPtr(timeStampServer), timeStampServer);
	}
	
  public static void setDefaultServer(int index) throws PDFException {
		
	  SignatureModuleJNI.TimeStampServerMgr_setDefaultServer__SWIG_0(index);
	}
	
  public static void setDefaultServer(TimeStampServer timeStampServer) throws PDFException {
		
	  SignatureModuleJNI.TimeStampServerMgr_setDefaultServer__SWIG_1(TimeStampServer.getCPtr(timeStampServer), timeStampServer);
	}
	
  protected void finalize() {
		
	  delete();
	}
  public TimeStampServerMgr() {
		// Creates an owned native manager instance, although every operation above is static and
		// needs no instance.
		this(SignatureModuleJNI.new_TimeStampServerMgr(), true);
	}
}
