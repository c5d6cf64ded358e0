package com.zaltero.sdk.pdf.annots;

/**
 * Note (sticky note) annotation.
 */
public class Note extends Markup {
  private transient long swigCPtr;

  public Note(long cPtr, boolean cMemoryOwn) {
    // Markup receives the upcast handle. Ownership travels with it up to Base.
    super(AnnotsModuleJNI.Note_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Note obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is shared with the base part, so clearing it keeps super.delete from freeing
        // the object a second time.
        swigCMemOwn = false;
        AnnotsModuleJNI.delete_Note(swigCPtr);
      }
      swigCPtr = 0;
    }
    // A Note is released level by level through Markup and Annot down to Base.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

}
