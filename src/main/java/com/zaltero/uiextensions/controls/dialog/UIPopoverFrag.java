/*
 * Shows a caller's view in a popup window beside an anchor rectangle, with a triangle on the edge
 * that faces the anchor. showAtLocation and update both run layout, which sizes the window to the
 * content plus the arrow depth, puts it against the chosen side of the anchor, clamps it inside
 * the container with the edge padding, sets the margins of content and arrow, and returns a window
 * position. ArrowView draws its triangle from the side layout gives it.
 */
package com.zaltero.uiextensions.controls.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.zaltero.uiextensions.utils.AppDisplay;
import com.zaltero.uiextensions.utils.SystemUiHelper;

/**
 * Popover: a content view beside an anchor rect with an arrow pointing at it. The side is one of
 * LEFT, TOP, RIGHT, BOTTOM (where the popover opens, relative to the anchor); the popover is kept
 * inside the container, paddingEdge away from its edges.
 */
public class UIPopoverFrag extends PopupWindow {
    /**
     * Side values, also read by ArrowView; the position and drawing switches handle any other
     * value in their BOTTOM branch.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private FragmentActivity mActivity;
    private FrameLayout mRootView;
    private ArrowView mArrowView;
    private View mContentView;
    /**
     * Arrow depth in pixels; the arrow view is a square twice this size, and the popup grows by
     * this depth along the arrow's axis.
     */
    private int mArrowSize;
    private int mSide = BOTTOM;
    private int mPadding;
    private boolean mAutoResetSystemUi;

    /**
     * focusable: the popover takes key input; modal: taps outside it do not dismiss it.
     */
    public static UIPopoverFrag create(FragmentActivity act, View contentView, boolean focusable, boolean modal) {
        return new UIPopoverFrag(act, contentView, focusable, modal);
    }

