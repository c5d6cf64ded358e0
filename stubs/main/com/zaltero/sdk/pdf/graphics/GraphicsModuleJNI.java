// Stand-in for the native engine entry points called by the com.zaltero.sdk.pdf.graphics wrappers (the
// native library is not part of this tree): handles and object fields are kept by NativeEngine,
// which says what the stand-in does.
package com.zaltero.sdk.pdf.graphics;

import com.zaltero.sdk.NativeEngine;

public class GraphicsModuleJNI {

  // TextState
  public static void delete_TextState(long cPtr) { NativeEngine.free(cPtr); }

  // ColorState
  public static long ColorState_SWIGUpcast(long cPtr) { return cPtr; }
  public static long ColorState_getFillColor(long self, ColorState self_) { return NativeEngine.getObject(self, "FillColor", "Color"); }
  public static long ColorState_getStrokeColor(long self, ColorState self_) { return NativeEngine.getObject(self, "StrokeColor", "Color"); }
  public static boolean ColorState_isEmpty(long self, ColorState self_) { return !NativeEngine.exists(self); }
  public static void ColorState_setFillColor(long self, ColorState self_, long pFillColor, com.zaltero.sdk.common.Color pFillColor_) { NativeEngine.set(self, "FillColor", pFillColor); }
  public static void ColorState_setStrokeColor(long self, ColorState self_, long pStrokeColor, com.zaltero.sdk.common.Color pStrokeColor_) { NativeEngine.set(self, "StrokeColor", pStrokeColor); }
  public static void delete_ColorState(long cPtr) { NativeEngine.free(cPtr); }
  public static long new_ColorState(long src, ColorState src_) { return NativeEngine.copy(src); }
}
