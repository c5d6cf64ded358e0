package com.zaltero.sdk.common.fxcrt;

/**
 * Director base class for reading a file block by block; subclasses override getSize, readBlock and release.
 */
public class FileReaderCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public FileReaderCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FileReaderCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * On an owned instance this throws before the handle is zeroed. A borrowed instance just drops
   * its handle.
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
    return FXCRTModuleJNI.FileReaderCallback_getSize(swigCPtr, this);
  }

  /**
   * Reads size bytes starting at offset into buffer; false when the range cannot be read.
   */
  public boolean readBlock(byte[] buffer, int offset, long size) {
    return FXCRTModuleJNI.FileReaderCallback_readBlock(swigCPtr, this, buffer, offset, size);
  }

  public void release() {
    FXCRTModuleJNI.FileReaderCallback_release(swigCPtr, this);
  }

  public FileReaderCallback() {
    // Owned from the start, so delete on an instance made this way throws instead of freeing.
    this(FXCRTModuleJNI.new_FileReaderCallback(), true);
    // Links the native object back to this Java object, so the engine calls the overrides.
    FXCRTModuleJNI.FileReaderCallback_director_connect(this, swigCPtr, swigCMemOwn, false);
  }

}
