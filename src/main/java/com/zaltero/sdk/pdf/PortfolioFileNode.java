package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;

/**
 * A portfolio node that refers to one embedded file; it keeps its own derived handle alongside the
 * base node handle.
 */
public class PortfolioFileNode extends PortfolioNode {
  private transient long swigCPtr;

  public PortfolioFileNode(long cPtr, boolean cMemoryOwn) {
    super(PDFModuleJNI.PortfolioFileNode_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PortfolioFileNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the file-node handle first, then PortfolioNode and Base release theirs in turn, from the
   * most derived class up.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PDFModuleJNI.delete_PortfolioFileNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  /**
   * Get the file specification object from a portfolio file node.
   *
   * @return Refer to the file specification object.
   */
  public FileSpec getFileSpec() throws PDFException {
    // Each call wraps a new owning FileSpec handle.
    return new FileSpec(PDFModuleJNI.PortfolioFileNode_getFileSpec(swigCPtr, this), true);
  }

  /**
   * Get the key name of the file specification from a portfolio file node.
   *
   * @return Refer to the specified key name.
   */
  public String getKeyName() throws PDFException {
    return PDFModuleJNI.PortfolioFileNode_getKeyName(swigCPtr, this);
  }

  /**
   * Construct a portfolio file node from a portfolio node.
   *
   * @param other [in] A {@link PortfolioNode} object specifying the source {@link PortfolioNode} object.
   */
  public PortfolioFileNode(PortfolioNode other) {
    // Builds a file node from a general node, for example one taken from PortfolioNodeArray.getAt;
    // whether other really is a file node is left to the native side.
    this(PDFModuleJNI.new_PortfolioFileNode(PortfolioNode.getCPtr(other), other), true);
  }

}
