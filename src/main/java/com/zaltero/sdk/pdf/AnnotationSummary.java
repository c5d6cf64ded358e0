/*
 * Wraps a native annotation-summary object built from a PDFDoc and starts a progressive summarize
 * run. The run writes either to a file path or through a FileWriterCallback, is configured by
 * AnnotationSummarySettings and is paused through a PauseCallback. Base holds the upcast native
 * pointer, while this class keeps the original one for its own calls.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Base;
import com.zaltero.sdk.common.Progressive;
import com.zaltero.sdk.common.fxcrt.FileWriterCallback;
import com.zaltero.sdk.common.fxcrt.PauseCallback;

public class AnnotationSummary extends Base {
  private transient long swigCPtr;

  public AnnotationSummary(long cPtr, boolean cMemoryOwn) {
    // Base receives the pointer converted to its own type, while swigCPtr keeps the original so
    // the calls in this class reach the derived native object.
    super(PDFModuleJNI.AnnotationSummary_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(AnnotationSummary obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The ownership flag is cleared before the native free, so the object is freed at most once;
   * super.delete() runs last so Base resets its own pointer as well.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PDFModuleJNI.delete_AnnotationSummary(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public boolean isEmpty() {
    return PDFModuleJNI.AnnotationSummary_isEmpty(swigCPtr, this);
  }

  public void setCallback(AnnotationSummaryCallback cb) {
    PDFModuleJNI.AnnotationSummary_setCallback(swigCPtr, this, AnnotationSummaryCallback.getCPtr(cb), cb);
  }

  /**
   * The returned Progressive is wrapped with ownership true, so its native handle is freed through
   * that Progressive and not through this summary.
   */
  public Progressive startSummarize(String output_pdf_path, AnnotationSummarySettings settings, PauseCallback pause) throws PDFException {
    return new Progressive(PDFModuleJNI.AnnotationSummary_startSummarize__SWIG_0(swigCPtr, this, output_pdf_path, AnnotationSummarySettings.getCPtr(settings), settings, PauseCallback.getCPtr(pause), pause), true);
  }

  public Progressive startSummarize(FileWriterCallback writerCallback, AnnotationSummarySettings settings, PauseCallback pause) throws PDFException {
    return new Progressive(PDFModuleJNI.AnnotationSummary_startSummarize__SWIG_1(swigCPtr, this, FileWriterCallback.getCPtr(writerCallback), writerCallback, AnnotationSummarySettings.getCPtr(settings), settings, PauseCallback.getCPtr(pause), pause), true);
  }

  public AnnotationSummary(PDFDoc pdfdoc) throws PDFException {
    this(PDFModuleJNI.new_AnnotationSummary__SWIG_0(PDFDoc.getCPtr(pdfdoc), pdfdoc), true);
  }

  public AnnotationSummary(AnnotationSummary other) {
    this(PDFModuleJNI.new_AnnotationSummary__SWIG_1(AnnotationSummary.getCPtr(other), other), true);
  }

}
