/*
 * Holds the settings for building a table of contents in native memory: a title, an array of
 * bookmark levels, whether the contents pages themselves are included, and whether serial numbers
 * are shown. Each field has a getter and a setter that forward to PDFModuleJNI, while set() or the
 * four-argument constructor fills all of them at once.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.common.fxcrt.Int32Array;

public class TableOfContentsConfig {
  private transient long swigCPtr;
  /**
   * When true, delete(), which finalize also calls, frees the native config.
   */
  protected transient boolean swigCMemOwn;

  public TableOfContentsConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TableOfContentsConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PDFModuleJNI.delete_TableOfContentsConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public Int32Array getBookmark_level_array() {
    // The level array is read as a native address, and 0 becomes null; otherwise the wrapper gets
    // ownership false, so deleting the returned Int32Array leaves the native array in place.
    long cPtr = PDFModuleJNI.TableOfContentsConfig_bookmark_level_array_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Int32Array(cPtr, false);
  }

  public boolean getInclude_toc_pages() {
    return PDFModuleJNI.TableOfContentsConfig_include_toc_pages_get(swigCPtr, this);
  }

  public boolean getIs_show_serial_number() {
    return PDFModuleJNI.TableOfContentsConfig_is_show_serial_number_get(swigCPtr, this);
  }

  public String getTitle() {
    return PDFModuleJNI.TableOfContentsConfig_title_get(swigCPtr, this);
  }

  public void set(String title, Int32Array bookmark_level_array, boolean is_include_toc_pages, boolean is_show_serial_number) {
    // Arguments follow the same order as the four-argument constructor: title, levels, the
    // include-pages flag, then the serial-number flag.
    PDFModuleJNI.TableOfContentsConfig_set(swigCPtr, this, title, Int32Array.getCPtr(bookmark_level_array), bookmark_level_array, is_include_toc_pages, is_show_serial_number);
  }

  public void setBookmark_level_array(Int32Array value) {
    PDFModuleJNI.TableOfContentsConfig_bookmark_level_array_set(swigCPtr, this, Int32Array.getCPtr(value), value);
  }

  public void setInclude_toc_pages(boolean value) {
    PDFModuleJNI.TableOfContentsConfig_include_toc_pages_set(swigCPtr, this, value);
  }

  public void setIs_show_serial_number(boolean value) {
    PDFModuleJNI.TableOfContentsConfig_is_show_serial_number_set(swigCPtr, this, value);
  }

  public void setTitle(String value) {
    PDFModuleJNI.TableOfContentsConfig_title_set(swigCPtr, this, value);
  }

  public TableOfContentsConfig(String title, Int32Array bookmark_level_array, boolean is_include_toc_pages, boolean is_show_serial_number) {
    this(PDFModuleJNI.new_TableOfContentsConfig__SWIG_0(title, Int32Array.getCPtr(bookmark_level_array), bookmark_level_array, is_include_toc_pages, is_show_serial_number), true);
  }

  public TableOfContentsConfig() {
    // Creates a config with the native defaults, owned by this wrapper.
    this(PDFModuleJNI.new_TableOfContentsConfig__SWIG_1(), true);
  }

}
