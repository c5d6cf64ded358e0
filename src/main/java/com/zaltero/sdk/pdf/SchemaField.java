/*
 * Wraps a native schema-field record, exposing its display name, key name, subtype name and
 * visibility through getters and setters that forward to PDFModuleJNI. It keeps its own native
 * address next to the upcast address held by Base. delete() frees the native record when this
 * wrapper owns it, and finalize calls delete() when the wrapper is collected.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;

public class SchemaField extends com.zaltero.sdk.common.Base {
  private transient long swigCPtr;

  public SchemaField(long cPtr, boolean cMemoryOwn) {
    // Base receives the address converted to its own type, while swigCPtr keeps the original one
    // for this class's calls.
    super(PDFModuleJNI.SchemaField_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SchemaField obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared before freeing and the address is zeroed afterwards, so a repeated
      // call frees nothing twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PDFModuleJNI.delete_SchemaField(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public String getDisplayName() throws PDFException {
    return PDFModuleJNI.SchemaField_getDisplayName(swigCPtr, this);
  }

  public String getKeyName() throws PDFException {
    return PDFModuleJNI.SchemaField_getKeyName(swigCPtr, this);
  }

  public String getSubtypeName() throws PDFException {
    return PDFModuleJNI.SchemaField_getSubtypeName(swigCPtr, this);
  }

  public boolean isEmpty() {
    return PDFModuleJNI.SchemaField_isEmpty(swigCPtr, this);
  }

  public boolean isVisible() throws PDFException {
    return PDFModuleJNI.SchemaField_isVisible(swigCPtr, this);
  }

  public void setDisplayName(String displayName) throws PDFException {
    PDFModuleJNI.SchemaField_setDisplayName(swigCPtr, this, displayName);
  }

  public void setKeyName(String keyName) throws PDFException {
    PDFModuleJNI.SchemaField_setKeyName(swigCPtr, this, keyName);
  }

  public void setSubtypeName(String subtypeName) throws PDFException {
    PDFModuleJNI.SchemaField_setSubtypeName(swigCPtr, this, subtypeName);
  }

  public void setVisibility(boolean isVisible) throws PDFException {
    PDFModuleJNI.SchemaField_setVisibility(swigCPtr, this, isVisible);
  }

  public SchemaField() {
    this(PDFModuleJNI.new_SchemaField__SWIG_0(), true);
  }

  public SchemaField(SchemaField other) {
    // Builds a new owned native record from other; a null other is sent as address 0.
    this(PDFModuleJNI.new_SchemaField__SWIG_1(SchemaField.getCPtr(other), other), true);
  }

}
