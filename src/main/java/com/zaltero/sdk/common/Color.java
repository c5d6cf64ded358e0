/*
 * Represents a colour as a native object reached through a long handle. A colour is built from a
 * ColorSpace or copied from another colour, its component values travel as FloatArray, and
 * conversions to CMYK or RGB return new owned Color wrappers. Cleanup frees the Color level before
 * Base's.
 */
package com.zaltero.sdk.common;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.fxcrt.FloatArray;

public class Color extends Base {
  private transient long swigCPtr;

  public Color(long cPtr, boolean cMemoryOwn) {
    // Base receives the handle converted by Color_SWIGUpcast, while this class keeps the
    // unconverted handle for its own native calls.
    super(CommonModuleJNI.Color_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Color obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public Color convertToCMYK(int intent) throws PDFException {
    return new Color(CommonModuleJNI.Color_convertToCMYK(swigCPtr, this, intent), true);
  }

  public Color convertToRGB(int intent) throws PDFException {
    return new Color(CommonModuleJNI.Color_convertToRGB(swigCPtr, this, intent), true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_Color(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after the Color-level free, so Base releases its part last.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public ColorSpace getColorSpace() {
    return new ColorSpace(CommonModuleJNI.Color_getColorSpace(swigCPtr, this), true);
  }

  public FloatArray getValue() {
    return new FloatArray(CommonModuleJNI.Color_getValue(swigCPtr, this), true);
  }

  public boolean isEmpty() {
    return CommonModuleJNI.Color_isEmpty(swigCPtr, this);
  }

  public void setValue(FloatArray value) throws PDFException {
    CommonModuleJNI.Color_setValue(swigCPtr, this, FloatArray.getCPtr(value), value);
  }

  public Color() {
    this(CommonModuleJNI.new_Color__SWIG_0(), true);
  }

  public Color(ColorSpace cs) {
    this(CommonModuleJNI.new_Color__SWIG_1(ColorSpace.getCPtr(cs), cs), true);
  }

  public Color(Color color) {
    this(CommonModuleJNI.new_Color__SWIG_2(Color.getCPtr(color), color), true);
  }

}
