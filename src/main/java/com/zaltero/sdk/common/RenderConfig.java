/*
 * Carries one rendering setting natively, the count of graphics objects per step, read and written
 * through CommonModuleJNI by a long handle. The native struct is freed by delete or finalization
 * when owned.
 */
package com.zaltero.sdk.common;

public class RenderConfig {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public RenderConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RenderConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_RenderConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public int getGraphics_objs_count_in_one_step() {
    return CommonModuleJNI.RenderConfig_graphics_objs_count_in_one_step_get(swigCPtr, this);
  }

  public void set(int graphics_objs_count_in_one_step) {
    // Sets the count through the struct-level set entry point rather than the field setter below.
    CommonModuleJNI.RenderConfig_set(swigCPtr, this, graphics_objs_count_in_one_step);
  }

  public void setGraphics_objs_count_in_one_step(int value) {
    CommonModuleJNI.RenderConfig_graphics_objs_count_in_one_step_set(swigCPtr, this, value);
  }

  public RenderConfig(int graphics_objs_count_in_one_step) {
    // Builds the native struct with the given count; the no-argument constructor below leaves the
    // initial value to native code.
    this(CommonModuleJNI.new_RenderConfig__SWIG_0(graphics_objs_count_in_one_step), true);
  }

  public RenderConfig() {
    this(CommonModuleJNI.new_RenderConfig__SWIG_1(), true);
  }

}