    private UIPopoverFrag(FragmentActivity act, View contentView, boolean focusable, boolean modal) {
        super(act);
        mActivity = act;
        mContentView = contentView;
        mArrowSize = AppDisplay.dp2px(8);
        mRootView = new FrameLayout(act);
        mArrowView = new ArrowView(act);
        // Added before the content, so where the arrow's square overlaps the content, the content
        // is drawn on top.
        mRootView.addView(mArrowView, new FrameLayout.LayoutParams(mArrowSize * 2, mArrowSize * 2));
        mRootView.addView(contentView);
        setContentView(mRootView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(focusable);
        setOutsideTouchable(!modal);
    }

    public void setAutoResetSystemUiOnShow(boolean autoResetSystemUiOnShow) {
        mAutoResetSystemUi = autoResetSystemUiOnShow;
    }

    public void setArrowColor(int color) {
        mArrowView.mPaint.setColor(color);
        mArrowView.invalidate();
    }

    public void showAtLocation(ViewGroup container, Rect anchor, int width, int height, int side, int paddingEdge) {
        mSide = side;
        mPadding = paddingEdge;
        int[] position = layout(container, anchor, width, height);
        // LEFT|TOP gravity counts the offsets from the top-left corner, matching the window
        // position layout returns.
        showAtLocation(container, Gravity.LEFT | Gravity.TOP, position[0], position[1]);
        // Hides the system bars again after showing, only when this was enabled, the reader is
        // full screen and the API level allows it.
        if (mAutoResetSystemUi && SystemUiHelper.getInstance().isFullScreen()
                && SystemUiHelper.getInstance().isAllowedHideSystemUI()) {
            SystemUiHelper.getInstance().hideSystemUI(mActivity);
        }
    }

    /**
     * Moves and resizes an open popover for a new anchor or content size, keeping the side and
     * edge padding from the last showAtLocation.
     */
    public void update(ViewGroup container, Rect anchor, int width, int height) {
        int[] position = layout(container, anchor, width, height);
        // getWidth and getHeight return the size layout has just set, so the window is resized as
        // well as moved.
        update(position[0], position[1], getWidth(), getHeight());
    }

    public void update(ViewGroup container, Rect anchor, int width, int height, int side) {
        mSide = side;
        update(container, anchor, width, height);
    }

    /**
     * Sizes the popover and places content and arrow; returns its window position.
     */
    private int[] layout(ViewGroup container, Rect anchor, int width, int height) {
        // The arrow adds its depth along the axis it points: content 200×100 with a 16px arrow
        // gives 200×116 for BOTTOM and 216×100 for RIGHT.
        boolean horizontal = mSide == LEFT || mSide == RIGHT;
        int popupWidth = width + (horizontal ? mArrowSize : 0);
        int popupHeight = height + (horizontal ? 0 : mArrowSize);
        setWidth(popupWidth);
        setHeight(popupHeight);

        int x;
        int y;
        // Puts the popup flush against the chosen side of the anchor, centred on it along the
        // other axis; BOTTOM with anchor (100,50)-(140,80) and popup width 200 gives x = 120 − 100
        // = 20, y = 80.
        switch (mSide) {
            case LEFT:
                x = anchor.left - popupWidth;
                y = anchor.centerY() - popupHeight / 2;
                break;
            case RIGHT:
                x = anchor.right;
                y = anchor.centerY() - popupHeight / 2;
                break;
            case TOP:
                x = anchor.centerX() - popupWidth / 2;
                y = anchor.top - popupHeight;
                break;
            default:
                x = anchor.centerX() - popupWidth / 2;
                y = anchor.bottom;
                break;
        }
        // Clamps into padding..container − popup − padding: container 300 wide, padding 10, popup
        // 200 allow x from 10 to 90, so 20 stays; Math.max runs last, so a popup that does not fit
        // starts at the padding.
        x = Math.max(mPadding, Math.min(x, container.getWidth() - popupWidth - mPadding));
        y = Math.max(mPadding, Math.min(y, container.getHeight() - popupHeight - mPadding));

        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(width, height);
        // RIGHT and BOTTOM put the arrow before the content, so the content is shifted by the
        // arrow depth; LEFT and TOP put it after.
        contentLp.leftMargin = mSide == RIGHT ? mArrowSize : 0;
        contentLp.topMargin = mSide == BOTTOM ? mArrowSize : 0;
        mContentView.setLayoutParams(contentLp);

        // The arrow points at the anchor's centre, on the edge facing the anchor.
        FrameLayout.LayoutParams arrowLp = (FrameLayout.LayoutParams) mArrowView.getLayoutParams();
        if (horizontal) {
            // Centres the arrow square on the anchor's vertical centre, limited to 0..popupHeight
            // − 2×arrow so the square stays inside the popup.
            arrowLp.topMargin = Math.max(0, Math.min(anchor.centerY() - y - mArrowSize, popupHeight - 2 * mArrowSize));
            // For LEFT the square starts an arrow depth inside the content's right edge, so its
            // right half, where the triangle is drawn, lies in the extra strip.
            arrowLp.leftMargin = mSide == RIGHT ? 0 : width - mArrowSize;
        } else {
            // Continuing the BOTTOM example: 120 − 20 − 16 = 84, so the square spans 84..116 and
            // its middle, 100, sits under container x 120.
            arrowLp.leftMargin = Math.max(0, Math.min(anchor.centerX() - x - mArrowSize, popupWidth - 2 * mArrowSize));
            arrowLp.topMargin = mSide == BOTTOM ? 0 : height - mArrowSize;
        }
        // ArrowView picks the half of its square to fill from this side.
        mArrowView.mSide = mSide;
        mArrowView.setLayoutParams(arrowLp);

        int[] location = new int[2];
        container.getLocationInWindow(location);
        // x and y are in container coordinates; adding the container's offset in its window gives
        // the position the popup window needs.
        return new int[]{location[0] + x, location[1] + y};
    }

    /**
     * Draws one filled triangle with its base on the square's middle line and its apex at the
     * centre of the edge facing the anchor.
     */
    private static class ArrowView extends View {
        final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Path mPath = new Path();
        int mSide = BOTTOM;

        ArrowView(Context context) {
            super(context);
            mPaint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            mPath.reset();
            switch (mSide) {
                case LEFT:
                    mPath.moveTo(w / 2, 0);
                    mPath.lineTo(w, h / 2);
                    mPath.lineTo(w / 2, h);
                    break;
                case RIGHT:
                    mPath.moveTo(w / 2, 0);
                    mPath.lineTo(0, h / 2);
                    mPath.lineTo(w / 2, h);
                    break;
                case TOP:
                    mPath.moveTo(0, h / 2);
                    mPath.lineTo(w / 2, h);
                    mPath.lineTo(w, h / 2);
                    break;
                default:
                    mPath.moveTo(0, h / 2);
                    mPath.lineTo(w / 2, 0);
                    mPath.lineTo(w, h / 2);
                    break;
            }
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
