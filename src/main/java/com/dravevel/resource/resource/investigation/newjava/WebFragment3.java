/*
 * Defers loading until the page is visible, using the setUserVisibleHint callback. Whichever comes
 * second, view creation or becoming visible, triggers loadUrl, and isLoaded limits that to once
 * per view.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.os.Bundle;

/**
 * 主页面的网页（页面可见时才加载）
 */
public class WebFragment3 extends WebFragment {

    private boolean isLoaded = false;

    //启动Fragment的快捷方法
    public static WebFragment3 newInstance(String url) {
        WebFragment3 fragment = new WebFragment3();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Covers the case where the page was already visible before its view existed.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        }
    }

    //页面可见：还没加载过就加载
    public void onVisible() {
        // Calls made before the view exists are ignored without setting isLoaded, so initData can
        // still load later.
        if (mWebView == null || isLoaded) {
            return;
        }
        isLoaded = true;
        loadUrl();
    }

    @Override
    public void onDestroyView() {
        // Reset so that a recreated view loads its page again.
        isLoaded = false;
        super.onDestroyView();
    }
}
