/*
 * A WebView that overlays a 3 dp progress bar along its top edge. Page progress drives
 * setProgress, which shows the bar while loading and hides it at 100. While setLoading(true) is in
 * effect, the bar keeps updating but stays hidden.
 */
package com.dravevel.resource.resource.investigation.newutils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView 带顶部加载进度条（WebViewProgressBarForDaq）
 */
public class ProgressWebViewForX5 extends WebView {

    private WebViewProgressBarForDaq progressBar;
    //下拉刷新正在加载时不显示进度条
    private boolean isLoading = false;

    public ProgressWebViewForX5(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebViewForX5(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        progressBar = new WebViewProgressBarForDaq(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        // Added as a child of the WebView itself with top gravity, so it sits over the page.
        addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        // Hidden until the first progress value below 100 arrives.
        progressBar.setVisibility(View.GONE);
    }

    public void setProgress(int newProgress) {
        if (newProgress >= 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            // While isLoading is set the bar value still updates, but the bar stays hidden.
            if (!isLoading) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        // Turning loading off does not show the bar; it reappears on the next progress update
        // below 100.
        if (loading) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
