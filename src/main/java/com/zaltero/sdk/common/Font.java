package com.zaltero.sdk.common;

import com.zaltero.sdk.PDFException;

/**
 * Font used to draw text; widths are in 1/1000 of the font size.
 */
public class Font extends Base {
  private transient long swigCPtr;

  public Font(long cPtr, boolean cMemoryOwn) {
    // The base part gets the upcast handle, which can differ from cPtr, so each class keeps its
    // own handle.
    super(CommonModuleJNI.Font_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Font obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is shared with the base part, so clearing it keeps super.delete from freeing
        // the object a second time.
        swigCMemOwn = false;
        CommonModuleJNI.delete_Font(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this handle was already zero, so the base handle is cleared too.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  /**
   * Finds or creates the font by name. styles, charset and weight are passed to the engine as
   * given; weight 0 keeps the default weight.
   */
  public Font(String name, int styles, int charset, int weight) throws PDFException {
    this(CommonModuleJNI.new_Font(name, styles, charset, weight), true);
  }

  /**
   * The result is in 1/1000 of the font size; for example, 500 at size 12 is 6 units.
   */
  public int getCharWidth(char unicode) {
    return CommonModuleJNI.Font_getCharWidth(swigCPtr, this, unicode);
  }

}
