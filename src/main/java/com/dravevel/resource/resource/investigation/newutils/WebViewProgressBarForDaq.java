/*
 * Draws a horizontal progress bar as a view. A rounded track fills the whole view, and a second
 * rounded rectangle in another color covers the left part of it in proportion to a 0–100
 * percentage. setProgress stores the value and requests a redraw.
 */
package com.dravevel.resource.resource.investigation.newutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dravevel.resource.resource.investigation.R;

public class WebViewProgressBarForDaq extends View {
    private Paint paint;
    private Paint bpaint;

    /**
     * Starts at 1 so a sliver shows before the first update. The filled width uses integer math,
     * so a view 1080 wide at progress 37 draws to 1080 * 37 / 100 = 399.
     */
    private int progress = 1;

    /**
     * This only sets the paints' stroke width; the bar's drawn height is the view's own height.
     */
    private int HEIGHT = 5;

    public WebViewProgressBarForDaq(Context context) {
        super(context);
        init(context);
    }

    public WebViewProgressBarForDaq(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {

        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(HEIGHT);
        //设置抗锯齿效果
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.bg_load_web_txt));

        bpaint = new Paint(Paint.DITHER_FLAG);
        bpaint.setStyle(Paint.Style.FILL);
        bpaint.setStrokeWidth(HEIGHT);
        //设置抗锯齿效果
        bpaint.setAntiAlias(true);
        bpaint.setColor(context.getResources().getColor(R.color.color_line_bottom));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), 20, 20, bpaint);
        canvas.drawRoundRect(0, 0, getWidth() * progress / 100, getHeight(), 20, 20, paint);
    }
}
