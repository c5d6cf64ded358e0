/*
 * Holds the options for an annotation summary run: page range, page rectangle and margin, font
 * size, sort order, layout, file title, connector line colour and opacity, per-type inclusion and
 * thumbnails, and whether pages without annotations are output. Each setter forwards its argument
 * unchanged to the native settings object. The Java side checks no values, and every setter
 * declares PDFException. An instance is what AnnotationSummary.startSummarize takes as its
 * settings.
 */
package com.zaltero.sdk.pdf;

import android.graphics.Bitmap;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Base;
import com.zaltero.sdk.common.fxcrt.RectF;

public class AnnotationSummarySettings extends Base {
  private transient long swigCPtr;

  public AnnotationSummarySettings(long cPtr, boolean cMemoryOwn) {
    super(PDFModuleJNI.AnnotationSummarySettings_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(AnnotationSummarySettings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The native object is freed only when owned. The flag is cleared first, so a second call or a
   * later finalize does not free it twice, and then Base resets its own pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PDFModuleJNI.delete_AnnotationSummarySettings(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void enableOutputNoAnnotationPage(boolean output_no_annotation_page) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_enableOutputNoAnnotationPage(swigCPtr, this, output_no_annotation_page);
  }

  protected void finalize() {
    delete();
  }

  public boolean isEmpty() {
    return PDFModuleJNI.AnnotationSummarySettings_isEmpty(swigCPtr, this);
  }

  /**
   * The Bitmap goes to the native call as it is, and annot_type is a plain int with no Java-side
   * range check.
   */
  public void setAnnotThumbnail(int annot_type, Bitmap thumbnail) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setAnnotThumbnail(swigCPtr, this, annot_type, thumbnail);
  }

  /**
   * Each call sets one annotation type; to include or exclude several types, call it once per
   * type.
   */
  public void setAnnotType(int annot_type, boolean include_annot) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setAnnotType(swigCPtr, this, annot_type, include_annot);
  }

  public void setConnectorLineColor(int line_color) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setConnectorLineColor(swigCPtr, this, line_color);
  }

  public void setConnectorLineOpacity(float opacity) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setConnectorLineOpacity(swigCPtr, this, opacity);
  }

  /**
   * The start and end indices are sent by separate calls, and nothing here checks that the start
   * comes before the end.
   */
  public void setEndPage(int end_page_index) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setEndPage(swigCPtr, this, end_page_index);
  }

  public void setFileTitle(String file_title) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setFileTitle(swigCPtr, this, file_title);
  }

  public void setFontSize(int font_size) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setFontSize(swigCPtr, this, font_size);
  }

  /**
   * A null rect becomes pointer 0 through RectF.getCPtr, and the Java object is passed along with
   * its pointer.
   */
  public void setPageMargin(RectF rect) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setPageMargin(swigCPtr, this, RectF.getCPtr(rect), rect);
  }

  public void setPageRect(RectF page_rect) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setPageRect(swigCPtr, this, RectF.getCPtr(page_rect), page_rect);
  }

  public void setSortType(int sort_type) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setSortType(swigCPtr, this, sort_type);
  }

  public void setStartPage(int start_page_index) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setStartPage(swigCPtr, this, start_page_index);
  }

  public void setSummaryLayout(int layout) throws PDFException {
    PDFModuleJNI.AnnotationSummarySettings_setSummaryLayout(swigCPtr, this, layout);
  }

    /**
     * These are plain int constants: three font sizes numbered 0 to 2. Nothing in this class
     * limits the int arguments of the setters to these values.
     */
    public static final int
      e_FontSizeSmall = 0,
      e_FontSizeMedium = 1,
      e_FontSizeLarge = 2;

  /**
   * Five layouts numbered 0 to 4.
   */
  public static final int
      e_SummaryLayoutSeparatePagesWithLine = 0,
      e_SummaryLayoutSinglePageWithLine = 1,
      e_SummaryLayoutAnnotationOnly = 2,
      e_SummaryLayoutSeparatePagesWithSequenceNumber = 3,
      e_SummaryLayoutSinglePageWithSequenceNumber = 4;

  /**
   * Four sort orders numbered 0 to 3.
   */
  public static final int
      e_TypeSortByAuthor = 0,
      e_TypeSortByDate = 1,
      e_TypeSortByPage = 2,
      e_TypeSortByAnnotationType = 3;

  public AnnotationSummarySettings() {
    this(PDFModuleJNI.new_AnnotationSummarySettings__SWIG_0(), true);
  }

  /**
   * Builds a separate native object from other's pointer and gives the new wrapper ownership of
   * it.
   */
  public AnnotationSummarySettings(AnnotationSummarySettings other) {
    this(PDFModuleJNI.new_AnnotationSummarySettings__SWIG_1(AnnotationSummarySettings.getCPtr(other), other), true);
  }

}
