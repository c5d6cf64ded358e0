package com.zaltero.sdk.common.fxcrt;

/**
 * Director base class for writing a file block by block; subclasses override getSize, writeBlock, flush and release.
 */
public class FileWriterCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public FileWriterCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FileWriterCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * On an owned instance this throws before the handle is zeroed. A borrowed one only drops its
   * handle, leaving the native object alone.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The native destructor is not public: an owning wrapper cannot free it from Java.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public int getSize() {
    return FXCRTModuleJNI.FileWriterCallback_getSize(swigCPtr, this);
  }

  /**
   * Writes size bytes of buffer at offset in the file.
   */
  public boolean writeBlock(byte[] buffer, int offset, long size) {
    return FXCRTModuleJNI.FileWriterCallback_writeBlock(swigCPtr, this, buffer, offset, size);
  }

  public boolean flush() {
    return FXCRTModuleJNI.FileWriterCallback_flush(swigCPtr, this);
  }

  public void release() {
    FXCRTModuleJNI.FileWriterCallback_release(swigCPtr, this);
  }

  public FileWriterCallback() {
    // Owned from the start, so delete on an instance made this way throws instead of freeing.
    this(FXCRTModuleJNI.new_FileWriterCallback(), true);
    // Links the native object back to this Java object, so the engine calls the overrides.
    FXCRTModuleJNI.FileWriterCallback_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
