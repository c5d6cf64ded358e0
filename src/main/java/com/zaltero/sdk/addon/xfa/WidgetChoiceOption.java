/*
 * Wraps a native choice-option record holding a label string and a selected flag behind a long
 * handle. Every getter and setter passes that handle to XFAModuleJNI, and the record is freed on
 * delete or finalization only when this wrapper owns it.
 */
package com.zaltero.sdk.addon.xfa;

public class WidgetChoiceOption {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public WidgetChoiceOption(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(WidgetChoiceOption obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Safe to call more than once. Ownership is cleared before the native free, so a second call, or
   * finalize after an explicit delete, cannot free the record twice, and the handle is zeroed
   * either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        XFAModuleJNI.delete_WidgetChoiceOption(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public String getOption_label() {
    // Passing this along with the handle keeps the wrapper reachable during the native call, so
    // finalize cannot free the record mid-call.
    return XFAModuleJNI.WidgetChoiceOption_option_label_get(swigCPtr, this);
  }

  public boolean getSelected() {
    return XFAModuleJNI.WidgetChoiceOption_selected_get(swigCPtr, this);
  }

  public void set(String option_label, boolean selected) {
    XFAModuleJNI.WidgetChoiceOption_set(swigCPtr, this, option_label, selected);
  }

  public void setOption_label(String value) {
    XFAModuleJNI.WidgetChoiceOption_option_label_set(swigCPtr, this, value);
  }

  public void setSelected(boolean value) {
    XFAModuleJNI.WidgetChoiceOption_selected_set(swigCPtr, this, value);
  }

  public WidgetChoiceOption() {
    this(XFAModuleJNI.new_WidgetChoiceOption__SWIG_0(), true);
  }

  public WidgetChoiceOption(String option_label, boolean selected) {
    this(XFAModuleJNI.new_WidgetChoiceOption__SWIG_1(option_label, selected), true);
  }

  public WidgetChoiceOption(WidgetChoiceOption info) {
    this(XFAModuleJNI.new_WidgetChoiceOption__SWIG_2(WidgetChoiceOption.getCPtr(info), info), true);
  }

}
