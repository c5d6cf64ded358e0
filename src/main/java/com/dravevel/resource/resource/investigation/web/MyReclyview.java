/*
 * A RecyclerView subclass with no added behaviour. Its three constructors forward the context, the
 * XML attributes and the default style attribute to RecyclerView unchanged.
 */
package com.dravevel.resource.resource.investigation.web;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyReclyview extends RecyclerView {

    public MyReclyview(Context context) {
        super(context);
    }

    public MyReclyview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyReclyview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
