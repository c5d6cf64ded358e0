/*
 * Java handle to a native text state, holding the pointer and an ownership flag; delete frees the
 * native object only if owned and zeroes the pointer, so repeat calls and the finalizer do
 * nothing.
 */
package com.zaltero.sdk.pdf.graphics;

/**
 * Native text state of a text object (font, size, spacing).
 */
public class TextState {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public TextState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TextState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GraphicsModuleJNI.delete_TextState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
