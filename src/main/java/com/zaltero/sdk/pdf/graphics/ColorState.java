/*
 * Wraps a native color state that holds a fill color and a stroke color, built from a raw pointer
 * or as a copy of another ColorState. Getters return fresh Color wrappers marked as owning their
 * handle, and setters pass a Color pointer. delete frees this object's part before handing on to
 * Base.delete.
 */
package com.zaltero.sdk.pdf.graphics;

public class ColorState extends com.zaltero.sdk.common.Base
{
	private transient long swigCPtr;

	public ColorState(long cPtr, boolean cMemoryOwn)
	{
		super(GraphicsModuleJNI.ColorState_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ColorState obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0 )
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				GraphicsModuleJNI.delete_ColorState(swigCPtr);
			}
			// The pointer is zeroed before super.delete, so a second delete skips the native free
			// here.
			swigCPtr = 0;
		}
		super.delete();
	}

	protected void finalize()
	{
		delete();
	}

	public com.zaltero.sdk.common.Color getFillColor()
	{
		return new com.zaltero.sdk.common.Color(GraphicsModuleJNI.ColorState_getFillColor(swigCPtr, this), true);
	}

	public com.zaltero.sdk.common.Color getStrokeColor()
	{
		return new com.zaltero.sdk.common.Color(GraphicsModuleJNI.ColorState_getStrokeColor(swigCPtr, this), true);
	}

	public boolean isEmpty()
	{
		return GraphicsModuleJNI.ColorState_isEmpty(swigCPtr, this);
	}

	public void setFillColor(com.zaltero.sdk.common.Color pFillColor)
	{
		// Color.getCPtr sends a null color to the native side as pointer 0.
		GraphicsModuleJNI.ColorState_setFillColor(swigCPtr, this, com.zaltero.sdk.common.Color.getCPtr(pFillColor), pFillColor);
	}

	public void setStrokeColor(com.zaltero.sdk.common.Color pStrokeColor)
	{
		GraphicsModuleJNI.ColorState_setStrokeColor(swigCPtr, this, com.zaltero.sdk.common.Color.getCPtr(pStrokeColor), pStrokeColor);
	}

	public ColorState(ColorState src)
	{
		this(GraphicsModuleJNI.new_ColorState(ColorState.getCPtr(src), src), true);
	}

}
