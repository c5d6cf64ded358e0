/*
 * Decides how a WebView handles tapped links. Non-web links other than the weixin pay link are
 * dropped, the home URL reloads in place, and the pay link goes to the system as a VIEW intent.
 * Every other http or https link opens in a new WebActivity2 or WebActivity4 screen, chosen by the
 * tfwl query value. A shared instance from getInstance keeps one Context and swaps only the
 * page-finished listener, which onPageFinished notifies.
 */
package com.dravevel.resource.resource.investigation.view;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravevel.resource.resource.investigation.web.WebActivity2;
import com.dravevel.resource.resource.investigation.web.WebActivity4;

public class MyWebViewClient30 extends WebViewClient {

    public MyWebViewClient30(Context context) {
        this.context = context;
    }

    private Context context;
    private OnWebviewPageFinished onWebviewPageFinished;

    private static MyWebViewClient30 myWebViewClient;

    /**
     * The first call fixes the Context for the shared instance, and later calls ignore theirs. The
     * listener is replaced on every call, so only the latest caller hears onPageFinished.
     */
    public static MyWebViewClient30 getInstance(Context context, OnWebviewPageFinished onWebviewPageFinished) {
        if (myWebViewClient == null) {
            myWebViewClient = new MyWebViewClient30(context);
        }
        myWebViewClient.onWebviewPageFinished = onWebviewPageFinished;
        return myWebViewClient;
    }

    public MyWebViewClient30(OnWebviewPageFinished onWebviewPageFinished) {
        this.onWebviewPageFinished = onWebviewPageFinished;
    }

    public MyWebViewClient30() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        System.out.println("zb----------------->7" + url);

        // Non-http(s) schemes other than the weixin payment link are consumed without loading.
        if (!(url.startsWith("http://") || url.startsWith("https://") || url.contains("weixin://wap/pay?"))) {
            return true;
        }

        //回首页
        if (url.equals("http://portal.example/")){
            view.loadUrl(url);
            return true;
        }

        // Reads the tfwl query value; the last occurrence wins. "…?a=1&tfwl=dravevel" gives
        // "dravevel". A parameter without '=' throws, leaving tfwl empty.
        String tfwl = "";
        try {
            if (url.contains("?")) {
                String[] parser = url.split("\\?");
                String[] split = parser[1].split("\\&");
                String value = "";
                for (int i = 0; i < split.length; i++) {
                    String[] split1 = split[i].split("\\=");
                    if (split1[0].equals("tfwl")) {
                        value = split1[1];
                    }
                }
                tfwl = value;
            }
        } catch (Exception e) {

        }

        // The system picks the app that handles the link. With none installed, the
        // ActivityNotFoundException is caught, and the link counts as handled either way.
        if (url.contains("weixin://wap/pay?")) {
            Intent tishi = new Intent();
            tishi.setAction("android.intent.action.VIEW");
            tishi.setData(Uri.parse(url));
            try {
                context.startActivity(tishi);
            } catch (ActivityNotFoundException e) {
                // 未安装微信
            }
            return true;
        }


        // Always returns true, so this WebView itself only navigates to the home URL. Other links
        // open a new screen, forced to https when tfwl is "dravevel".
        if (tfwl.equals("dravevel")) {
            url = url.replace("http://", "https://");
            Intent intent = new Intent(context, WebActivity4.class);
            intent.putExtra("title", "掌上管");
            intent.putExtra("htmlUrl", url);
            intent.putExtra("params", "region=" + "510000");
            // NEW_TASK lets the launch work when the stored Context is not an Activity, such as
            // the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, WebActivity2.class);
            intent.putExtra("title", "掌上管");
            intent.putExtra("htmlUrl", url);
            intent.putExtra("params", "region=" + "510000");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The listener may be null when this client is built by the no-argument or Context
        // constructor, so it is checked before use.
        if (onWebviewPageFinished != null) {
            onWebviewPageFinished.onFinished();
        }
    }

    public interface OnWebviewPageFinished {
        void onFinished();
    }
}
