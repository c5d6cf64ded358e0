package com.zaltero.sdk.pdf.annots;

/**
 * Annotation that can carry a pop-up note and replies.
 */
public class Markup extends Annot {
  private transient long swigCPtr;

  public Markup(long cPtr, boolean cMemoryOwn) {
    // Each level keeps its own handle: Annot gets the upcast one, and this class keeps the Markup
    // handle.
    super(AnnotsModuleJNI.Markup_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Markup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is shared with the base part, so clearing it keeps super.delete from freeing
        // the object a second time.
        swigCMemOwn = false;
        AnnotsModuleJNI.delete_Markup(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Deletion runs upward: Markup, then Annot, then Base, each clearing its own handle.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

}
