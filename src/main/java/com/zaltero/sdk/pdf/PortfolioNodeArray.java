/*
 * Holds a native array of portfolio nodes and exposes add, indexed get, insert, remove and size
 * through PDFModuleJNI, with indexes and size as long. Lifetime follows the same pattern as the
 * other wrappers: owning wrappers free the native array in delete, which finalize also calls, and
 * the pointer is zeroed afterwards.
 */
package com.zaltero.sdk.pdf;

public class PortfolioNodeArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public PortfolioNodeArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PortfolioNodeArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PDFModuleJNI.delete_PortfolioNodeArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public void add(PortfolioNode pNode) {
    PDFModuleJNI.PortfolioNodeArray_add(swigCPtr, this, PortfolioNode.getCPtr(pNode), pNode);
  }

  public long getSize() {
    return PDFModuleJNI.PortfolioNodeArray_getSize(swigCPtr, this);
  }

  public PortfolioNode getAt(long index) {
    // Each call builds a fresh wrapper that owns the native node pointer returned, so two getAt
    // calls for the same index give two wrappers, each freed on its own.
    return new PortfolioNode(PDFModuleJNI.PortfolioNodeArray_getAt(swigCPtr, this, index), true);
  }

  public void removeAll() {
    PDFModuleJNI.PortfolioNodeArray_removeAll(swigCPtr, this);
  }

  public void removeAt(long nIndex) {
    PDFModuleJNI.PortfolioNodeArray_removeAt(swigCPtr, this, nIndex);
  }

  public void insertAt(long nIndex, PortfolioNode pPageNode) {
    PDFModuleJNI.PortfolioNodeArray_insertAt(swigCPtr, this, nIndex, PortfolioNode.getCPtr(pPageNode), pPageNode);
  }

  public PortfolioNodeArray() {
    this(PDFModuleJNI.new_PortfolioNodeArray__SWIG_0(), true);
  }

  public PortfolioNodeArray(PortfolioNodeArray other) {
    this(PDFModuleJNI.new_PortfolioNodeArray__SWIG_1(getCPtr(other), other), true);
  }

}
