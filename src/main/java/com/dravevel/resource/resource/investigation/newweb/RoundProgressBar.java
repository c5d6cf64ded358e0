/*
 * Draws a circular skip button entirely in onDraw: a translucent filled disc, a white 2 dp ring
 * and a label centred inside. Everything is sized from the view's current width and height and
 * recomputed on every draw.
 */
package com.dravevel.resource.resource.investigation.newweb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条样式的跳过按钮（启动页）
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //底色
    private final int roundColor = Color.parseColor("#66000000");
    //外圆环的颜色
    private final int roundProgressColor = Color.WHITE;
    //中间文字的颜色
    private final int textColor = Color.WHITE;
    private final String text = "跳过";

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float roundWidth = 2 * density;
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Half the stroke width is subtracted so the ring stays inside the view, e.g. a 40 by 40
        // px view at density 2 gives centre 20, stroke 4 and radius 18.
        float radius = Math.min(centerX, centerY) - roundWidth / 2;

        //画底色圆（实心）
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(roundColor);
        // The disc and the ring share one radius, so the ring is centred on the disc's edge.
        canvas.drawCircle(centerX, centerY, radius, paint);

        //画外圆环
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundProgressColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        //画中间文字
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // Text size scales with the circle, e.g. radius 18 gives 12.6 px text.
        paint.setTextSize(radius * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are vertically centred on centerY.
        canvas.drawText(text, centerX, centerY - (fm.ascent + fm.descent) / 2, paint);
    }
}
