/*
 * Wraps a native time range with start and end DateTime fields, read and written through
 * LTVVerifierModuleJNI. Getters wrap the native fields without ownership. The three constructors
 * create native ranges owned by this wrapper, and delete(), also called by finalize(), frees them
 * once.
 */
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.common.DateTime;

public class TimeRange {
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	public TimeRange(long cPtr, boolean bMemoryOwn) {

		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(TimeRange obj) {

		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {

		delete();
	}

	public synchronized void delete() {

		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				LTVVerifierModuleJNI.delete_TimeRange(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public DateTime getEnd_time() {

		long cPtr = LTVVerifierModuleJNI.TimeRange_end_time_get(swigCPtr, this);
		// Returns null when the native field pointer is 0. Otherwise the DateTime is non-owning
		// and is only valid while this range is alive.
		return (cPtr == 0) ? null : new DateTime(cPtr, false);
	}

	public DateTime getStart_time() {

		long cPtr = LTVVerifierModuleJNI.TimeRange_start_time_get(swigCPtr,
				this);
		return (cPtr == 0) ? null : new DateTime(cPtr, false);
	}

	public void set(DateTime startTime, DateTime endTime) {

		// Sets both ends in one native call. A null DateTime is sent as handle 0.
		LTVVerifierModuleJNI.TimeRange_set(swigCPtr, this,
				DateTime.getCPtr(startTime), startTime,
				DateTime.getCPtr(endTime), endTime);
	}

	public void setEnd_time(DateTime end_time) {

		LTVVerifierModuleJNI.TimeRange_end_time_set(swigCPtr, this,
				DateTime.getCPtr(end_time), end_time);
	}

	public void setStart_time(DateTime start_time) {

		LTVVerifierModuleJNI.TimeRange_start_time_set(swigCPtr, this,
				DateTime.getCPtr(start_time), start_time);
	}

	public TimeRange(DateTime startTime, DateTime endTime) {

		// Builds and owns a native range from the two times. Null arguments become zero handles.
		this(LTVVerifierModuleJNI.new_TimeRange__SWIG_0(
				DateTime.getCPtr(startTime), startTime,
				DateTime.getCPtr(endTime), endTime), true);
	}

	public TimeRange() {
		this(LTVVerifierModuleJNI.new_TimeRange__SWIG_1(), true);
	}

	public TimeRange(TimeRange timeRange) {
		// Copies the given range into a new owned native object. A null source is passed as handle
		// 0.
		this(LTVVerifierModuleJNI.new_TimeRange__SWIG_2(
				TimeRange.getCPtr(timeRange), timeRange), true);
	}
}
