// Stand-in for the native engine entry points called by the com.zaltero.sdk.pdf wrappers (the
// native library is not part of this tree): handles and object fields are kept by NativeEngine,
// which says what the stand-in does.
package com.zaltero.sdk.pdf;

import android.graphics.Bitmap;
import com.zaltero.sdk.NativeEngine;
import com.zaltero.sdk.pdf.graphics.TextState;

public class FillSignModuleJNI {

  // TextFillSignObjectDataArray
  public static void TextFillSignObjectDataArray_add(long self, TextFillSignObjectDataArray self_, long data, TextFillSignObjectData data_) { NativeEngine.elements(self).add(NativeEngine.copy(data)); }
  public static long TextFillSignObjectDataArray_getAt(long self, TextFillSignObjectDataArray self_, long index) { return NativeEngine.copy(NativeEngine.elements(self).get((int) index)); }
  public static long TextFillSignObjectDataArray_getSize(long self, TextFillSignObjectDataArray self_) { return NativeEngine.elements(self).size(); }
  public static void TextFillSignObjectDataArray_insertAt(long self, TextFillSignObjectDataArray self_, long index, long val, TextFillSignObjectData val_) { NativeEngine.elements(self).add((int) index, NativeEngine.copy(val)); }
  public static void TextFillSignObjectDataArray_removeAll(long self, TextFillSignObjectDataArray self_) { NativeEngine.elements(self).clear(); }
  public static void TextFillSignObjectDataArray_removeAt(long self, TextFillSignObjectDataArray self_, long index) { NativeEngine.elements(self).remove((int) index); }
  public static void delete_TextFillSignObjectDataArray(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_TextFillSignObjectDataArray__SWIG_0() {
    long cPtr = NativeEngine.create("TextFillSignObjectDataArray");
    return cPtr;
  }
  public static long new_TextFillSignObjectDataArray__SWIG_1(long array, TextFillSignObjectDataArray array_) { return NativeEngine.copy(array); }

  // TextFillSignObject
  public static long TextFillSignObject_SWIGUpcast(long cPtr) { return cPtr; }
  public static long TextFillSignObject_getTextDataArray(long self, TextFillSignObject self_) { return NativeEngine.getObject(self, "TextDataArray", "TextFillSignObjectDataArray"); }
  public static boolean TextFillSignObject_isCombFieldMode(long self, TextFillSignObject self_) { return NativeEngine.get(self, "CombFieldMode", false); }
  public static void delete_TextFillSignObject(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_TextFillSignObject__SWIG_0(long src, FillSignObject src_) { return NativeEngine.copy(src); }
  public static long new_TextFillSignObject__SWIG_1() {
    long cPtr = NativeEngine.create("TextFillSignObject");
    return cPtr;
  }

  // FillSignObject
  public static long FillSignObject_SWIGUpcast(long cPtr) { return cPtr; }
  public static void delete_FillSignObject(long cPtr) { NativeEngine.free(cPtr); }

  // SignatureFillSignObject
  public static long SignatureFillSignObject_SWIGUpcast(long cPtr) { return cPtr; }
  public static boolean SignatureFillSignObject_isInitialsType(long self, SignatureFillSignObject self_) { return NativeEngine.get(self, "InitialsType", false); }
  public static void SignatureFillSignObject_setBitmap(long self, SignatureFillSignObject self_, Bitmap bmp) { NativeEngine.set(self, "Bitmap", bmp); }
  public static void delete_SignatureFillSignObject(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_SignatureFillSignObject__SWIG_0(long obj, FillSignObject obj_) { return NativeEngine.copy(obj); }
  public static long new_SignatureFillSignObject__SWIG_1() {
    long cPtr = NativeEngine.create("SignatureFillSignObject");
    return cPtr;
  }

  // TextFillSignObjectData
  public static long TextFillSignObjectData_SWIGUpcast(long cPtr) { return cPtr; }
  public static void TextFillSignObjectData_set(long self, TextFillSignObjectData self_, long text_state, TextState text_state_, String text) {
    NativeEngine.set(self, "text_state", text_state);
    NativeEngine.set(self, "text", text);
  }
  public static String TextFillSignObjectData_text_get(long self, TextFillSignObjectData self_) { return NativeEngine.get(self, "text", ""); }
  public static void TextFillSignObjectData_text_set(long self, TextFillSignObjectData self_, String value) { NativeEngine.set(self, "text", value); }
  public static long TextFillSignObjectData_text_state_get(long self, TextFillSignObjectData self_) { return NativeEngine.get(self, "text_state", 0L); }
  public static void TextFillSignObjectData_text_state_set(long self, TextFillSignObjectData self_, long value, TextState value_) { NativeEngine.set(self, "text_state", value); }
  public static void delete_TextFillSignObjectData(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_TextFillSignObjectData__SWIG_0(long text_state, TextState text_state_, String text) {
    long cPtr = NativeEngine.create("TextFillSignObjectData");
    NativeEngine.set(cPtr, "text_state", text_state);
    NativeEngine.set(cPtr, "text", text);
    return cPtr;
  }
  public static long new_TextFillSignObjectData__SWIG_1() {
    long cPtr = NativeEngine.create("TextFillSignObjectData");
    return cPtr;
  }
  public static long new_TextFillSignObjectData__SWIG_2(long src, TextFillSignObjectData src_) { return NativeEngine.copy(src); }
}
