// Stand-in for the native engine entry points called by the com.zaltero.sdk.pdf wrappers (the
// native library is not part of this tree): handles and object fields are kept by NativeEngine,
// which says what the stand-in does.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.NativeEngine;
import com.zaltero.sdk.PDFException;

/**
 * Forwards the time-stamp server, manager and callback entry points to NativeEngine handles. Most
 * manager calls ignore their arguments, return fixed values or do nothing, and
 * sendTimeStampRequest ignores its message and returns 0.
 */
public class SignatureModuleJNI {

  // TimeStampServer
  public static long TimeStampServer_SWIGUpcast(long cPtr) { return cPtr; }
  public static byte[] TimeStampServer_getTimeStampMessage(long self, TimeStampServer self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "TimeStampMessage", new byte[0]);
  }
  public static boolean TimeStampServer_isEmpty(long self, TimeStampServer self_) { return !NativeEngine.exists(self); }
  public static int TimeStampServer_sendTimeStampRequest(long self, TimeStampServer self_, byte[] timeStampMessage) throws PDFException {
    NativeEngine.check(self);
    return 0;
  }
  public static void delete_TimeStampServer(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_TimeStampServer(long timeStampServer, TimeStampServer timeStampServer_) { return NativeEngine.copy(timeStampServer); }

  // TimeStampServerMgr
  public static long TimeStampServerMgr_addServer(String serverName, String serverUrl, String userName, String password) throws PDFException { return NativeEngine.create("TimeStampServer"); }
  public static long TimeStampServerMgr_getDefaultServer() throws PDFException { return NativeEngine.getObject(NativeEngine.global("TimeStampServerMgr"), "DefaultServer", "TimeStampServer"); }
  public static long TimeStampServerMgr_getServer(int index) throws PDFException { return NativeEngine.create("TimeStampServer"); }
  public static int TimeStampServerMgr_getServerCount() throws PDFException { return NativeEngine.get(NativeEngine.global("TimeStampServerMgr"), "ServerCount", 0); }
  public static int TimeStampServerMgr_getServerIndex(long timeStampServer, TimeStampServer timeStampServer_) throws PDFException { return 0; }
  public static int TimeStampServerMgr_initialize() { return 0; }
  public static void TimeStampServerMgr_release() {}
  /**
   * Both removeServer overloads and both setDefaultServer overloads have empty bodies.
   * getServerCount and getDefaultServer only read what NativeEngine holds under the
   * TimeStampServerMgr global, so these calls never change them.
   */
  public static void TimeStampServerMgr_removeServer__SWIG_0(int index) throws PDFException {}
  public static void TimeStampServerMgr_removeServer__SWIG_1(long timeStampServer, TimeStampServer timeStampServer_) throws PDFException {}
  public static void TimeStampServerMgr_setDefaultServer__SWIG_0(int index) throws PDFException {}
  public static void TimeStampServerMgr_setDefaultServer__SWIG_1(long timeStampServer, TimeStampServer timeStampServer_) throws PDFException {}
  public static void delete_TimeStampServerMgr(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_TimeStampServerMgr() {
    long cPtr = NativeEngine.create("TimeStampServerMgr");
    return cPtr;
  }

  // TimeStampCallback
  public static byte[] TimeStampCallback_getTimeStampMessage(long self, TimeStampCallback self_) { return NativeEngine.get(self, "TimeStampMessage", new byte[0]); }
  public static void TimeStampCallback_release(long self, TimeStampCallback self_) {}
  public static int TimeStampCallback_sendTimeStampRequest(long self, TimeStampCallback self_, byte[] timeStampMessage) { return 0; }
}
