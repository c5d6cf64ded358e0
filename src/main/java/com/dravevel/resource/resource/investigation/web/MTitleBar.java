/*
 * Builds a title bar in code: a vertical LinearLayout holding a fixed-height RelativeLayout row
 * and a divider beneath it. The row has a left text with an optional icon, a hidden close icon to
 * its right, a centred title over a hidden subtitle, and a right-aligned strip of action buttons.
 * The setters only change existing child views, except addAction, which appends a new button. The
 * divider has no colour until setDividerColor is called, so it does not show by default.
 */
package com.dravevel.resource.resource.investigation.web;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页标题栏：左边返回，返回旁的关闭图标（setTitle2），中间标题/副标题，右边操作按钮，底部分割线
 */
public class MTitleBar extends LinearLayout {

    /**
     * Row height in dp, converted by dp() when added, so at density 2.0 it is 96 px.
     */
    private static final int TITLE_HEIGHT = 48;//dp

    private TextView mLeftText;
    private ImageView mCenterLeftImage;
    private TextView mTitleText;
    private TextView mSubTitleText;
    private LinearLayout mRightLayout;
    private View mDividerView;
    /**
     * Holds every button made by addAction so that setActionTextColor can recolour them later.
     */
    private List<TextView> mActionViews = new ArrayList<>();
    /**
     * null means no action colour has been set yet, and addAction then keeps the TextView's
     * default colour.
     */
    private Integer mActionTextColor = null;

    public MTitleBar(Context context) {
        super(context);
        init(context);
    }

    public MTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        RelativeLayout content = new RelativeLayout(context);

        mLeftText = new TextView(context);
        // A generated id is needed because the close icon's RIGHT_OF rule refers to this view.
        mLeftText.setId(View.generateViewId());
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(dp(12), 0, dp(8), 0);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        content.addView(mLeftText, leftParams);

        mCenterLeftImage = new ImageView(context);
        mCenterLeftImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mCenterLeftImage.setPadding(dp(4), 0, dp(4), 0);
        mCenterLeftImage.setVisibility(GONE);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(dp(32), ViewGroup.LayoutParams.MATCH_PARENT);
        closeParams.addRule(RelativeLayout.RIGHT_OF, mLeftText.getId());
        content.addView(mCenterLeftImage, closeParams);

        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(VERTICAL);
        centerLayout.setGravity(Gravity.CENTER);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleText.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setGravity(Gravity.CENTER);
        centerLayout.addView(mTitleText);
        mSubTitleText = new TextView(context);
        mSubTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mSubTitleText.setSingleLine(true);
        mSubTitleText.setVisibility(GONE);
        centerLayout.addView(mSubTitleText);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Equal 96 dp margins on both sides keep the title clear of the side views and centred on
        // the whole bar.
        centerParams.leftMargin = dp(96);
        centerParams.rightMargin = dp(96);
        content.addView(centerLayout, centerParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        content.addView(mRightLayout, rightParams);

        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(TITLE_HEIGHT)));

        mDividerView = new View(context);
        // The divider is 1 px, not 1 dp, so it stays one pixel thick at every density.
        addView(mDividerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Converts dp to px and truncates, so 12 dp at density 2.75 gives 33 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 沉浸式状态栏：顶部留出状态栏高度
     */
    public void setImmersive(boolean immersive) {
        int top = 0;
        if (immersive) {
            // Looks up the system status bar height by name; if the resource is missing, top stays
            // 0 and no space is added.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                top = getResources().getDimensionPixelSize(resourceId);
            }
        }
        // Only the top padding changes, so calling with false removes the space again.
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setLeftClickListener(OnClickListener l) {
        mLeftText.setOnClickListener(l);
    }

    public void setCenterLeftClickListener(OnClickListener l) {
        mCenterLeftImage.setOnClickListener(l);
    }

    public void setLeftImageResource(int resId) {
        // The icon is the left compound drawable of the same TextView that gets the click
        // listener, so icon and text share one tap target.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    /**
     * 标题，并在返回旁显示关闭图标
     */
    public void setTitle2(int icon, String title) {
        // Unlike setTitle, this also shows the close icon, and nothing in this class hides it
        // again.
        mCenterLeftImage.setImageResource(icon);
        mCenterLeftImage.setVisibility(VISIBLE);
        mTitleText.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setSubTitleColor(int color) {
        mSubTitleText.setTextColor(color);
    }

    public void setDividerColor(int color) {
        mDividerView.setBackgroundColor(color);
    }

    /**
     * The colour applies to buttons already added and is remembered for buttons added later.
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
        for (TextView view : mActionViews) {
            view.setTextColor(color);
        }
    }

    public void addAction(final TextAction action) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setText(action.getText());
        // A drawable of 0 means no icon, which gives a text-only button.
        if (action.getDrawable() != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(action.getDrawable(), 0, 0, 0);
        }
        if (mActionTextColor != null) {
            view.setTextColor(mActionTextColor);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Buttons are appended left to right in call order, and this class offers no way to remove
        // them.
        mActionViews.add(view);
        mRightLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 标题栏右边的按钮：文字和图标
     */
    public abstract static class TextAction {
        private final String mText;
        private final int mDrawable;

        public TextAction(String text, int drawable) {
            mText = text;
            mDrawable = drawable;
        }

        public String getText() {
            return mText;
        }

        public int getDrawable() {
            return mDrawable;
        }

        /**
         * Subclasses supply the click behaviour, and addAction's listener passes in the TextView
         * that was tapped.
         */
        public abstract void performAction(View view);
    }
}
