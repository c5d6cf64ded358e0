/*
 * Exposes the fields of a native text-page character record (font, flag, font size, origin x and
 * y, two boxes and a matrix) through getter and setter pairs that each forward to PDFModuleJNI.
 * Getters that return objects wrap the native field pointer without taking ownership. Such a
 * wrapper never frees that memory and refers into this record. set() and the eight-argument
 * constructor write every field in one native call. Only records built with ownership are freed by
 * delete(), which finalize() also runs.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.common.Font;
import com.zaltero.sdk.common.fxcrt.Matrix2D;
import com.zaltero.sdk.common.fxcrt.RectF;

public class TextPageCharInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
	
  public TextPageCharInfo(long cPtr, boolean bMemoryOwn) {
		
	  swigCMemOwn = bMemoryOwn;
	  swigCPtr = cPtr;
	}
	
  public static long getCPtr(TextPageCharInfo obj) {
		
	  return (obj == null) ? 0 : obj.swigCPtr;
	}
	
  protected void finalize() {
		
	  delete();
	}
	
  /**
   * synchronized, and the handle is zeroed after the first pass, so an explicit delete racing with
   * finalize frees the native record at most once.
   */
  public synchronized void delete() {
		
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PDFModuleJNI.delete_TextPageCharInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
  
	/**
	 * The literal 0xFFFFFFFF is the int -1 in Java, so getFlag() reports this value as -1.
	 */
	public final static int e_Unknown = 0xFFFFFFFF;
	public final static int e_Normal = 0;
	public final static int e_Generated = 1;
	public final static int e_UnUnicode = 2;
	public final static int e_Hyphen = 3;
	public final static int e_ComboWord = 4;
	
  public RectF getChar_box() {
		
	  long cPtr = PDFModuleJNI.TextPageCharInfo_char_box_get(swigCPtr, this);
		// A zero pointer becomes null. Any other pointer is wrapped with ownership false, so the
		// RectF must not be used after this record is deleted.
		return (cPtr == 0) ? null : new RectF(cPtr, false);
	}
	
  public RectF getChar_outbox() {
		
	  long cPtr = PDFModuleJNI.TextPageCharInfo_char_outbox_get(swigCPtr, this);
		return (cPtr == 0) ? null : new RectF(cPtr, false);
	}
	
  public int getFlag() {
		
	  return PDFModuleJNI.TextPageCharInfo_flag_get(swigCPtr, this);
	}
	
  public Font getFont() {
		
	  long cPtr = PDFModuleJNI.TextPageCharInfo_font_get(swigCPtr, this);
		// Same non-owning wrap as the boxes: the Font shares this record's native memory and is
		// not freed through this wrapper.
		return (cPtr == 0) ? null : new Font(cPtr, false);
	}
	
  public float getFont_size() {
		
	  return PDFModuleJNI.TextPageCharInfo_font_size_get(swigCPtr, this);
	}
	
  public Matrix2D getMatrix() {
		
	  long cPtr = PDFModuleJNI.TextPageCharInfo_matrix_get(swigCPtr, this);
		return (cPtr == 0) ? null : new Matrix2D(cPtr, false);
	}
	
  public float getOrigin_x() {
		
	  return PDFModuleJNI.TextPageCharInfo_origin_x_get(swigCPtr, this);
	}
	
  public float getOrigin_y() {
		
	  return PDFModuleJNI.TextPageCharInfo_origin_y_get(swigCPtr, this);
	}
	
  public void set(Font font, int flag, float fontSize, float original_x, float original_y, RectF charBox, RectF charOutBox, Matrix2D matrix) {
		
	  // Each object argument is passed both as a handle and as the wrapper. A null font, box or
	  // matrix becomes handle 0 through getCPtr.
	  PDFModuleJNI.TextPageCharInfo_set(swigCPtr, this, Font.getCPtr(font), font, flag, fontSize, original_x, original_y, RectF.getCPtr(charBox), charBox, RectF.getCPtr(charOutBox), charOutBox, Matrix2D.getCPtr(matrix), matrix);
	}
	
  public void setChar_box(RectF char_box) {
		
	  // Passes only the handle of the given RectF. Whether the native side copies it is decided
	  // there, so keep the argument alive until this returns.
	  PDFModuleJNI.TextPageCharInfo_char_box_set(swigCPtr, this, RectF.getCPtr(char_box), char_box);
	}
	
  public void setChar_outbox(RectF char_outbox) {
		
	  PDFModuleJNI.TextPageCharInfo_char_outbox_set(swigCPtr, this, RectF.getCPtr(char_outbox), char_outbox);
	}
	
  public void setFlag(int flag) {
		
	  PDFModuleJNI.TextPageCharInfo_flag_set(swigCPtr, this, flag);
	}
	
  public void setFont(Font font) {
		
	  PDFModuleJNI.TextPageCharInfo_font_set(swigCPtr, this, Font.getCPtr(font), font);
	}
	
  public void setFont_size(float font_size) {
		
	  PDFModuleJNI.TextPageCharInfo_font_size_set(swigCPtr, this, font_size);
	}
	
  public void setMatrix(Matrix2D matrix) {
		
	  PDFModuleJNI.TextPageCharInfo_matrix_set(swigCPtr, this, Matrix2D.getCPtr(matrix), matrix);
	}
	
  public void setOrigin_x(float origin_x) {
		
	  PDFModuleJNI.TextPageCharInfo_origin_x_set(swigCPtr, this, origin_x);
	}
	
  public void setOrigin_y(float origin_y) {
		
	  PDFModuleJNI.TextPageCharInfo_origin_y_set(swigCPtr, this, origin_y);
	}
	
  public TextPageCharInfo(Font font, int flag, float fontSize, float original_x, float original_y, RectF charBox, RectF charOutBox, Matrix2D matrix) {
		
	  // Builds a native record from all fields and takes ownership of it, so delete() or
	  // finalization frees it.
	  this(PDFModuleJNI.new_TextPageCharInfo__SWIG_0(Font.getCPtr(font), font, flag, fontSize, original_x, original_y, RectF.getCPtr(charBox), charBox, RectF.getCPtr(charOutBox), charOutBox, Matrix2D.getCPtr(matrix), matrix), true);
	}
	
  public TextPageCharInfo() {
		this(PDFModuleJNI.new_TextPageCharInfo__SWIG_1(), true);
  }
	
  public TextPageCharInfo(TextPageCharInfo textPageCharInfo) {
		// Copy constructor. The new native record is owned by this wrapper, independent of the
		// source wrapper's ownership.
		this(PDFModuleJNI.new_TextPageCharInfo__SWIG_2(TextPageCharInfo.getCPtr(textPageCharInfo), textPageCharInfo), true);
	}
}
