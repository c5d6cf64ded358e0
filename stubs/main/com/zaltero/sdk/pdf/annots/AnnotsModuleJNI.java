// Stand-in for the native engine entry points called by the com.zaltero.sdk.pdf.annots wrappers (the
// native library is not part of this tree): handles and object fields are kept by NativeEngine,
// which says what the stand-in does.
package com.zaltero.sdk.pdf.annots;

import com.zaltero.sdk.NativeEngine;
import com.zaltero.sdk.PDFException;

/**
 * Maps each annotation entry point onto NativeEngine handles. Deletes free the handle, SWIGUpcast
 * returns the same handle and copy constructors copy it. Fields are read and written by name.
 */
public class AnnotsModuleJNI {

  // Annot
  public static long Annot_SWIGUpcast(long cPtr) { return cPtr; }
  public static void delete_Annot(long cPtr) { NativeEngine.free(cPtr); }

  // Note
  public static long Note_SWIGUpcast(long cPtr) { return cPtr; }
  public static void delete_Note(long cPtr) { NativeEngine.free(cPtr); }

  // Markup
  public static long Markup_SWIGUpcast(long cPtr) { return cPtr; }
  public static void delete_Markup(long cPtr) { NativeEngine.free(cPtr); }

  // RichMedia
  public static long RichMedia_SWIGUpcast(long cPtr) { return cPtr; }
  public static long RichMedia_getFileSpec(long self, RichMedia self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.getObject(self, "FileSpec", "FileSpec");
  }
  /**
   * Empty body: destPath is ignored and no media file is written.
   */
  public static void RichMedia_saveMediaFile(long self, RichMedia self_, String destPath) {}
  public static void delete_RichMedia(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_RichMedia__SWIG_0() {
    long cPtr = NativeEngine.create("RichMedia");
    return cPtr;
  }
  /**
   * Copies the given annotation handle as is, with no check that it is a rich media annotation;
   * new_Sound__SWIG_1 does the same.
   */
  public static long new_RichMedia__SWIG_1(long annot, Annot annot_) { return NativeEngine.copy(annot); }

  // NoteArray
  public static void NoteArray_add(long self, NoteArray self_, long pNote, Note pNote_) { NativeEngine.elements(self).add(NativeEngine.copy(pNote)); }
  public static long NoteArray_getAt(long self, NoteArray self_, long nIndex) { return NativeEngine.copy(NativeEngine.elements(self).get((int) nIndex)); }
  public static long NoteArray_getSize(long self, NoteArray self_) { return NativeEngine.elements(self).size(); }
  public static void NoteArray_insertAt(long self, NoteArray self_, long nIndex, long pNote, Note pNote_) { NativeEngine.elements(self).add((int) nIndex, NativeEngine.copy(pNote)); }
  public static void NoteArray_removeAll(long self, NoteArray self_) { NativeEngine.elements(self).clear(); }
  public static void NoteArray_removeAt(long self, NoteArray self_, long nIndex) { NativeEngine.elements(self).remove((int) nIndex); }
  public static void delete_NoteArray(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_NoteArray__SWIG_0() {
    long cPtr = NativeEngine.create("NoteArray");
    return cPtr;
  }
  public static long new_NoteArray__SWIG_1(long src, NoteArray src_) { return NativeEngine.copy(src); }

  // RichTextStyle
  public static long RichTextStyle_font_get(long self, RichTextStyle self_) { return NativeEngine.get(self, "font", 0L); }
  public static void RichTextStyle_font_set(long self, RichTextStyle self_, long value, com.zaltero.sdk.common.Font value_) { NativeEngine.set(self, "font", value); }
  public static boolean RichTextStyle_is_bold_get(long self, RichTextStyle self_) { return NativeEngine.get(self, "is_bold", false); }
  public static void RichTextStyle_is_bold_set(long self, RichTextStyle self_, boolean value) { NativeEngine.set(self, "is_bold", value); }
  public static boolean RichTextStyle_is_italic_get(long self, RichTextStyle self_) { return NativeEngine.get(self, "is_italic", false); }
  public static void RichTextStyle_is_italic_set(long self, RichTextStyle self_, boolean value) { NativeEngine.set(self, "is_italic", value); }
  public static boolean RichTextStyle_is_strikethrough_get(long self, RichTextStyle self_) { return NativeEngine.get(self, "is_strikethrough", false); }
  public static void RichTextStyle_is_strikethrough_set(long self, RichTextStyle self_, boolean value) { NativeEngine.set(self, "is_strikethrough", value); }
  public static boolean RichTextStyle_is_underline_get(long self, RichTextStyle self_) { return NativeEngine.get(self, "is_underline", false); }
  public static void RichTextStyle_is_underline_set(long self, RichTextStyle self_, boolean value) { NativeEngine.set(self, "is_underline", value); }
  public static int RichTextStyle_mark_style_get(long self, RichTextStyle self_) { return NativeEngine.get(self, "mark_style", 0); }
  public static void RichTextStyle_mark_style_set(long self, RichTextStyle self_, int value) { NativeEngine.set(self, "mark_style", value); }
  public static void RichTextStyle_set(long self, RichTextStyle self_, long font, com.zaltero.sdk.common.Font font_, float text_size, int text_color, int text_alignment, boolean is_bold, boolean is_italic, boolean is_underline, boolean is_strikethrough, int mark_style) {
    NativeEngine.set(self, "font", font);
    NativeEngine.set(self, "text_size", text_size);
    NativeEngine.set(self, "text_color", text_color);
    NativeEngine.set(self, "text_alignment", text_alignment);
    NativeEngine.set(self, "is_bold", is_bold);
    NativeEngine.set(self, "is_italic", is_italic);
    NativeEngine.set(self, "is_underline", is_underline);
    NativeEngine.set(self, "is_strikethrough", is_strikethrough);
    NativeEngine.set(self, "mark_style", mark_style);
  }
  public static int RichTextStyle_text_alignment_get(long self, RichTextStyle self_) { return NativeEngine.get(self, "text_alignment", 0); }
  public static void RichTextStyle_text_alignment_set(long self, RichTextStyle self_, int value) { NativeEngine.set(self, "text_alignment", value); }
  public static int RichTextStyle_text_color_get(long self, RichTextStyle self_) { return NativeEngine.get(self, "text_color", 0); }
  public static void RichTextStyle_text_color_set(long self, RichTextStyle self_, int value) { NativeEngine.set(self, "text_color", value); }
  public static float RichTextStyle_text_size_get(long self, RichTextStyle self_) { return NativeEngine.get(self, "text_size", 0f); }
  public static void RichTextStyle_text_size_set(long self, RichTextStyle self_, float value) { NativeEngine.set(self, "text_size", value); }
  public static void delete_RichTextStyle(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_RichTextStyle__SWIG_0(long font, com.zaltero.sdk.common.Font font_, float text_size, int text_color, int text_alignment, boolean is_bold, boolean is_italic, boolean is_underline, boolean is_strikethrough, int mark_style) {
    long cPtr = NativeEngine.create("RichTextStyle");
    NativeEngine.set(cPtr, "font", font);
    NativeEngine.set(cPtr, "text_size", text_size);
    NativeEngine.set(cPtr, "text_color", text_color);
    NativeEngine.set(cPtr, "text_alignment", text_alignment);
    NativeEngine.set(cPtr, "is_bold", is_bold);
    NativeEngine.set(cPtr, "is_italic", is_italic);
    NativeEngine.set(cPtr, "is_underline", is_underline);
    NativeEngine.set(cPtr, "is_strikethrough", is_strikethrough);
    NativeEngine.set(cPtr, "mark_style", mark_style);
    return cPtr;
  }
  public static long new_RichTextStyle__SWIG_1() {
    long cPtr = NativeEngine.create("RichTextStyle");
    return cPtr;
  }
  public static long new_RichTextStyle__SWIG_2(long src, RichTextStyle src_) { return NativeEngine.copy(src); }

  // Sound
  public static long Sound_SWIGUpcast(long cPtr) { return cPtr; }
  public static int Sound_getBits(long self, Sound self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "Bits", 0);
  }
  public static int Sound_getChannelCount(long self, Sound self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "ChannelCount", 0);
  }
  public static String Sound_getCompressionFormat(long self, Sound self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "CompressionFormat", "");
  }
  public static long Sound_getFileSpec(long self, Sound self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.getObject(self, "FileSpec", "FileSpec");
  }
  public static int Sound_getSampleEncodingFormat(long self, Sound self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "SampleEncodingFormat", 0);
  }
  public static float Sound_getSamplingRate(long self, Sound self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.get(self, "SamplingRate", 0f);
  }
  public static long Sound_getSoundStream(long self, Sound self_) throws PDFException {
    NativeEngine.check(self);
    return NativeEngine.getObject(self, "SoundStream", "PDFStream");
  }
  public static void delete_Sound(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_Sound__SWIG_0() {
    long cPtr = NativeEngine.create("Sound");
    return cPtr;
  }
  public static long new_Sound__SWIG_1(long annot, Annot annot_) { return NativeEngine.copy(annot); }
}
