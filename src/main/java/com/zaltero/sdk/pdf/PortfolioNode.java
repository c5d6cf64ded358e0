package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Base;

/**
 * Base wrapper for portfolio nodes; the file and folder subclasses upcast their own handles into
 * this one.
 */
public class PortfolioNode extends Base {
  private transient long swigCPtr;

  public PortfolioNode(long cPtr, boolean cMemoryOwn) {
    super(PDFModuleJNI.PortfolioNode_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PortfolioNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees this node's handle, then calls Base.delete; subclasses call this method after freeing
   * their own handles.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PDFModuleJNI.delete_PortfolioNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  /**
   * Values returned by getNodeType; use them to choose between the PortfolioFileNode and
   * PortfolioFolderNode constructors.
   */
  public final static int e_TypeUnknown = 0;
  public final static int e_TypeFolder = 1;
  public final static int e_TypeFile = 2;

  /**
   * Whether a node is empty.
   */
  public boolean isEmpty() {
    return PDFModuleJNI.PortfolioNode_isEmpty(swigCPtr, this);
  }

  /**
   * Get the type of a portfolio node.
   *
   * @return Refer to node type. You can refer to this list: {@link PortfolioNode#e_TypeUnknown}, {@link PortfolioNode#e_TypeFolder}, {@link PortfolioNode#e_TypeFile}.
   */
  public int getNodeType() throws PDFException {
    return PDFModuleJNI.PortfolioNode_getNodeType(swigCPtr, this);
  }

  /**
   * Construct a portfolio node from another portfolio node.
   *
   * @param other [in] A {@link PortfolioNode} object specifying the source {@link PortfolioNode} object.
   */
  public PortfolioNode(PortfolioNode other) {
    // A null other passes a handle of 0 to the native copy constructor.
    this(PDFModuleJNI.new_PortfolioNode(getCPtr(other), other), true);
  }

}
