package com.zaltero.sdk.common;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.fxcrt.Matrix2D;
import com.zaltero.sdk.pdf.PDFDoc;

/**
 * Draws content onto the device (bitmap) the renderer was made for.
 */
public class Renderer extends Base {
  private transient long swigCPtr;

  /**
   * The base part receives the upcast handle, and delete frees through this class's own handle
   * first.
   */
  public Renderer(long cPtr, boolean cMemoryOwn) {
    super(CommonModuleJNI.Renderer_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Renderer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is shared with the base part, so clearing it keeps super.delete from freeing
        // the object a second time.
        swigCMemOwn = false;
        CommonModuleJNI.delete_Renderer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public boolean isEmpty() {
    return CommonModuleJNI.Renderer_isEmpty(swigCPtr, this);
  }

  /**
   * Draws one line of text with its origin at (x, y) in device space; matrix gives the text
   * scale and rotation. Colours are ARGB.
   */
  public void drawTextString(PDFDoc doc, String text, GraphState graph_state, float x, float y, Font font, float font_size,
                             Matrix2D matrix, int fill_color, int stroke_color) throws PDFException {
    // Each wrapper is passed with its handle, so it stays reachable for the whole native call. A
    // null font, state or matrix goes down as handle 0. Fill 0xFFFF0000 is opaque red.
    CommonModuleJNI.Renderer_drawTextString(swigCPtr, this, PDFDoc.getCPtr(doc), doc, text, GraphState.getCPtr(graph_state), graph_state,
        x, y, Font.getCPtr(font), font, font_size, Matrix2D.getCPtr(matrix), matrix, fill_color, stroke_color);
  }

}
