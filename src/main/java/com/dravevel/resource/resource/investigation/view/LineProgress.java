/*
 * Draws a horizontal bar: a grey rounded track across the whole view and a blue rounded fill whose
 * width follows the percentage passed to setProgress.
 */
package com.dravevel.resource.resource.investigation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 直线进度条，进度 0-100
 */
public class LineProgress extends View {
    private Paint bgPaint;
    private Paint progressPaint;
    private int progress = 0;

    public LineProgress(Context context) {
        super(context);
        init();
    }

    public LineProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the paints exist before the first onDraw.
     */
    private void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#E2E2E2"));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.parseColor("#2AAFFF"));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules a redraw so the new width appears.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully rounded ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, bgPaint);
        // The fill width is width * progress / 100 in float, so a 300 px bar at 40 gets a 120 px
        // fill.
        canvas.drawRoundRect(0, 0, getWidth() * progress / 100f, getHeight(), radius, radius, progressPaint);
    }
}
