/*
 * Mirrors a native text style record in which each getter and setter reads or writes one native
 * field through AnnotsModuleJNI. set and the nine-argument constructor fill every field in a
 * single call. The shown constructors create owning instances, and delete frees the native record
 * once, with finalize as a fallback.
 */
package com.zaltero.sdk.pdf.annots;

public class RichTextStyle
{
	private transient long swigCPtr;
	/**
	 * delete frees the native record only while this is true, and it clears the flag first so the
	 * free happens at most once.
	 */
	protected transient boolean swigCMemOwn;

	public RichTextStyle(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(RichTextStyle obj)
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
				AnnotsModuleJNI.delete_RichTextStyle(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize()
	{
		delete();
	}

	public com.zaltero.sdk.common.Font getFont()
	{
		long cPtr = AnnotsModuleJNI.RichTextStyle_font_get(swigCPtr, this);
		// A native pointer of 0 yields null. Otherwise the Font wrapper is created with its
		// ownership flag false, unlike the owned objects the constructors here produce.
		return (cPtr == 0) ? null : new com.zaltero.sdk.common.Font(cPtr, false);
	}

	public boolean getIs_bold()
	{
		return AnnotsModuleJNI.RichTextStyle_is_bold_get(swigCPtr, this);
	}

	public boolean getIs_italic()
	{
		return AnnotsModuleJNI.RichTextStyle_is_italic_get(swigCPtr, this);
	}

	public boolean getIs_strikethrough()
	{
		return AnnotsModuleJNI.RichTextStyle_is_strikethrough_get(swigCPtr, this);
	}

	public boolean getIs_underline()
	{
		return AnnotsModuleJNI.RichTextStyle_is_underline_get(swigCPtr, this);
	}

	public int getMark_style()
	{
		return AnnotsModuleJNI.RichTextStyle_mark_style_get(swigCPtr, this);
	}

	public int getText_alignment()
	{
		return AnnotsModuleJNI.RichTextStyle_text_alignment_get(swigCPtr, this);
	}

	public int getText_color()
	{
		return AnnotsModuleJNI.RichTextStyle_text_color_get(swigCPtr, this);
	}

	public float getText_size()
	{
		return AnnotsModuleJNI.RichTextStyle_text_size_get(swigCPtr, this);
	}

	public void set(com.zaltero.sdk.common.Font font, float text_size, int text_color, int text_alignment, boolean is_bold, boolean is_italic, boolean is_underline, boolean is_strikethrough, int mark_style)
	{
		// Sets all nine fields in one native call, and a null font is passed as pointer 0 through
		// Font.getCPtr.
		AnnotsModuleJNI.RichTextStyle_set(swigCPtr, this, com.zaltero.sdk.common.Font.getCPtr(font), font, text_size, text_color, text_alignment, is_bold, is_italic, is_underline, is_strikethrough, mark_style);
	}

	public void setFont(com.zaltero.sdk.common.Font value)
	{
		// As in set, a null value reaches the native side as pointer 0.
		AnnotsModuleJNI.RichTextStyle_font_set(swigCPtr, this, com.zaltero.sdk.common.Font.getCPtr(value), value);
	}

	public void setIs_bold(boolean value)
	{
		AnnotsModuleJNI.RichTextStyle_is_bold_set(swigCPtr, this, value);
	}

	public void setIs_italic(boolean value)
	{
		AnnotsModuleJNI.RichTextStyle_is_italic_set(swigCPtr, this, value);
	}

	public void setIs_strikethrough(boolean value)
	{
		AnnotsModuleJNI.RichTextStyle_is_strikethrough_set(swigCPtr, this, value);
	}

	public void setIs_underline(boolean value)
	{
		AnnotsModuleJNI.RichTextStyle_is_underline_set(swigCPtr, this, value);
	}

	public void setMark_style(int value)
	{
		AnnotsModuleJNI.RichTextStyle_mark_style_set(swigCPtr, this, value);
	}

	public void setText_alignment(int value)
	{
		AnnotsModuleJNI.RichTextStyle_text_alignment_set(swigCPtr, this, value);
	}

	public void setText_color(int value)
	{
		AnnotsModuleJNI.RichTextStyle_text_color_set(swigCPtr, this, value);
	}

	public void setText_size(float value)
	{
		AnnotsModuleJNI.RichTextStyle_text_size_set(swigCPtr, this, value);
	}

	public RichTextStyle(com.zaltero.sdk.common.Font font, float text_size, int text_color, int text_alignment, boolean is_bold, boolean is_italic, boolean is_underline, boolean is_strikethrough, int mark_style)
	{
		// Takes its arguments in the same order as set and hands them unchanged to the native
		// constructor.
		this(AnnotsModuleJNI.new_RichTextStyle__SWIG_0(com.zaltero.sdk.common.Font.getCPtr(font), font, text_size, text_color, text_alignment, is_bold, is_italic, is_underline, is_strikethrough, mark_style), true);
	}

	public RichTextStyle()
	{
		this(AnnotsModuleJNI.new_RichTextStyle__SWIG_1(), true);
	}

	public RichTextStyle(RichTextStyle src)
	{
		// Builds a new native record from src, and a null src is sent as pointer 0.
		this(AnnotsModuleJNI.new_RichTextStyle__SWIG_2(RichTextStyle.getCPtr(src), src), true);
	}

	/**
	 * These are plain int constants valued 1 to 3. getMark_style and setMark_style also use a
	 * plain int, so no Java code here checks a value against this set.
	 */
	public static final int e_CornerMarkNone = 1;
	public static final int e_CornerMarkSuperscript = 2;
	public static final int e_CornerMarkSubscript = 3;
}
