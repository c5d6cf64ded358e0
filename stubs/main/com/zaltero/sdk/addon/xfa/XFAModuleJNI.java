// Stand-in for the native engine entry points called by the com.zaltero.sdk.addon.xfa wrappers (the
// native library is not part of this tree): handles and object fields are kept by NativeEngine,
// which says what the stand-in does.
package com.zaltero.sdk.addon.xfa;

import com.zaltero.sdk.NativeEngine;

public class XFAModuleJNI {

  // WidgetChoiceOption
  public static String WidgetChoiceOption_option_label_get(long self, WidgetChoiceOption self_) { return NativeEngine.get(self, "option_label", ""); }
  public static void WidgetChoiceOption_option_label_set(long self, WidgetChoiceOption self_, String value) { NativeEngine.set(self, "option_label", value); }
  public static boolean WidgetChoiceOption_selected_get(long self, WidgetChoiceOption self_) { return NativeEngine.get(self, "selected", false); }
  public static void WidgetChoiceOption_selected_set(long self, WidgetChoiceOption self_, boolean value) { NativeEngine.set(self, "selected", value); }
  public static void WidgetChoiceOption_set(long self, WidgetChoiceOption self_, String option_label, boolean selected) {
    NativeEngine.set(self, "option_label", option_label);
    NativeEngine.set(self, "selected", selected);
  }
  public static void delete_WidgetChoiceOption(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_WidgetChoiceOption__SWIG_0() {
    long cPtr = NativeEngine.create("WidgetChoiceOption");
    return cPtr;
  }
  public static long new_WidgetChoiceOption__SWIG_1(String option_label, boolean selected) {
    long cPtr = NativeEngine.create("WidgetChoiceOption");
    NativeEngine.set(cPtr, "option_label", option_label);
    NativeEngine.set(cPtr, "selected", selected);
    return cPtr;
  }
  public static long new_WidgetChoiceOption__SWIG_2(long info, WidgetChoiceOption info_) { return NativeEngine.copy(info); }

  // WidgetChoiceOptionArray
  public static void WidgetChoiceOptionArray_add(long self, WidgetChoiceOptionArray self_, long item, WidgetChoiceOption item_) { NativeEngine.elements(self).add(NativeEngine.copy(item)); }
  public static long WidgetChoiceOptionArray_getAt(long self, WidgetChoiceOptionArray self_, long index) { return NativeEngine.copy(NativeEngine.elements(self).get((int) index)); }
  public static long WidgetChoiceOptionArray_getSize(long self, WidgetChoiceOptionArray self_) { return NativeEngine.elements(self).size(); }
  public static void WidgetChoiceOptionArray_insertAt(long self, WidgetChoiceOptionArray self_, long index, long item, WidgetChoiceOption item_) { NativeEngine.elements(self).add((int) index, NativeEngine.copy(item)); }
  public static void WidgetChoiceOptionArray_removeAll(long self, WidgetChoiceOptionArray self_) { NativeEngine.elements(self).clear(); }
  public static void WidgetChoiceOptionArray_removeAt(long self, WidgetChoiceOptionArray self_, long index) { NativeEngine.elements(self).remove((int) index); }
  public static void delete_WidgetChoiceOptionArray(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_WidgetChoiceOptionArray__SWIG_0() {
    long cPtr = NativeEngine.create("WidgetChoiceOptionArray");
    return cPtr;
  }
  public static long new_WidgetChoiceOptionArray__SWIG_1(long array, WidgetChoiceOptionArray array_) { return NativeEngine.copy(array); }
}
