// Stand-in for the native engine entry points called by the com.zaltero.sdk.pdf wrappers (the
// native library is not part of this tree): handles and object fields are kept by NativeEngine,
// which says what the stand-in does.
package com.zaltero.sdk.pdf;

import android.graphics.Bitmap;
import com.zaltero.sdk.NativeEngine;
import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Font;
import com.zaltero.sdk.common.fxcrt.FileStreamCallback;
import com.zaltero.sdk.common.fxcrt.FileWriterCallback;
import com.zaltero.sdk.common.fxcrt.Int32Array;
import com.zaltero.sdk.common.fxcrt.Matrix2D;
import com.zaltero.sdk.common.fxcrt.PauseCallback;
import com.zaltero.sdk.common.fxcrt.RectF;

public class PDFModuleJNI {

  // AnnotationSummarySettings
  public static long AnnotationSummarySettings_SWIGUpcast(long cPtr) { return cPtr; }
  public static void AnnotationSummarySettings_enableOutputNoAnnotationPage(long self, AnnotationSummarySettings self_, boolean output_no_annotation_page) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "OutputNoAnnotationPage", output_no_annotation_page);
  }
  public static boolean AnnotationSummarySettings_isEmpty(long self, AnnotationSummarySettings self_) { return !NativeEngine.exists(self); }
  /**
   * Both arguments are ignored after the handle check, where a SWIG-generated entry point would
   * pass the annotation type and bitmap on to the native method. No thumbnail is stored on the
   * handle, so nothing later can read it back.
   */
  public static void AnnotationSummarySettings_setAnnotThumbnail(long self, AnnotationSummarySettings self_, int annot_type, Bitmap thumbnail) throws PDFException { NativeEngine.check(self); }
  /**
   * Only the handle is checked here: annot_type and include_annot are dropped instead of being
   * forwarded to the native method. Settings built through this stub carry no per-type include
   * choices.
   */
  public static void AnnotationSummarySettings_setAnnotType(long self, AnnotationSummarySettings self_, int annot_type, boolean include_annot) throws PDFException { NativeEngine.check(self); }
  public static void AnnotationSummarySettings_setConnectorLineColor(long self, AnnotationSummarySettings self_, int line_color) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "ConnectorLineColor", line_color);
  }
  public static void AnnotationSummarySettings_setConnectorLineOpacity(long self, AnnotationSummarySettings self_, float opacity) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "ConnectorLineOpacity", opacity);
  }
  public static void AnnotationSummarySettings_setEndPage(long self, AnnotationSummarySettings self_, int end_page_index) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "EndPage", end_page_index);
  }
  public static void AnnotationSummarySettings_setFileTitle(long self, AnnotationSummarySettings self_, String file_title) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "FileTitle", file_title);
  }
  public static void AnnotationSummarySettings_setFontSize(long self, AnnotationSummarySettings self_, int font_size) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "FontSize", font_size);
  }
  public static void AnnotationSummarySettings_setPageMargin(long self, AnnotationSummarySettings self_, long rect, RectF rect_) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "PageMargin", rect);
  }
  public static void AnnotationSummarySettings_setPageRect(long self, AnnotationSummarySettings self_, long page_rect, RectF page_rect_) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "PageRect", page_rect);
  }
  public static void AnnotationSummarySettings_setSortType(long self, AnnotationSummarySettings self_, int sort_type) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "SortType", sort_type);
  }
  public static void AnnotationSummarySettings_setStartPage(long self, AnnotationSummarySettings self_, int start_page_index) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "StartPage", start_page_index);
  }
  public static void AnnotationSummarySettings_setSummaryLayout(long self, AnnotationSummarySettings self_, int layout) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "SummaryLayout", layout);
  }
  public static void delete_AnnotationSummarySettings(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_AnnotationSummarySettings__SWIG_0() {
    long cPtr = NativeEngine.create("AnnotationSummarySettings");
    return cPtr;
  }
  public static long new_AnnotationSummarySettings__SWIG_1(long other, AnnotationSummarySettings other_) { return NativeEngine.copy(other); }

  // FileSpec
  public static void delete_FileSpec(long cPtr) { NativeEngine.free(cPtr); }

  // Portfolio
  public static long Portfolio_SWIGUpcast(long cPtr) { return cPtr; }
  public static long Portfolio_createPortfolio__SWIG_0() throws PDFException { return NativeEngine.create("Portfolio"); }
  /**
   * pdfDoc is ignored in this stub, so the result is the same fresh Portfolio handle as the
   * no-argument form. A SWIG-generated entry point would hand the document to the native method
   * instead.
   */
  public static long Portfolio_createPortfolio__SWIG_1(long pdfDoc, PDFDoc pdfDoc_) throws PDFException { return NativeEngine.create("Portfolio"); }
  public static String Portfolio_getInitialFileSpecKeyName(long self, Portfolio self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "InitialFileSpecKeyName", "");
  }
  public static int Portfolio_getInitialViewMode(long self, Portfolio self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "InitialViewMode", 0);
  }
  public static long Portfolio_getPortfolioPDFDoc(long self, Portfolio self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.getObject(self, "PortfolioPDFDoc", "PDFDoc");
  }
  public static long Portfolio_getRootNode(long self, Portfolio self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.getObject(self, "RootNode", "PortfolioNode");
  }
  public static long Portfolio_getSchemaFields(long self, Portfolio self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.getObject(self, "SchemaFields", "SchemaFieldArray");
  }
  public static String Portfolio_getSortingFieldKeyName(long self, Portfolio self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "SortingFieldKeyName", "");
  }
  public static boolean Portfolio_isEmpty(long self, Portfolio self_) { return !NativeEngine.exists(self); }
  public static boolean Portfolio_isSortedInAscending(long self, Portfolio self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "SortedInAscending", false);
  }
  public static void Portfolio_setInitialFileSpecKeyName(long self, Portfolio self_, String initialFileKeyName) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "InitialFileSpecKeyName", initialFileKeyName);
  }
  public static void Portfolio_setInitialViewMode(long self, Portfolio self_, int initiViewMode) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "InitialViewMode", initiViewMode);
  }
  public static void Portfolio_setSchemaFields(long self, Portfolio self_, long schemaFieldValues, SchemaFieldArray schemaFieldValues_) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "SchemaFields", schemaFieldValues);
  }
  public static void Portfolio_setSortingFieldKeyName(long self, Portfolio self_, String initialFileKeyName) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "SortingFieldKeyName", initialFileKeyName);
  }
  public static void Portfolio_setSortingOrder(long self, Portfolio self_, boolean isAscending) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "SortingOrder", isAscending);
  }
  public static void delete_Portfolio(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_Portfolio(long other, Portfolio other_) { return NativeEngine.copy(other); }

  // SchemaField
  public static long SchemaField_SWIGUpcast(long cPtr) { return cPtr; }
  public static String SchemaField_getDisplayName(long self, SchemaField self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "DisplayName", "");
  }
  public static String SchemaField_getKeyName(long self, SchemaField self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "KeyName", "");
  }
  public static String SchemaField_getSubtypeName(long self, SchemaField self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "SubtypeName", "");
  }
  public static boolean SchemaField_isEmpty(long self, SchemaField self_) { return !NativeEngine.exists(self); }
  public static boolean SchemaField_isVisible(long self, SchemaField self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "Visible", false);
  }
  public static void SchemaField_setDisplayName(long self, SchemaField self_, String displayName) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "DisplayName", displayName);
  }
  public static void SchemaField_setKeyName(long self, SchemaField self_, String keyName) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "KeyName", keyName);
  }
  public static void SchemaField_setSubtypeName(long self, SchemaField self_, String subtypeName) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "SubtypeName", subtypeName);
  }
  public static void SchemaField_setVisibility(long self, SchemaField self_, boolean isVisible) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "Visibility", isVisible);
  }
  public static void delete_SchemaField(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_SchemaField__SWIG_0() {
    long cPtr = NativeEngine.create("SchemaField");
    return cPtr;
  }
  public static long new_SchemaField__SWIG_1(long other, SchemaField other_) { return NativeEngine.copy(other); }

  // PortfolioNodeArray
  public static void PortfolioNodeArray_add(long self, PortfolioNodeArray self_, long pNode, PortfolioNode pNode_) { NativeEngine.elements(self).add(NativeEngine.copy(pNode)); }
  public static long PortfolioNodeArray_getAt(long self, PortfolioNodeArray self_, long index) { return NativeEngine.copy(NativeEngine.elements(self).get((int) index)); }
  public static long PortfolioNodeArray_getSize(long self, PortfolioNodeArray self_) { return NativeEngine.elements(self).size(); }
  public static void PortfolioNodeArray_insertAt(long self, PortfolioNodeArray self_, long nIndex, long pPageNode, PortfolioNode pPageNode_) { NativeEngine.elements(self).add((int) nIndex, NativeEngine.copy(pPageNode)); }
  public static void PortfolioNodeArray_removeAll(long self, PortfolioNodeArray self_) { NativeEngine.elements(self).clear(); }
  public static void PortfolioNodeArray_removeAt(long self, PortfolioNodeArray self_, long nIndex) { NativeEngine.elements(self).remove((int) nIndex); }
  public static void delete_PortfolioNodeArray(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_PortfolioNodeArray__SWIG_0() {
    long cPtr = NativeEngine.create("PortfolioNodeArray");
    return cPtr;
  }
  public static long new_PortfolioNodeArray__SWIG_1(long other, PortfolioNodeArray other_) { return NativeEngine.copy(other); }

  // AnnotationSummary
  public static long AnnotationSummary_SWIGUpcast(long cPtr) { return cPtr; }
  public static boolean AnnotationSummary_isEmpty(long self, AnnotationSummary self_) { return !NativeEngine.exists(self); }
  public static void AnnotationSummary_setCallback(long self, AnnotationSummary self_, long cb, AnnotationSummaryCallback cb_) { NativeEngine.set(self, "Callback", cb); }
  /**
   * The output path, settings and pause arguments are ignored and no summary file is written. The
   * stub only checks the handle and returns a new "Progressive" handle, where a SWIG-generated
   * entry point would forward all of them to the native method.
   */
  public static long AnnotationSummary_startSummarize__SWIG_0(long self, AnnotationSummary self_, String output_pdf_path, long settings, AnnotationSummarySettings settings_, long pause, PauseCallback pause_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("Progressive");
  }
  /**
   * As in the path form, nothing is written: the writer callback is never called, and settings and
   * pause are ignored. Only a new "Progressive" handle is returned.
   */
  public static long AnnotationSummary_startSummarize__SWIG_1(long self, AnnotationSummary self_, long writerCallback, FileWriterCallback writerCallback_, long settings, AnnotationSummarySettings settings_, long pause, PauseCallback pause_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("Progressive");
  }
  public static void delete_AnnotationSummary(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_AnnotationSummary__SWIG_0(long pdfdoc, PDFDoc pdfdoc_) throws PDFException {
    long cPtr = NativeEngine.create("AnnotationSummary");
    NativeEngine.set(cPtr, "PDFDoc", NativeEngine.copy(pdfdoc));
    return cPtr;
  }
  public static long new_AnnotationSummary__SWIG_1(long other, AnnotationSummary other_) { return NativeEngine.copy(other); }

  // PageNumberRange
  public static int PageNumberRange_end_number_get(long self, PageNumberRange self_) { return NativeEngine.get(self, "end_number", 0); }
  public static void PageNumberRange_end_number_set(long self, PageNumberRange self_, int value) { NativeEngine.set(self, "end_number", value); }
  public static int PageNumberRange_filter_get(long self, PageNumberRange self_) { return NativeEngine.get(self, "filter", 0); }
  public static void PageNumberRange_filter_set(long self, PageNumberRange self_, int value) { NativeEngine.set(self, "filter", value); }
  public static void PageNumberRange_set(long self, PageNumberRange self_, int start_number, int end_number, int filter) {
    NativeEngine.set(self, "start_number", start_number);
    NativeEngine.set(self, "end_number", end_number);
    NativeEngine.set(self, "filter", filter);
  }
  public static int PageNumberRange_start_number_get(long self, PageNumberRange self_) { return NativeEngine.get(self, "start_number", 0); }
  public static void PageNumberRange_start_number_set(long self, PageNumberRange self_, int value) { NativeEngine.set(self, "start_number", value); }
  public static void delete_PageNumberRange(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_PageNumberRange__SWIG_0(int start_number, int end_number, int filter) {
    long cPtr = NativeEngine.create("PageNumberRange");
    NativeEngine.set(cPtr, "start_number", start_number);
    NativeEngine.set(cPtr, "end_number", end_number);
    NativeEngine.set(cPtr, "filter", filter);
    return cPtr;
  }
  public static long new_PageNumberRange__SWIG_1() {
    long cPtr = NativeEngine.create("PageNumberRange");
    return cPtr;
  }
  public static long new_PageNumberRange__SWIG_2(long other, PageNumberRange other_) { return NativeEngine.copy(other); }

  // PortfolioNode
  public static long PortfolioNode_SWIGUpcast(long cPtr) { return cPtr; }
  public static int PortfolioNode_getNodeType(long self, PortfolioNode self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "NodeType", 0);
  }
  public static boolean PortfolioNode_isEmpty(long self, PortfolioNode self_) { return !NativeEngine.exists(self); }
  public static void delete_PortfolioNode(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_PortfolioNode(long other, PortfolioNode other_) { return NativeEngine.copy(other); }

  // TableOfContentsConfig
  public static long TableOfContentsConfig_bookmark_level_array_get(long self, TableOfContentsConfig self_) { return NativeEngine.get(self, "bookmark_level_array", 0L); }
  public static void TableOfContentsConfig_bookmark_level_array_set(long self, TableOfContentsConfig self_, long value, Int32Array value_) { NativeEngine.set(self, "bookmark_level_array", value); }
  public static boolean TableOfContentsConfig_include_toc_pages_get(long self, TableOfContentsConfig self_) { return NativeEngine.get(self, "include_toc_pages", false); }
  public static void TableOfContentsConfig_include_toc_pages_set(long self, TableOfContentsConfig self_, boolean value) { NativeEngine.set(self, "include_toc_pages", value); }
  public static boolean TableOfContentsConfig_is_show_serial_number_get(long self, TableOfContentsConfig self_) { return NativeEngine.get(self, "is_show_serial_number", false); }
  public static void TableOfContentsConfig_is_show_serial_number_set(long self, TableOfContentsConfig self_, boolean value) { NativeEngine.set(self, "is_show_serial_number", value); }
  public static void TableOfContentsConfig_set(long self, TableOfContentsConfig self_, String title, long bookmark_level_array, Int32Array bookmark_level_array_, boolean is_include_toc_pages, boolean is_show_serial_number) {
    NativeEngine.set(self, "title", title);
    NativeEngine.set(self, "bookmark_level_array", bookmark_level_array);
    NativeEngine.set(self, "is_include_toc_pages", is_include_toc_pages);
    NativeEngine.set(self, "is_show_serial_number", is_show_serial_number);
  }
  public static String TableOfContentsConfig_title_get(long self, TableOfContentsConfig self_) { return NativeEngine.get(self, "title", ""); }
  public static void TableOfContentsConfig_title_set(long self, TableOfContentsConfig self_, String value) { NativeEngine.set(self, "title", value); }
  public static void delete_TableOfContentsConfig(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_TableOfContentsConfig__SWIG_0(String title, long bookmark_level_array, Int32Array bookmark_level_array_, boolean is_include_toc_pages, boolean is_show_serial_number) {
    long cPtr = NativeEngine.create("TableOfContentsConfig");
    NativeEngine.set(cPtr, "title", title);
    NativeEngine.set(cPtr, "bookmark_level_array", bookmark_level_array);
    NativeEngine.set(cPtr, "is_include_toc_pages", is_include_toc_pages);
    NativeEngine.set(cPtr, "is_show_serial_number", is_show_serial_number);
    return cPtr;
  }
  public static long new_TableOfContentsConfig__SWIG_1() {
    long cPtr = NativeEngine.create("TableOfContentsConfig");
    return cPtr;
  }

  // AnnotationSummaryCallback
  public static void AnnotationSummaryCallback_change_ownership(AnnotationSummaryCallback self, long cPtr, boolean takeOrRelease) {}
  public static void AnnotationSummaryCallback_director_connect(AnnotationSummaryCallback self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeEngine.connect(cPtr, self); }
  public static int AnnotationSummaryCallback_getCurrentLocaleID(long self, AnnotationSummaryCallback self_) { return NativeEngine.get(self, "CurrentLocaleID", 0); }
  public static String AnnotationSummaryCallback_getLocalFontName(long self, AnnotationSummaryCallback self_) { return NativeEngine.get(self, "LocalFontName", ""); }
  /**
   * Always returns an empty string whatever str_id is, instead of forwarding the call to the
   * native method as a SWIG-generated entry point would.
   */
  public static String AnnotationSummaryCallback_loadString(long self, AnnotationSummaryCallback self_, int str_id) { return ""; }
  /**
   * Empty body: no native release takes place for the callback handle.
   */
  public static void AnnotationSummaryCallback_release(long self, AnnotationSummaryCallback self_) {}
  public static long new_AnnotationSummaryCallback() {
    long cPtr = NativeEngine.create("AnnotationSummaryCallback");
    return cPtr;
  }

  // TextPageCharInfo
  public static long TextPageCharInfo_char_box_get(long self, TextPageCharInfo self_) { return NativeEngine.get(self, "char_box", 0L); }
  public static void TextPageCharInfo_char_box_set(long self, TextPageCharInfo self_, long char_box, RectF char_box_) { NativeEngine.set(self, "char_box", char_box); }
  public static long TextPageCharInfo_char_outbox_get(long self, TextPageCharInfo self_) { return NativeEngine.get(self, "char_outbox", 0L); }
  public static void TextPageCharInfo_char_outbox_set(long self, TextPageCharInfo self_, long char_outbox, RectF char_outbox_) { NativeEngine.set(self, "char_outbox", char_outbox); }
  public static int TextPageCharInfo_flag_get(long self, TextPageCharInfo self_) { return NativeEngine.get(self, "flag", 0); }
  public static void TextPageCharInfo_flag_set(long self, TextPageCharInfo self_, int flag) { NativeEngine.set(self, "flag", flag); }
  public static long TextPageCharInfo_font_get(long self, TextPageCharInfo self_) { return NativeEngine.get(self, "font", 0L); }
  public static void TextPageCharInfo_font_set(long self, TextPageCharInfo self_, long font, Font font_) { NativeEngine.set(self, "font", font); }
  public static float TextPageCharInfo_font_size_get(long self, TextPageCharInfo self_) { return NativeEngine.get(self, "font_size", 0f); }
  public static void TextPageCharInfo_font_size_set(long self, TextPageCharInfo self_, float font_size) { NativeEngine.set(self, "font_size", font_size); }
  public static long TextPageCharInfo_matrix_get(long self, TextPageCharInfo self_) { return NativeEngine.get(self, "matrix", 0L); }
  public static void TextPageCharInfo_matrix_set(long self, TextPageCharInfo self_, long matrix, Matrix2D matrix_) { NativeEngine.set(self, "matrix", matrix); }
  public static float TextPageCharInfo_origin_x_get(long self, TextPageCharInfo self_) { return NativeEngine.get(self, "origin_x", 0f); }
  public static void TextPageCharInfo_origin_x_set(long self, TextPageCharInfo self_, float origin_x) { NativeEngine.set(self, "origin_x", origin_x); }
  public static float TextPageCharInfo_origin_y_get(long self, TextPageCharInfo self_) { return NativeEngine.get(self, "origin_y", 0f); }
  public static void TextPageCharInfo_origin_y_set(long self, TextPageCharInfo self_, float origin_y) { NativeEngine.set(self, "origin_y", origin_y); }
  public static void TextPageCharInfo_set(long self, TextPageCharInfo self_, long font, Font font_, int flag, float fontSize, float original_x, float original_y, long charBox, RectF charBox_, long charOutBox, RectF charOutBox_, long matrix, Matrix2D matrix_) {
    NativeEngine.set(self, "font", font);
    NativeEngine.set(self, "flag", flag);
    NativeEngine.set(self, "font_size", fontSize);
    NativeEngine.set(self, "origin_x", original_x);
    NativeEngine.set(self, "origin_y", original_y);
    NativeEngine.set(self, "char_box", charBox);
    NativeEngine.set(self, "char_outbox", charOutBox);
    NativeEngine.set(self, "matrix", matrix);
  }
  public static void delete_TextPageCharInfo(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_TextPageCharInfo__SWIG_0(long font, Font font_, int flag, float fontSize, float original_x, float original_y, long charBox, RectF charBox_, long charOutBox, RectF charOutBox_, long matrix, Matrix2D matrix_) {
    long cPtr = NativeEngine.create("TextPageCharInfo");
    TextPageCharInfo_set(cPtr, null, font, font_, flag, fontSize, original_x, original_y, charBox, charBox_, charOutBox, charOutBox_, matrix, matrix_);
    return cPtr;
  }
  public static long new_TextPageCharInfo__SWIG_1() {
    long cPtr = NativeEngine.create("TextPageCharInfo");
    return cPtr;
  }
  public static long new_TextPageCharInfo__SWIG_2(long textPageCharInfo, TextPageCharInfo textPageCharInfo_) { return NativeEngine.copy(textPageCharInfo); }

  // PDFDoc
  public static void delete_PDFDoc(long cPtr) { NativeEngine.free(cPtr); }

  // PortfolioFolderNode
  public static long PortfolioFolderNode_SWIGUpcast(long cPtr) { return cPtr; }
  /**
   * filePath is ignored and the returned file node is not linked to this folder. getSortedSubNodes
   * reads only the stored "SortedSubNodes" field, which none of the add methods here update, so
   * the new node never appears there.
   */
  public static long PortfolioFolderNode_addFile__SWIG_0(long self, PortfolioFolderNode self_, String filePath) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("PortfolioFileNode");
  }
  /**
   * The reader callback and file name are ignored. The result is an unlinked "PortfolioFileNode"
   * handle, as with the path form.
   */
  public static long PortfolioFolderNode_addFile__SWIG_1(long self, PortfolioFolderNode self_, long fileReader, FileStreamCallback fileReader_, String fileName) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("PortfolioFileNode");
  }
  /**
   * importDoc and fileName are ignored. The returned file node is created fresh and is not
   * attached to this folder.
   */
  public static long PortfolioFolderNode_addPDFDoc(long self, PortfolioFolderNode self_, long importDoc, PDFDoc importDoc_, String fileName) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("PortfolioFileNode");
  }
  /**
   * subFolderName is ignored and the new folder node is not attached under this one. Its Name
   * field is never set, so getName on it returns the default value passed to NativeEngine.get.
   */
  public static long PortfolioFolderNode_addSubFolder(long self, PortfolioFolderNode self_, String subFolderName) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("PortfolioFolderNode");
  }
  public static long PortfolioFolderNode_getCreationDateTime(long self, PortfolioFolderNode self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.getObject(self, "CreationDateTime", "DateTime");
  }
  public static String PortfolioFolderNode_getDescription(long self, PortfolioFolderNode self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "Description", "");
  }
  public static long PortfolioFolderNode_getModifiedDateTime(long self, PortfolioFolderNode self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.getObject(self, "ModifiedDateTime", "DateTime");
  }
  public static String PortfolioFolderNode_getName(long self, PortfolioFolderNode self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "Name", "");
  }
  public static long PortfolioFolderNode_getSortedSubNodes(long self, PortfolioFolderNode self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.getObject(self, "SortedSubNodes", "PortfolioNodeArray");
  }
  public static boolean PortfolioFolderNode_isRoot(long self, PortfolioFolderNode self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "Root", false);
  }
  /**
   * Only the handle is checked: subNode is neither looked at nor removed, where a SWIG-generated
   * entry point would pass it to the native method.
   */
  public static void PortfolioFolderNode_removeSubNode(long self, PortfolioFolderNode self_, long subNode, PortfolioNode subNode_) throws PDFException { NativeEngine.check(self); }
  public static void PortfolioFolderNode_setDescription(long self, PortfolioFolderNode self_, String description) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "Description", description);
  }
  public static void delete_PortfolioFolderNode(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_PortfolioFolderNode(long other, PortfolioNode other_) { return NativeEngine.copy(other); }

  // PortfolioFileNode
  public static long PortfolioFileNode_SWIGUpcast(long cPtr) { return cPtr; }
  public static long PortfolioFileNode_getFileSpec(long self, PortfolioFileNode self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.getObject(self, "FileSpec", "FileSpec");
  }
  public static String PortfolioFileNode_getKeyName(long self, PortfolioFileNode self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "KeyName", "");
  }
  public static void delete_PortfolioFileNode(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_PortfolioFileNode(long other, PortfolioNode other_) { return NativeEngine.copy(other); }

  // SchemaFieldArray
  public static void SchemaFieldArray_add(long self, SchemaFieldArray self_, long v, SchemaField v_) { NativeEngine.elements(self).add(NativeEngine.copy(v)); }
  public static long SchemaFieldArray_getAt(long self, SchemaFieldArray self_, long index) { return NativeEngine.copy(NativeEngine.elements(self).get((int) index)); }
  public static long SchemaFieldArray_getSize(long self, SchemaFieldArray self_) { return NativeEngine.elements(self).size(); }
  public static void SchemaFieldArray_insertAt(long self, SchemaFieldArray self_, long index, long v, SchemaField v_) { NativeEngine.elements(self).add((int) index, NativeEngine.copy(v)); }
  public static void SchemaFieldArray_removeAll(long self, SchemaFieldArray self_) { NativeEngine.elements(self).clear(); }
  public static void SchemaFieldArray_removeAt(long self, SchemaFieldArray self_, long index) { NativeEngine.elements(self).remove((int) index); }
  public static void delete_SchemaFieldArray(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_SchemaFieldArray__SWIG_0() {
    long cPtr = NativeEngine.create("SchemaFieldArray");
    return cPtr;
  }
  public static long new_SchemaFieldArray__SWIG_1(long other, SchemaFieldArray other_) { return NativeEngine.copy(other); }

  // PDFPage
  public static long PDFPage_SWIGUpcast(long cPtr) { return cPtr; }
  public static long PDFPage_getDisplayMatrix(long self, PDFPage self_, int left, int top, int width, int height, int rotate) throws PDFException {
    NativeEngine.check(self);
    float w = NativeEngine.get(self, "Width", 0f);
    float h = NativeEngine.get(self, "Height", 0f);
    // Page space has its origin bottom-left with y up; the device rectangle has it top-left with y
    // down. rotate turns the page clockwise in quarter turns.
    switch (rotate & 3) {
      case 1:
        return NativeEngine.matrix(0, height / w, width / h, 0, left, top);
      case 2:
        return NativeEngine.matrix(-width / w, 0, 0, height / h, left + width, top);
      case 3:
        return NativeEngine.matrix(0, -height / w, -width / h, 0, left + width, top + height);
      default:
        return NativeEngine.matrix(width / w, 0, 0, -height / h, left, top + height);
    }
  }
  public static float PDFPage_getHeight(long self, PDFPage self_) { return NativeEngine.get(self, "Height", 0f); }
  public static int PDFPage_getIndex(long self, PDFPage self_) { return NativeEngine.get(self, "Index", 0); }
  public static float PDFPage_getWidth(long self, PDFPage self_) { return NativeEngine.get(self, "Width", 0f); }
  public static boolean PDFPage_isEmpty(long self, PDFPage self_) { return !NativeEngine.exists(self); }
  public static void delete_PDFPage(long cPtr) { NativeEngine.free(cPtr); }
}
