/*
 * Wraps a native colour space through a long handle shared with Base. It is created from an int
 * type or copied, and it reports its type, component count and component names. It converts
 * colours into itself, either from another Color or from three or four int components, and each
 * result is a new owned Color. Its delete frees the ColorSpace level first and then calls
 * Base.delete.
 */
package com.zaltero.sdk.common;

import com.zaltero.sdk.PDFException;

public class ColorSpace extends Base {
  private transient long swigCPtr;

  public ColorSpace(long cPtr, boolean cMemoryOwn) {
    super(CommonModuleJNI.ColorSpace_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ColorSpace obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public Color convertColor(Color color) throws PDFException {
    return new Color(CommonModuleJNI.ColorSpace_convertColor__SWIG_0(swigCPtr, this, Color.getCPtr(color), color), true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_ColorSpace(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public int getColorSpaceType() {
    return CommonModuleJNI.ColorSpace_getColorSpaceType(swigCPtr, this);
  }

  public int getComponentCount() {
    return CommonModuleJNI.ColorSpace_getComponentCount(swigCPtr, this);
  }

  /**
   * The names come back directly as a Java ArrayList built by the native call, with no handle or
   * wrapper.
   */
  public java.util.ArrayList<String> getComponentNames() throws PDFException {
    return CommonModuleJNI.ColorSpace_getComponentNames(swigCPtr, this);
  }

  public boolean isEmpty() {
    return CommonModuleJNI.ColorSpace_isEmpty(swigCPtr, this);
  }

  public boolean isSpotColorSpace() throws PDFException {
    return CommonModuleJNI.ColorSpace_isSpotColorSpace(swigCPtr, this);
  }

  /**
   * Three components select this overload and four select the one below; each uses its own native
   * entry point.
   */
  public Color convertColor(int c, int m, int y) throws PDFException {
    return new Color(CommonModuleJNI.ColorSpace_convertColor__SWIG_1(swigCPtr, this, c, m, y), true);
  }

  public ColorSpace(int type) {
    this(CommonModuleJNI.new_ColorSpace__SWIG_0(type), true);
  }

  public Color convertColor(int c, int m, int y, int k) throws PDFException {
    return new Color(CommonModuleJNI.ColorSpace_convertColor__SWIG_2(swigCPtr, this, c, m, y, k), true);
  }

  public ColorSpace(ColorSpace cs) {
    this(CommonModuleJNI.new_ColorSpace__SWIG_1(ColorSpace.getCPtr(cs), cs), true);
  }

  /**
   * These are compile-time constants, so their values 0 to 3 are inlined into calling code, and
   * changing one requires recompiling the callers.
   */
  public final static int e_RenderIntentPerceptual = 0;
  public final static int e_RenderIntentRelColorimetric = 1;
  public final static int e_RenderIntentSaturation = 2;
  public final static int e_RenderIntentAbsColorimetric = 3;
}
