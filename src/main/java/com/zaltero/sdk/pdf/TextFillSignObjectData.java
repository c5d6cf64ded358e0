/*
 * Holds one text entry of a fill-and-sign text object: the string and its TextState. Getters and
 * setters forward to FillSignModuleJNI, and set() writes both at once. delete() frees the native
 * record when this wrapper owns it and then hands cleanup to Base.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.pdf.graphics.TextState;

public class TextFillSignObjectData extends com.zaltero.sdk.common.Base {
  private transient long swigCPtr;

  public TextFillSignObjectData(long cPtr, boolean cMemoryOwn) {
    super(FillSignModuleJNI.TextFillSignObjectData_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(TextFillSignObjectData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FillSignModuleJNI.delete_TextFillSignObjectData(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public String getText() {
    return FillSignModuleJNI.TextFillSignObjectData_text_get(swigCPtr, this);
  }

  public TextState getText_state() {
    // A 0 address becomes null; otherwise the returned TextState has ownership false, so deleting
    // it leaves the native state in place.
    long cPtr = FillSignModuleJNI.TextFillSignObjectData_text_state_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TextState(cPtr, false);
  }

  public void set(TextState text_state, String text) {
    // The state comes first and the text second, the same order as the two-argument constructor.
    FillSignModuleJNI.TextFillSignObjectData_set(swigCPtr, this, TextState.getCPtr(text_state), text_state, text);
  }

  public void setText(String value) {
    FillSignModuleJNI.TextFillSignObjectData_text_set(swigCPtr, this, value);
  }

  public void setText_state(TextState value) {
    FillSignModuleJNI.TextFillSignObjectData_text_state_set(swigCPtr, this, TextState.getCPtr(value), value);
  }

  public TextFillSignObjectData(TextState text_state, String text) {
    this(FillSignModuleJNI.new_TextFillSignObjectData__SWIG_0(TextState.getCPtr(text_state), text_state, text), true);
  }

  public TextFillSignObjectData() {
    this(FillSignModuleJNI.new_TextFillSignObjectData__SWIG_1(), true);
  }

  public TextFillSignObjectData(TextFillSignObjectData src) {
    // Creates an owned native entry from src; a null src is sent as address 0.
    this(FillSignModuleJNI.new_TextFillSignObjectData__SWIG_2(TextFillSignObjectData.getCPtr(src), src), true);
  }

}
