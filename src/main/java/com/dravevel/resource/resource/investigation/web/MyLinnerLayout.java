/*
 * A LinearLayout subclass that adds no behaviour of its own: each of its three constructors passes
 * its arguments straight to the matching LinearLayout constructor.
 */
package com.dravevel.resource.resource.investigation.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinnerLayout extends LinearLayout {

    public MyLinnerLayout(Context context) {
        super(context);
    }

    public MyLinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
