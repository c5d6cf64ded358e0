/*
 * Wraps a native list of schema fields with add, insert, remove, size and indexed access, each
 * forwarded to PDFModuleJNI with the list's address; delete() or finalization frees the list when
 * this wrapper owns it.
 */
package com.zaltero.sdk.pdf;

public class SchemaFieldArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SchemaFieldArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SchemaFieldArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(SchemaField v) {
    // The field goes in as its native address, 0 for null, together with its wrapper.
    PDFModuleJNI.SchemaFieldArray_add(swigCPtr, this, SchemaField.getCPtr(v), v);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PDFModuleJNI.delete_SchemaFieldArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public SchemaField getAt(long index) {
    // Each call wraps the returned element as a separate SchemaField with ownership true, which
    // frees its native value through its own delete() or finalization.
    return new SchemaField(PDFModuleJNI.SchemaFieldArray_getAt(swigCPtr, this, index), true);
  }

  public long getSize() {
    return PDFModuleJNI.SchemaFieldArray_getSize(swigCPtr, this);
  }

  public void insertAt(long index, SchemaField v) {
    PDFModuleJNI.SchemaFieldArray_insertAt(swigCPtr, this, index, SchemaField.getCPtr(v), v);
  }

  public void removeAll() {
    PDFModuleJNI.SchemaFieldArray_removeAll(swigCPtr, this);
  }

  public void removeAt(long index) {
    PDFModuleJNI.SchemaFieldArray_removeAt(swigCPtr, this, index);
  }

  public SchemaFieldArray() {
    this(PDFModuleJNI.new_SchemaFieldArray__SWIG_0(), true);
  }

  public SchemaFieldArray(SchemaFieldArray other) {
    this(PDFModuleJNI.new_SchemaFieldArray__SWIG_1(SchemaFieldArray.getCPtr(other), other), true);
  }

}
