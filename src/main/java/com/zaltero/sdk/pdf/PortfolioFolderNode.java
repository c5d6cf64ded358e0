package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.DateTime;
import com.zaltero.sdk.common.fxcrt.FileStreamCallback;

/**
 * A portfolio node that holds sub-nodes; every node it creates comes back as a new owning wrapper.
 */
public class PortfolioFolderNode extends PortfolioNode {
  private transient long swigCPtr;

  public PortfolioFolderNode(long cPtr, boolean cMemoryOwn) {
    super(PDFModuleJNI.PortfolioFolderNode_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PortfolioFolderNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the folder-node handle first, then the PortfolioNode and Base handles.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PDFModuleJNI.delete_PortfolioFolderNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  /**
   * Get the name of a folder node.
   *
   * @return The name of the folder.
   */
  public String getName() throws PDFException {
    return PDFModuleJNI.PortfolioFolderNode_getName(swigCPtr, this);
  }

  /**
   * Get the description of a folder node.
   *
   * @return The description of the folder.
   */
  public String getDescription() throws PDFException {
    return PDFModuleJNI.PortfolioFolderNode_getDescription(swigCPtr, this);
  }

  /**
   * Set the description of a folder node.
   */
  public void setDescription(String description) throws PDFException {
    PDFModuleJNI.PortfolioFolderNode_setDescription(swigCPtr, this, description);
  }

  /**
   * Get the creation date time of a folder node.
   *
   * @return Refer to {@link DateTime} object of the creation date time of the folder node.
   */
  public DateTime getCreationDateTime() throws PDFException {
    return new DateTime(PDFModuleJNI.PortfolioFolderNode_getCreationDateTime(swigCPtr, this), true);
  }

  /**
   * Get the modification date time of a folder node.
   *
   * @return Refer to {@link DateTime} object of the modification date time of the folder node.
   */
  public DateTime getModifiedDateTime() throws PDFException {
    return new DateTime(PDFModuleJNI.PortfolioFolderNode_getModifiedDateTime(swigCPtr, this), true);
  }

  /**
   * Get all sub-nodes of a folder node.
   *
   * @return Refer to an object of {@link PortfolioNodeArray} containing the sub-nodes.
   */
  public PortfolioNodeArray getSortedSubNodes() throws PDFException {
    // The array is an owning wrapper; its elements come back as plain PortfolioNode objects and
    // must be turned into file or folder nodes with the converting constructors.
    return new PortfolioNodeArray(PDFModuleJNI.PortfolioFolderNode_getSortedSubNodes(swigCPtr, this), true);
  }

  /**
   * Create a sub-folder of a folder node.
   *
   * @param subFolderName [in] The name of the sub-folder to be created and added.
   *
   * @return Refer to the new sub-folder node object.
   */
  public PortfolioFolderNode addSubFolder(String subFolderName) throws PDFException {
    // The returned folder wrapper owns its own handle, separate from this folder's.
    return new PortfolioFolderNode(PDFModuleJNI.PortfolioFolderNode_addSubFolder(swigCPtr, this, subFolderName), true);
  }

  /**
   * Add a file to a folder node.
   *
   * @param filePath [in] The path of the file to be added.
   *
   * @return Refer to file node object which represents the added file.
   */
  public PortfolioFileNode addFile(String filePath) throws PDFException {
    return new PortfolioFileNode(PDFModuleJNI.PortfolioFolderNode_addFile__SWIG_0(swigCPtr, this, filePath), true);
  }

  /**
   * Add a file read through a callback to a folder node.
   *
   * @param fileReader [in] The callback object used to read data of the file.
   * @param fileName [in] The desired name of this file.
   *
   * @return Refer to file node object which represents the added file.
   */
  public PortfolioFileNode addFile(FileStreamCallback fileReader, String fileName) throws PDFException {
    // Both the native handle and the Java object of fileReader are passed, so the native side can
    // call back into it while reading.
    return new PortfolioFileNode(PDFModuleJNI.PortfolioFolderNode_addFile__SWIG_1(swigCPtr, this, FileStreamCallback.getCPtr(fileReader), fileReader, fileName), true);
  }

  /**
   * Import a pdf document into the portfolio.
   *
   * @param importDoc [in] The PDF document to be added.
   * @param fileName  [in] The desired name of the pdf document.
   *
   * @return The file node in this portfolio referring to the imported document.
   */
  public PortfolioFileNode addPDFDoc(PDFDoc importDoc, String fileName) throws PDFException {
    // The Java object importDoc is passed together with its handle; a null document passes a
    // handle of 0.
    return new PortfolioFileNode(PDFModuleJNI.PortfolioFolderNode_addPDFDoc(swigCPtr, this, PDFDoc.getCPtr(importDoc), importDoc, fileName), true);
  }

  /**
   * Remove a sub-node from this folder node.
   *
   * @param subNode [in] The node to be removed.
   */
  public void removeSubNode(PortfolioNode subNode) throws PDFException {
    // A null subNode passes a handle of 0 to the native remove call.
    PDFModuleJNI.PortfolioFolderNode_removeSubNode(swigCPtr, this, PortfolioNode.getCPtr(subNode), subNode);
  }

  /**
   * Whether current folder is root folder.
   *
   * @return <b>true</b> means current folder is root folder, <b>false</b> otherwise.
   */
  public boolean isRoot() throws PDFException {
    return PDFModuleJNI.PortfolioFolderNode_isRoot(swigCPtr, this);
  }

  /**
   * Construct a portfolio folder node from a portfolio node.
   *
   * @param other [in] A {@link PortfolioNode} object specifying the source {@link PortfolioNode} object.
   */
  public PortfolioFolderNode(PortfolioNode other) {
    // Builds a folder node from a general node; getNodeType tells whether other is a folder.
    this(PDFModuleJNI.new_PortfolioFolderNode(PortfolioNode.getCPtr(other), other), true);
  }

}
