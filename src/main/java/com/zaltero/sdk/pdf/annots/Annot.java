package com.zaltero.sdk.pdf.annots;

/**
 * Annotation on a page; the typed annotations are built from it.
 */
public class Annot extends com.zaltero.sdk.common.Base {
  private transient long swigCPtr;

  public Annot(long cPtr, boolean cMemoryOwn) {
    // Base receives the handle converted to its own type. The typed annotations pass their own
    // upcast handle in here.
    super(AnnotsModuleJNI.Annot_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Annot obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is shared with the base part, so clearing it keeps super.delete from freeing
        // the object a second time.
        swigCMemOwn = false;
        AnnotsModuleJNI.delete_Annot(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Continues the release into Base after this part's handle is zeroed.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

}
