// Stand-in for the native engine entry points called by the com.zaltero.sdk.common wrappers (the
// native library is not part of this tree): handles and object fields are kept by NativeEngine,
// which says what the stand-in does.
package com.zaltero.sdk.common;

import com.zaltero.sdk.NativeEngine;
import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.fxcrt.FileReaderCallback;
import com.zaltero.sdk.common.fxcrt.FloatArray;
import com.zaltero.sdk.common.fxcrt.Matrix2D;
import com.zaltero.sdk.pdf.PDFDoc;
import java.util.ArrayList;

public class CommonModuleJNI {

  // ColorSpace
  public static long ColorSpace_SWIGUpcast(long cPtr) { return cPtr; }
  public static long ColorSpace_convertColor__SWIG_0(long self, ColorSpace self_, long color, Color color_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("Color");
  }
  public static long ColorSpace_convertColor__SWIG_1(long self, ColorSpace self_, int c, int m, int y) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("Color");
  }
  public static long ColorSpace_convertColor__SWIG_2(long self, ColorSpace self_, int c, int m, int y, int k) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("Color");
  }
  public static int ColorSpace_getColorSpaceType(long self, ColorSpace self_) { return NativeEngine.get(self, "type", 0); }
  public static int ColorSpace_getComponentCount(long self, ColorSpace self_) { return NativeEngine.get(self, "ComponentCount", 0); }
  public static ArrayList<String> ColorSpace_getComponentNames(long self, ColorSpace self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "ComponentNames", new ArrayList<>());
  }
  public static boolean ColorSpace_isEmpty(long self, ColorSpace self_) { return !NativeEngine.exists(self); }
  public static boolean ColorSpace_isSpotColorSpace(long self, ColorSpace self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "SpotColorSpace", false);
  }
  public static void delete_ColorSpace(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_ColorSpace__SWIG_0(int type) {
    long cPtr = NativeEngine.create("ColorSpace");
    NativeEngine.set(cPtr, "type", type);
    return cPtr;
  }
  public static long new_ColorSpace__SWIG_1(long cs, ColorSpace cs_) { return NativeEngine.copy(cs); }

  // PathArray
  public static void PathArray_add(long self, PathArray self_, long item, Path item_) { NativeEngine.elements(self).add(NativeEngine.copy(item)); }
  public static long PathArray_getAt(long self, PathArray self_, long index) { return NativeEngine.copy(NativeEngine.elements(self).get((int) index)); }
  public static long PathArray_getSize(long self, PathArray self_) { return NativeEngine.elements(self).size(); }
  public static void PathArray_insertAt(long self, PathArray self_, long index, long item, Path item_) { NativeEngine.elements(self).add((int) index, NativeEngine.copy(item)); }
  public static void PathArray_removeAll(long self, PathArray self_) { NativeEngine.elements(self).clear(); }
  public static void PathArray_removeAt(long self, PathArray self_, long index) { NativeEngine.elements(self).remove((int) index); }
  public static void delete_PathArray(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_PathArray__SWIG_0() {
    long cPtr = NativeEngine.create("PathArray");
    return cPtr;
  }
  public static long new_PathArray__SWIG_1(long array, PathArray array_) { return NativeEngine.copy(array); }

  // Range
  public static void Range_addSegment(long self, Range self_, int start_index, int end_index, int filter) {
    NativeEngine.elements(self).add((long) start_index);
    NativeEngine.elements(self).add((long) end_index);
    NativeEngine.elements(self).add((long) filter);
  }
  public static boolean Range_isInRange(long self, Range self_, int index) {
    java.util.List<Long> segments = NativeEngine.elements(self);
    // Segments are kept as (start, end, filter) triples; filter 1 keeps even and 2 odd indexes.
    for (int i = 0; i + 2 < segments.size(); i += 3) {
      long filter = segments.get(i + 2);
      if (index >= segments.get(i) && index <= segments.get(i + 1)
          && (filter == 0 || (filter == 1 && index % 2 == 0) || (filter == 2 && index % 2 == 1))) {
        return true;
      }
    }
    return false;
  }
  public static void delete_Range(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_Range() {
    long cPtr = NativeEngine.create("Range");
    return cPtr;
  }

  // Renderer
  public static long Renderer_SWIGUpcast(long cPtr) { return cPtr; }
  public static void Renderer_drawTextString(long self, Renderer self_, long doc, PDFDoc doc_, String text, long graph_state, GraphState graph_state_, float x, float y, long font, Font font_, float font_size, long matrix, Matrix2D matrix_, int fill_color, int stroke_color) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.recordText(self, text, x, y, NativeEngine.matrixOf(matrix), fill_color);
  }
  public static boolean Renderer_isEmpty(long self, Renderer self_) { return !NativeEngine.exists(self); }
  public static void delete_Renderer(long cPtr) { NativeEngine.free(cPtr); }

  // FontMapperCallback
  public static void FontMapperCallback_change_ownership(FontMapperCallback self, long cPtr, boolean takeOrRelease) {}
  /**
   * memOwn and weakGlobal are not passed on here. SWIG's generated connect uses both of them to
   * choose between a weak and a strong reference to the Java object.
   */
  public static void FontMapperCallback_director_connect(FontMapperCallback self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeEngine.connect(cPtr, self); }
  public static long FontMapperCallback_mapFont(long self, FontMapperCallback self_, String FaceName, boolean bold, int Charset, int Pitch_Family, int Weight, int Italic_Angle) { return NativeEngine.create("FontMapResult"); }
  public static void FontMapperCallback_release(long self, FontMapperCallback self_) {}
  public static long new_FontMapperCallback() {
    long cPtr = NativeEngine.create("FontMapperCallback");
    return cPtr;
  }

  // GraphState
  public static void GraphState_line_width_set(long self, GraphState self_, float value) { NativeEngine.set(self, "line_width", value); }
  public static void delete_GraphState(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_GraphState() {
    long cPtr = NativeEngine.create("GraphState");
    return cPtr;
  }

  // Path
  public static void delete_Path(long cPtr) { NativeEngine.free(cPtr); }

  // Color
  public static long Color_SWIGUpcast(long cPtr) { return cPtr; }
  public static long Color_convertToCMYK(long self, Color self_, int intent) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("Color");
  }
  public static long Color_convertToRGB(long self, Color self_, int intent) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.create("Color");
  }
  public static long Color_getColorSpace(long self, Color self_) { return NativeEngine.getObject(self, "ColorSpace", "ColorSpace"); }
  public static long Color_getValue(long self, Color self_) { return NativeEngine.getObject(self, "Value", "FloatArray"); }
  public static boolean Color_isEmpty(long self, Color self_) { return !NativeEngine.exists(self); }
  public static void Color_setValue(long self, Color self_, long value, FloatArray value_) throws PDFException {
    NativeEngine.check(self);
    NativeEngine.set(self, "Value", value);
  }
  public static void delete_Color(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_Color__SWIG_0() {
    long cPtr = NativeEngine.create("Color");
    return cPtr;
  }
  public static long new_Color__SWIG_1(long cs, ColorSpace cs_) {
    long cPtr = NativeEngine.create("Color");
    NativeEngine.set(cPtr, "ColorSpace", NativeEngine.copy(cs));
    return cPtr;
  }
  public static long new_Color__SWIG_2(long color, Color color_) { return NativeEngine.copy(color); }

  // DateTime
  public static void delete_DateTime(long cPtr) { NativeEngine.free(cPtr); }

  // Base
  public static void delete_Base(long cPtr) { NativeEngine.free(cPtr); }

  // FontMapResult
  public static int FontMapResult_face_index_get(long self, FontMapResult self_) { return NativeEngine.get(self, "face_index", 0); }
  public static void FontMapResult_face_index_set(long self, FontMapResult self_, int value) { NativeEngine.set(self, "face_index", value); }
  public static long FontMapResult_file_read_get(long self, FontMapResult self_) { return NativeEngine.get(self, "file_read", 0L); }
  public static void FontMapResult_file_read_set(long self, FontMapResult self_, long value, FileReaderCallback value_) { NativeEngine.set(self, "file_read", value); }
  public static void FontMapResult_set(long self, FontMapResult self_, long file_read, FileReaderCallback file_read_, int face_index) {
    NativeEngine.set(self, "file_read", file_read);
    NativeEngine.set(self, "face_index", face_index);
  }
  public static void delete_FontMapResult(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_FontMapResult__SWIG_0() {
    long cPtr = NativeEngine.create("FontMapResult");
    return cPtr;
  }
  public static long new_FontMapResult__SWIG_1(long file_read, FileReaderCallback file_read_, int face_index) {
    long cPtr = NativeEngine.create("FontMapResult");
    NativeEngine.set(cPtr, "file_read", file_read);
    NativeEngine.set(cPtr, "face_index", face_index);
    return cPtr;
  }
  public static long new_FontMapResult__SWIG_2(long info, FontMapResult info_) { return NativeEngine.copy(info); }

  // Progressive
  public static void delete_Progressive(long cPtr) { NativeEngine.free(cPtr); }

  // Font
  public static long Font_SWIGUpcast(long cPtr) { return cPtr; }
  public static int Font_getCharWidth(long self, Font self_, char unicode) {
    // Every glyph of the stand-in fonts is half an em wide.
    return 500;
  }
  public static void delete_Font(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_Font(String name, int styles, int charset, int weight) throws PDFException {
    long cPtr = NativeEngine.create("Font");
    NativeEngine.set(cPtr, "name", name);
    NativeEngine.set(cPtr, "styles", styles);
    NativeEngine.set(cPtr, "charset", charset);
    NativeEngine.set(cPtr, "weight", weight);
    return cPtr;
  }

  // RenderConfig
  public static int RenderConfig_graphics_objs_count_in_one_step_get(long self, RenderConfig self_) { return NativeEngine.get(self, "graphics_objs_count_in_one_step", 0); }
  public static void RenderConfig_graphics_objs_count_in_one_step_set(long self, RenderConfig self_, int value) { NativeEngine.set(self, "graphics_objs_count_in_one_step", value); }
  public static void RenderConfig_set(long self, RenderConfig self_, int graphics_objs_count_in_one_step) { NativeEngine.set(self, "graphics_objs_count_in_one_step", graphics_objs_count_in_one_step); }
  public static void delete_RenderConfig(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_RenderConfig__SWIG_0(int graphics_objs_count_in_one_step) {
    long cPtr = NativeEngine.create("RenderConfig");
    NativeEngine.set(cPtr, "graphics_objs_count_in_one_step", graphics_objs_count_in_one_step);
    return cPtr;
  }
  public static long new_RenderConfig__SWIG_1() {
    long cPtr = NativeEngine.create("RenderConfig");
    return cPtr;
  }
}
