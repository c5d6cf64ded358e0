package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Base;

/**
 * PDF portfolio class.
 */
public class Portfolio extends Base {
  private transient long swigCPtr;

  public Portfolio(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast handle and this class keeps the derived one, so each level
    // frees only its own handle.
    super(PDFModuleJNI.Portfolio_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Portfolio obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees this level's native object first, then lets Base release its own handle; changing that
   * order would mean Base releases before this class does.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // swigCMemOwn is inherited from Base and shared with it, so clearing it here also stops
        // super.delete from freeing the object.
        swigCMemOwn = false;
        PDFModuleJNI.delete_Portfolio(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  /**
   * Values returned by getInitialViewMode and accepted by setInitialViewMode.
   */
  public final static int e_InitialViewUnknownMode = 0;
  public final static int e_InitialViewDetailMode = 1;
  public final static int e_InitialViewTileMode = 2;
  public final static int e_InitialViewHidden = 3;

  /**
   * Create a portfolio from a PDF document.
   *
   * @param pdfDoc [in] The PDF document for generating portfolio.
   *
   * @return Refer to the return object {@link Portfolio} representing a portfolio.
   */
  public static Portfolio createPortfolio(PDFDoc pdfDoc) throws PDFException {
    // The returned wrapper owns its native portfolio object, the same as the one built by the
    // no-argument overload.
    return new Portfolio(PDFModuleJNI.Portfolio_createPortfolio__SWIG_1(PDFDoc.getCPtr(pdfDoc), pdfDoc), true);
  }

  /**
   * Create a portfolio.
   *
   * @return Refer to the return object {@link Portfolio} representing a portfolio.
   */
  public static Portfolio createPortfolio() throws PDFException {
    return new Portfolio(PDFModuleJNI.Portfolio_createPortfolio__SWIG_0(), true);
  }

  /**
   * Whether a portfolio object is empty.
   */
  public boolean isEmpty() {
    return PDFModuleJNI.Portfolio_isEmpty(swigCPtr, this);
  }

  /**
   * Get pdf document object containing this portfolio.
   *
   * @return Refer to the pdf document object.
   */
  public PDFDoc getPortfolioPDFDoc() throws PDFException {
    // Every call returns a new owning PDFDoc wrapper, so each one should be deleted on its own.
    return new PDFDoc(PDFModuleJNI.Portfolio_getPortfolioPDFDoc(swigCPtr, this), true);
  }

  /**
   * Get the root node of the portfolio.
   *
   * @return Refer to "root" node of the portfolio.
   */
  public PortfolioNode getRootNode() throws PDFException {
    // A new owning wrapper is returned on every call; compare nodes through native calls, not by
    // Java identity.
    return new PortfolioNode(PDFModuleJNI.Portfolio_getRootNode(swigCPtr, this), true);
  }

  /**
   * Get initial file spec key name of the portfolio.
   *
   * @return Refer to initial file spec key name of the portfolio.
   */
  public String getInitialFileSpecKeyName() throws PDFException {
    return PDFModuleJNI.Portfolio_getInitialFileSpecKeyName(swigCPtr, this);
  }

  /**
   * Set initial file spec key name of the portfolio.
   *
   * @param initialFileKeyName [in] The key name of the file spec to be activated first.
   */
  public void setInitialFileSpecKeyName(String initialFileKeyName) throws PDFException {
    PDFModuleJNI.Portfolio_setInitialFileSpecKeyName(swigCPtr, this, initialFileKeyName);
  }

  /**
   * Get initial view mode of the portfolio.
   *
   * @return Refer to initial view mode of the portfolio. You can refer to this list: {@link Portfolio#e_InitialViewUnknownMode},
   * {@link Portfolio#e_InitialViewDetailMode}, {@link Portfolio#e_InitialViewTileMode}, {@link Portfolio#e_InitialViewHidden}.
   */
  public int getInitialViewMode() throws PDFException {
    return PDFModuleJNI.Portfolio_getInitialViewMode(swigCPtr, this);
  }

  /**
   * Set initial view mode of the portfolio.
   *
   * @param initiViewMode [in] The initial view mode of portfolio. You can refer to this list: {@link Portfolio#e_InitialViewUnknownMode},
   * {@link Portfolio#e_InitialViewDetailMode}, {@link Portfolio#e_InitialViewTileMode}, {@link Portfolio#e_InitialViewHidden}.
   */
  public void setInitialViewMode(int initiViewMode) throws PDFException {
    PDFModuleJNI.Portfolio_setInitialViewMode(swigCPtr, this, initiViewMode);
  }

  /**
   * Whether the portfolio is sorted in ascending order.
   */
  public boolean isSortedInAscending() throws PDFException {
    return PDFModuleJNI.Portfolio_isSortedInAscending(swigCPtr, this);
  }

  /**
   * Set sorting order of the portfolio by calling this method.
   *
   * @param isAscending [in]: <b>true</b> for ascending order, <b>false</b> otherwise.
   */
  public void setSortingOrder(boolean isAscending) throws PDFException {
    PDFModuleJNI.Portfolio_setSortingOrder(swigCPtr, this, isAscending);
  }

  /**
   * Get sorting field key name.
   *
   * @return Refer to sorted field name of the portfolio.
   */
  public String getSortingFieldKeyName() throws PDFException {
    return PDFModuleJNI.Portfolio_getSortingFieldKeyName(swigCPtr, this);
  }

  /**
   * Set sorting field key name.
   *
   * @param initialFileKeyName [in] The key name of the field.
   */
  public void setSortingFieldKeyName(String initialFileKeyName) throws PDFException {
    PDFModuleJNI.Portfolio_setSortingFieldKeyName(swigCPtr, this, initialFileKeyName);
  }

  /**
   * Get schema fields for the portfolio.
   *
   * @return Refer to the object of {@link SchemaFieldArray} containing all schema field objects for the portfolio.
   */
  public SchemaFieldArray getSchemaFields() throws PDFException {
    // Returns an owning copy wrapper; changes to it take effect only after they are passed back
    // through setSchemaFields.
    return new SchemaFieldArray(PDFModuleJNI.Portfolio_getSchemaFields(swigCPtr, this), true);
  }

  /**
   * Set schema fields for the portfolio.
   *
   * @param schemaFieldValues [in] An array of {@link SchemaField} object for setting.
   */
  public void setSchemaFields(SchemaFieldArray schemaFieldValues) throws PDFException {
    PDFModuleJNI.Portfolio_setSchemaFields(swigCPtr, this, SchemaFieldArray.getCPtr(schemaFieldValues), schemaFieldValues);
  }

  /**
   * Construct a portfolio from another portfolio.
   *
   * @param other [in] A {@link Portfolio} object specifying the source {@link Portfolio} object.
   */
  public Portfolio(Portfolio other) {
    // A null other passes a handle of 0 to the native copy constructor.
    this(PDFModuleJNI.new_Portfolio(Portfolio.getCPtr(other), other), true);
  }

}
