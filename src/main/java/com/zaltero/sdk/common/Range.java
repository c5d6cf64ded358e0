package com.zaltero.sdk.common;

/**
 * Set of index segments, e.g. page indexes. A segment's filter keeps all (0), only even (1) or only odd (2) indexes of it.
 */
public class Range {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Range(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Range obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CommonModuleJNI.delete_Range(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Starts with no segments.
   */
  public Range() {
    this(CommonModuleJNI.new_Range(), true);
  }

  /**
   * Adds the indexes from start_index to end_index, both included, that pass filter.
   */
  public void addSegment(int start_index, int end_index, int filter) {
    // Example: segment 0 to 5 holds 0, 2 and 4 with filter 1, and 1, 3 and 5 with filter 2.
    CommonModuleJNI.Range_addSegment(swigCPtr, this, start_index, end_index, filter);
  }

  /**
   * True when index lies in an added segment and passes that segment's filter.
   */
  public boolean isInRange(int index) {
    return CommonModuleJNI.Range_isInRange(swigCPtr, this, index);
  }

}
