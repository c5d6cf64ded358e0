package com.zaltero.sdk.pdf;

/**
 * Object placed by Fill & Sign; its text and signature kinds are built from it.
 */
public class FillSignObject extends com.zaltero.sdk.common.Base {
  private transient long swigCPtr;

  public FillSignObject(long cPtr, boolean cMemoryOwn) {
    // Base receives the handle converted to its own type, with the same ownership. swigCPtr keeps
    // this type's handle for FillSign calls.
    super(FillSignModuleJNI.FillSignObject_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(FillSignObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is shared with the base part, so clearing it keeps super.delete from freeing
        // the object a second time.
        swigCMemOwn = false;
        FillSignModuleJNI.delete_FillSignObject(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs whether or not this part held a handle, so the base part's handle is released as well.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

}
