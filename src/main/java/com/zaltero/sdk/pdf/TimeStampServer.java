/*
 * Wraps a native timestamp server as a subclass of Base, keeping its own handle for
 * SignatureModuleJNI calls while Base holds an upcast one. The e_SendResult constants run from 0
 * to 7, declared out of numeric order. delete() frees the owned native server, zeroes this handle
 * and then delegates to Base.delete(), and finalize() runs it.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Base;

public class TimeStampServer extends Base {
  private transient long swigCPtr;
	
  public TimeStampServer(long cPtr, boolean bMemoryOwn) {
		
	  // Base receives the handle converted by TimeStampServer_SWIGUpcast, which need not equal
	  // cPtr, so the original is stored separately for calls on this class.
	  super(SignatureModuleJNI.TimeStampServer_SWIGUpcast(cPtr), bMemoryOwn);
	  swigCPtr = cPtr;
	}
	
  public static long getCPtr(TimeStampServer obj) {
		
	  return (obj == null) ? 0 : obj.swigCPtr;
	}
	
  protected void finalize() {
		
	  delete();
	}
	
  public synchronized void delete() {
		
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				SignatureModuleJNI.delete_TimeStampServer(swigCPtr);
			}
			swigCPtr = 0;
		}
    // Runs after this class has freed its native server and cleared the inherited swigCMemOwn
    // flag, so Base.delete() sees the instance as no longer owning.
    super.delete();
	}
	
  public final static int e_SendResultFailToConnect = 2;
	
  public final static int e_SendResultFailToCreateSocket = 1;
  
	public final static int e_SendResultFailToGetData = 6;
  
  public final static int e_SendResultFailToReceiveData = 4;

  public final static int e_SendResultFailToRequest = 5;
	
  public final static int e_SendResultFailToSendData = 3;
  
  public final static int e_SendResultOutOfMemory = 7;
	
  public final static int e_SendResultSuccess = 0;
	
  public byte[] getTimeStampMessage() throws PDFException {
		
	  return SignatureModuleJNI.TimeStampServer_getTimeStampMessage(swigCPtr, this);
	}
	
  public boolean isEmpty() {
		
	  return SignatureModuleJNI.TimeStampServer_isEmpty(swigCPtr, this);
	}
	
  public int sendTimeStampRequest(byte[] timeStampMessage) throws PDFException {
		
	  return SignatureModuleJNI.TimeStampServer_sendTimeStampRequest(swigCPtr, this, timeStampMessage);
	}
	
  public TimeStampServer(TimeStampServer timeStampServer) {
		// A null source is sent as handle 0. The copy is owned by the new wrapper.
		this(SignatureModuleJNI.new_TimeStampServer(TimeStampServer.getCPtr(timeStampServer), timeStampServer), true);
	}
}
