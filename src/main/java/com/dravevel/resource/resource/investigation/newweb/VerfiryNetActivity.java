/*
 * Runs a slide puzzle check in a layout built in code. SwipeCaptchaView draws a background with a
 * cut-out and a matching piece, and a SeekBar below moves the piece sideways. Each time the puzzle
 * is built, the view calls back so the bar's maximum matches the travel width and the bar returns
 * to 0; bar progress becomes the piece's left edge. On release the activity either finishes with
 * result 2001 or resets the bar. A random image from the "list" extra, loaded with Glide, replaces
 * the generated background and rebuilds the puzzle.
 */
package com.dravevel.resource.resource.investigation.newweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Random;

/**
 * 获取短信验证码前的滑动拼图验证：拖动滑块把拼图块移到缺口处，验证通过返回 2001
 * intent 参数 list：背景图片地址（随机取一张），为空时使用本地生成的背景
 */
public class VerfiryNetActivity extends AppCompatActivity {

    private SwipeCaptchaView captchaView;
    private SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView tvTitle = new TextView(this);
        tvTitle.setText("安全验证");
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        captchaView = new SwipeCaptchaView(this);
        LinearLayout.LayoutParams lpCaptcha = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCaptcha.topMargin = pad;
        root.addView(captchaView, lpCaptcha);

        seekBar = new SeekBar(this);
        LinearLayout.LayoutParams lpSeek = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpSeek.topMargin = pad;
        root.addView(seekBar, lpSeek);

        TextView tvTip = new TextView(this);
        tvTip.setText("向右拖动滑块，完成拼图");
        tvTip.setTextColor(Color.GRAY);
        tvTip.setGravity(Gravity.CENTER);
        root.addView(tvTip, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);

        // 滑块的最大值随拼图可移动的宽度变化
        captchaView.setOnCaptchaCreated(new Runnable() {
            @Override
            public void run() {
                // Runs from createCaptcha, on first layout and after each image load, so the range
                // always matches the current width and piece size, e.g. width 900 gives pieceSize
                // 150 and max 750.
                seekBar.setMax(captchaView.getMaxSwipeValue());
                // Resetting the progress also fires onProgressChanged, which moves the piece back
                // to x 0.
                seekBar.setProgress(0);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in pixels, so it becomes the piece's left edge directly.
                captchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Checked only when the finger lifts, not while dragging.
                if (captchaView.matchCaptcha()) {
                    //验证通过
                    setResult(2001);
                    finish();
                } else {
                    Toast.makeText(VerfiryNetActivity.this, "验证失败，请重新拖动", Toast.LENGTH_SHORT).show();
                    // Returns the bar to 0 for another try; the puzzle itself is not rebuilt.
                    seekBar.setProgress(0);
                }
            }
        });

