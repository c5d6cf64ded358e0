/*
 * Wraps a native signature-type fill-and-sign object on top of FillSignObject, adding a check for
 * the initials type and a way to set its image from an Android Bitmap.
 */
package com.zaltero.sdk.pdf;

import android.graphics.Bitmap;

public class SignatureFillSignObject extends FillSignObject {
  private transient long swigCPtr;

  public SignatureFillSignObject(long cPtr, boolean cMemoryOwn) {
    // The parent keeps the upcast address and this class keeps its own; delete() frees this
    // class's native object first and then lets the parent clean up.
    super(FillSignModuleJNI.SignatureFillSignObject_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SignatureFillSignObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FillSignModuleJNI.delete_SignatureFillSignObject(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public boolean isInitialsType() {
    return FillSignModuleJNI.SignatureFillSignObject_isInitialsType(swigCPtr, this);
  }

  public void setBitmap(Bitmap bmp) {
    FillSignModuleJNI.SignatureFillSignObject_setBitmap(swigCPtr, this, bmp);
  }

  public SignatureFillSignObject(FillSignObject obj) {
    // Converts a general FillSignObject into a new owned signature object through native code.
    this(FillSignModuleJNI.new_SignatureFillSignObject__SWIG_0(FillSignObject.getCPtr(obj), obj), true);
  }

  public SignatureFillSignObject() {
    this(FillSignModuleJNI.new_SignatureFillSignObject__SWIG_1(), true);
  }

}
