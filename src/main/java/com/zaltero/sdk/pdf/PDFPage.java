package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.fxcrt.Matrix2D;

/**
 * One page of a PDF document.
 */
public class PDFPage extends com.zaltero.sdk.common.Base {
  private transient long swigCPtr;

  public PDFPage(long cPtr, boolean cMemoryOwn) {
    // Base receives the handle converted to its own type, with the same ownership. swigCPtr keeps
    // the page handle for the page calls below.
    super(PDFModuleJNI.PDFPage_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PDFPage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is shared with the base part, so clearing it keeps super.delete from freeing
        // the object a second time.
        swigCMemOwn = false;
        PDFModuleJNI.delete_PDFPage(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this part's handle is cleared, so the base handle is released too.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public boolean isEmpty() {
    // After delete, this and the other page calls pass a zero handle to the native side.
    return PDFModuleJNI.PDFPage_isEmpty(swigCPtr, this);
  }

  /**
   * Index of the page in its document, starting at 0.
   */
  public int getIndex() {
    return PDFModuleJNI.PDFPage_getIndex(swigCPtr, this);
  }

  public float getWidth() {
    return PDFModuleJNI.PDFPage_getWidth(swigCPtr, this);
  }

  public float getHeight() {
    return PDFModuleJNI.PDFPage_getHeight(swigCPtr, this);
  }

  /**
   * Matrix from page space (origin bottom-left, y up) to a device rectangle (origin top-left, y
   * down). rotate is 0 to 3, in quarter turns clockwise.
   */
  public Matrix2D getDisplayMatrix(int left, int top, int width, int height, int rotate) throws PDFException {
    // Device units are the ones of left, top, width and height. Example: rotate 1 turns the page a
    // quarter turn clockwise into that rectangle.
    return new Matrix2D(PDFModuleJNI.PDFPage_getDisplayMatrix(swigCPtr, this, left, top, width, height, rotate), true);
  }

}