        // Without the extra, or with an empty list, the generated background from the first build
        // stays.
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null && !list.isEmpty()) {
            // nextInt(size) picks any index from 0 to size - 1.
            String url = list.get(new Random().nextInt(list.size()));
            Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Rebuilds the puzzle with a new gap position; if the view has no size yet,
                    // createCaptcha returns early and onSizeChanged builds it later with this
                    // image.
                    captchaView.setImage(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    /**
     * 拼图验证视图：背景图上挖出一个带凸凹边的缺口，拼图块随滑块水平移动
     */
    static class SwipeCaptchaView extends View {

        /**
         * Shared by gap placement, the outline's curved parts and the generated background, so
         * each build differs.
         */
        private final Random random = new Random();
        private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path captchaPath = new Path();

        /**
         * Source picture from Glide; null means the generated background is used.
         */
        private Bitmap image;
        /**
         * View-sized bitmap the puzzle is cut from, rebuilt on every createCaptcha.
         */
        private Bitmap background;
        /**
         * Same size as the view; it holds only the pixels inside captchaPath at their original
         * spot and is transparent elsewhere.
         */
        private Bitmap piece;
        /**
         * One third of the view height; the bar's travel is the width minus this.
         */
        private int pieceSize;
        /**
         * Left edge of the gap, which is where the piece must end up to match.
         */
        private int captchaX;
        private int captchaY;
        /**
         * Current left edge of the piece in pixels, set from the SeekBar.
         */
        private int swipeValue;
        private Runnable onCaptchaCreated;

        SwipeCaptchaView(Context context) {
            super(context);
            // Alpha 160 black darkens the gap area.
            shadowPaint.setColor(Color.argb(160, 0, 0, 0));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
            strokePaint.setColor(Color.WHITE);
        }

        void setOnCaptchaCreated(Runnable onCaptchaCreated) {
            this.onCaptchaCreated = onCaptchaCreated;
        }

        void setImage(Bitmap image) {
            this.image = image;
            createCaptcha();
        }

        int getMaxSwipeValue() {
            // Travel keeps the piece's square body inside the view; it is 0 before layout.
            return Math.max(0, getWidth() - pieceSize);
        }

        void setCurrentSwipeValue(int value) {
            swipeValue = value;
            invalidate();
        }

        /**
         * 拼图块左边与缺口左边相差不超过容差即为通过
         */
        boolean matchCaptcha() {
            // Tolerance is a tenth of the piece size but at least 3 px, e.g. pieceSize 150 allows
            // a miss of up to 15 px either way; before the first build piece is null and the check
            // fails.
            return piece != null && Math.abs(swipeValue - captchaX) <= Math.max(3, pieceSize / 10);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is always half the given width and the height spec is ignored, e.g. 900 wide
            // gives 450 tall.
            setMeasuredDimension(width, width / 2);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // This is the first point where width and height are known, so the first build happens
            // here.
            createCaptcha();
        }

        private void createCaptcha() {
            int w = getWidth();
            int h = getHeight();
            // Before layout there is nothing to draw onto; setImage relies on onSizeChanged
            // building the puzzle later.
            if (w <= 0 || h <= 0) {
                return;
            }
            background = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(background);
            if (image != null) {
                // A null source rect takes the whole image, which is stretched to the view without
                // keeping its aspect ratio.
                canvas.drawBitmap(image, null, new Rect(0, 0, w, h), null);
            } else {
                drawDefaultBackground(canvas, w, h);
            }

            // For a 900 by 450 view: pieceSize 150, gap 50, captchaX from 300 to 698 and captchaY
            // from 50 to 249.
            pieceSize = h / 3;
            int gap = pieceSize / 3;
            // 缺口在右半边随机位置，上边的凸起留出空间
            int minX = w / 3;
            // Leaves more than gap pixels to the right of the gap square.
            int maxX = w - pieceSize - gap - 1;
            // Math.max(1, ...) keeps the nextInt bound positive on very small views, where the
            // position then stays at its minimum.
            captchaX = minX + random.nextInt(Math.max(1, maxX - minX));
            captchaY = gap + random.nextInt(Math.max(1, h - pieceSize - 2 * gap));
            createCaptchaPath(gap);

            piece = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas pieceCanvas = new Canvas(piece);
            // Cleared first so the outline is drawn as a plain opaque shape, whatever mode an
            // earlier build left set.
            piecePaint.setXfermode(null);
            pieceCanvas.drawPath(captchaPath, piecePaint);
            // SRC_IN keeps background pixels only where the outline was drawn, which turns piece
            // into the cut-out.
            piecePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            pieceCanvas.drawBitmap(background, 0, 0, piecePaint);
            // Reset so later draws with this paint are not masked.
            piecePaint.setXfermode(null);

            // A new puzzle starts with the piece at the left edge; the callback below then syncs
            // the bar.
            swipeValue = 0;
            invalidate();
            if (onCaptchaCreated != null) {
                onCaptchaCreated.run();
            }
        }

        /**
         * 拼图块轮廓：正方形，上边和右边各有一个随机凸出或凹进的半圆
         */
        private void createCaptchaPath(int gap) {
            // The path is built at the gap's position; onDraw translates it to outline the moving
            // piece.
            float left = captchaX;
            float top = captchaY;
            float size = pieceSize;
            captchaPath.reset();
            // Clockwise from the top-left: along the top to gap, a curved part from gap to 2 *
            // gap, on to the top-right corner, down the right edge with a curved part from gap to
            // 2 * gap, then along the bottom and back up the left edge.
            captchaPath.moveTo(left, top);
            captchaPath.lineTo(left + gap, top);
            DrawHelperUtils.drawPartCircle(new PointF(left + gap, top),
                    new PointF(left + 2 * gap, top), captchaPath, random.nextBoolean());
            captchaPath.lineTo(left + size, top);
            captchaPath.lineTo(left + size, top + gap);
            DrawHelperUtils.drawPartCircle(new PointF(left + size, top + gap),
                    new PointF(left + size, top + 2 * gap), captchaPath, random.nextBoolean());
            captchaPath.lineTo(left + size, top + size);
            captchaPath.lineTo(left, top + size);
            captchaPath.close();
        }

        private void drawDefaultBackground(Canvas canvas, int w, int h) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The end hue lies 120 degrees round the colour wheel from the start, e.g. start 300
            // gives end 60.
            float hue = random.nextInt(360);
            int start = Color.HSVToColor(new float[]{hue, 0.5f, 0.9f});
            int end = Color.HSVToColor(new float[]{(hue + 120) % 360, 0.6f, 0.7f});
            paint.setShader(new LinearGradient(0, 0, w, h, start, end, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            paint.setShader(null);
            // 随机圆点，使拼图块与缺口的图案可以对上
            for (int i = 0; i < 12; i++) {
                // Alpha 120 makes the circles translucent over the gradient.
                paint.setColor(Color.HSVToColor(120, new float[]{random.nextInt(360), 0.6f, 1f}));
                // Radius runs from h/12 to just under h/12 + h/6, e.g. h 450 gives 37.5 to 111.5
                // px; Math.max keeps the nextInt bound at least 1.
                canvas.drawCircle(random.nextInt(w), random.nextInt(h), h / 12f + random.nextInt(Math.max(1, h / 6)), paint);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is drawn until the first build after layout.
            if (background == null || piece == null) {
                return;
            }
            canvas.drawBitmap(background, 0, 0, null);
            //缺口阴影
            canvas.drawPath(captchaPath, shadowPaint);
            //拼图块随滑块移动
            int dx = swipeValue - captchaX;
            // dx shifts the full-size piece bitmap so its cut-out, which sits at captchaX, moves
            // to swipeValue; at swipeValue 0 the piece starts at the left edge.
            canvas.drawBitmap(piece, dx, 0, null);
            // The translate happens inside save and restore, so the outline moves with the piece
            // without shifting later drawing.
            canvas.save();
            canvas.translate(dx, 0);
            canvas.drawPath(captchaPath, strokePaint);
            canvas.restore();
        }
    }
}
