/*
 * Links a Java object to a native font-mapper object. The no-argument constructor creates the
 * native object and registers this wrapper with it. mapFont returns an owned FontMapResult, and
 * the ownership methods move ownership between Java and native code. No finalize is defined here,
 * so delete runs only when called.
 */
package com.zaltero.sdk.common;

public class FontMapperCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public FontMapperCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FontMapperCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // An owning wrapper cannot free the native object here: ownership is cleared and the
        // exception is thrown before the handle is zeroed.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public FontMapResult mapFont(String FaceName, boolean bold, int Charset, int Pitch_Family, int Weight, int Italic_Angle) {
    return new FontMapResult(CommonModuleJNI.FontMapperCallback_mapFont(swigCPtr, this, FaceName, bold, Charset, Pitch_Family, Weight, Italic_Angle), true);
  }

  public void release() {
    CommonModuleJNI.FontMapperCallback_release(swigCPtr, this);
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first steers delete onto the non-throwing branch, which only zeroes the
    // handle.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CommonModuleJNI.FontMapperCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CommonModuleJNI.FontMapperCallback_change_ownership(this, swigCPtr, true);
  }

  public FontMapperCallback() {
    this(CommonModuleJNI.new_FontMapperCallback(), true);
    CommonModuleJNI.FontMapperCallback_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
