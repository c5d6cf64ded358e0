/*
 * A Scroller whose every scroll lasts mDuration milliseconds: both startScroll overloads drop the
 * caller's duration, or the lack of one, and pass mDuration instead.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.content.Context;
import android.widget.Scroller;

/**
 * ViewPager 切换页面时使用固定的滑动时长
 */
public class FixedSpeedScroller extends Scroller {

    /**
     * Applied by both overloads, so every scroll takes 300 ms regardless of distance.
     */
    private int mDuration = 300;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
