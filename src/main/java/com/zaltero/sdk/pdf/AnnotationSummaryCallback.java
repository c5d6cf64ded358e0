/*
 * Lets native code call back into Java: a subclass overrides getCurrentLocaleID, getLocalFontName,
 * loadString and release, and the no-argument constructor links the new native object to this Java
 * instance. swigReleaseOwnership and swigTakeOwnership move ownership of the native side and
 * report each change to it.
 */
package com.zaltero.sdk.pdf;

public class AnnotationSummaryCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public AnnotationSummaryCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AnnotationSummaryCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * When this wrapper owns the native object, delete clears the flag and then throws, so a later
   * call only zeroes the pointer. When it does not own it, the pointer is simply set to 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public int getCurrentLocaleID() {
    return PDFModuleJNI.AnnotationSummaryCallback_getCurrentLocaleID(swigCPtr, this);
  }

  public String getLocalFontName() {
    return PDFModuleJNI.AnnotationSummaryCallback_getLocalFontName(swigCPtr, this);
  }

  public String loadString(int str_id) {
    return PDFModuleJNI.AnnotationSummaryCallback_loadString(swigCPtr, this, str_id);
  }

  public void release() {
    PDFModuleJNI.AnnotationSummaryCallback_release(swigCPtr, this);
  }

  /**
   * The flag is cleared first, so the delete call below never reaches the throwing branch and only
   * drops the pointer.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    PDFModuleJNI.AnnotationSummaryCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    PDFModuleJNI.AnnotationSummaryCallback_change_ownership(this, swigCPtr, true);
  }

    /**
     * String identifiers numbered 0 through 8, passed as plain ints.
     */
    public static final int
      e_AnnotationSummaryStringIDAuthor = 0,
      e_AnnotationSummaryStringIDDate = 1,
      e_AnnotationSummaryStringIDPage = 2,
      e_AnnotationSummaryStringIDType = 3,
      e_AnnotationSummaryStringIDDocumentTitle = 4,
      e_AnnotationSummaryStringIDPageTitle = 5,
      e_AnnotationSummaryStringIDNoAnnotations = 6,
      e_AnnotationSummaryStringIDNumber = 7,
      e_AnnotationSummaryStringIDSubject = 8;

  public AnnotationSummaryCallback() {
    this(PDFModuleJNI.new_AnnotationSummaryCallback(), true);
    // This runs after this(...) because it needs the swigCPtr and swigCMemOwn values set by the
    // two-argument constructor.
    PDFModuleJNI.AnnotationSummaryCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
