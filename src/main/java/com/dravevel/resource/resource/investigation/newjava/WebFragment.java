/*
 * Hosts one web page in a progress-bar WebView created in code. The URL comes from the "url"
 * argument, the view is configured in setWebInfo, and the page loads in initData. A JavaScript
 * object named "android" lets the page ask the fragment to fetch a token, go back, open another
 * app or a URL, start a QR scan, or reload. getH5Token runs on an OkHttp background thread and
 * hands the token back to the page through handler. onDestroyView destroys the WebView and nulls
 * mWebView, and the delayed token callback checks for that null.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.newutils.ProgressWebViewForX5;
import com.dravevel.resource.resource.investigation.newutils.WebViewClientForX5;
import com.dravevel.resource.resource.investigation.scan.CustomCaptureActivity;
import com.dravevel.resource.resource.investigation.web.RequestHtmlData;
import com.dravevel.resource.resource.investigation.web.WebActivity4;
import com.google.zxing.integration.android.IntentIntegrator;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 主页面的网页（打开即加载）
 */
public class WebFragment extends BaseFragment {

    /**
     * Created in initViews and destroyed in onDestroyView; it is null outside that span.
     */
    protected ProgressWebViewForX5 mWebView;
    /**
     * Empty until initVariables reads the argument; loadUrl skips loading while it is empty.
     */
    protected String strUrl = "";
    /**
     * Bound to the looper of the thread that constructs the fragment; interface and network
     * callbacks post their WebView and activity work through it.
     */
    Handler handler = new Handler();
    /**
     * Set while a type-0 token request is in flight so repeated page requests do not stack up; it
     * is cleared on both success and failure.
     */
    boolean isrefresh = false;

    //启动Fragment的快捷方法
    public static WebFragment newInstance(String url) {
        // The URL goes into the arguments bundle so it is restored with the fragment if the system
        // recreates it.
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing key yields "", and loadUrl then does nothing.
            strUrl = getArguments().getString("url", "");
        }
    }

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new ProgressWebViewForX5(getActivity());
        // Configured before being returned, so the settings and the JavaScript interface are in
        // place before initData loads the page.
        setWebInfo();
        return mWebView;
    }

    @Override
    protected void initData() {
        loadUrl();
    }

    protected void loadUrl() {
        if (!TextUtils.isEmpty(strUrl)) {
            mWebView.loadUrl(strUrl);
        }
    }

    /**
     * 添加js接口（android），设置webView
     */
    protected void setWebInfo() {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.requestFocus();
        // The chained setters register one listener per kind of page request; the status bar
        // height is measured from the host activity.
        mWebView.addJavascriptInterface(new RequestHtmlData(WebActivity4.getStatusBarHeight(getActivity()))
                .setOnWebViewRefresh(new RequestHtmlData.OnWebViewRefresh() {
                    @Override
                    public void refreshToken() {
                        // Type 0 passes through the in-flight guard in getH5Token.
                        getH5Token(0);
                    }
                }).setOnWebGoBack(new RequestHtmlData.OnWebGoBack() {
                    @Override
                    public void goBack() {
                        // Navigation is posted to handler because JavaScript interface calls do
                        // not arrive on the WebView's own thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebView.canGoBack()) {
                                    mWebView.goBack();
                                }
                            }
                        });
                    }
                }).setOnWebGoToWeiXin(new RequestHtmlData.OnWebGoToWeiXin() {
                    @Override
                    public void webGotoWx() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // getLaunchIntentForPackage returns null when the package is
                                    // not installed; the Intent copy constructor then throws, the
                                    // exception is swallowed, and nothing happens.
                                    Intent intent = new Intent(getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
                                    startActivity(intent);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }).setOnWebGoToDouYin(new RequestHtmlData.OnWebGoToDouYin() {
                    @Override
                    public void webGotoDy(final String url) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A URL with no matching activity throws, and the catch
                                    // ignores it.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }).setOnWebScan(new RequestHtmlData.OnWebScan() {
                    @Override
                    public void onWebScan() {
                        // 扫码结果交给 MainActivity（扫码登录）
                        new IntentIntegrator(getActivity())
                                .setCaptureActivity(CustomCaptureActivity.class)
                                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES)
                                .setPrompt("请对准二维码")
                                .setCameraId(0)
                                .setBeepEnabled(true)
                                .setBarcodeImageEnabled(false)
                                .initiateScan();
                    }
                }).setOnWebRefresh(new RequestHtmlData.OnWebRefresh() {
                    @Override
                    public void onWebRefresh() {
                        mWebView.reload();
                    }
                }), "android");

        // JavaScript must be enabled for the "android" interface and the setToken call to work.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.requestFocusFromTouch();
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        // Compatibility mode lets an HTTPS page load some HTTP content.
        mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        String ua = mWebView.getSettings().getUserAgentString();
        mWebView.getSettings().setUserAgentString(ua + " mobile vendor.example");
        CookieManager.getInstance().setAcceptCookie(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.setWebViewClient(new WebViewClientForX5(getActivity(), null));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Passes page progress to the built-in bar, which hides itself at 100.
                mWebView.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed to WebActivity4.download instead of being handled by the
                // WebView.
                WebActivity4.download(url);
            }
        });
    }

    /**
     * 获取h5的token，保存并传给页面
     */
    public void getH5Token(int type) {
        // Only type 0 is de-duplicated; any other type always starts a new request.
        if (type == 0) {
            if (isrefresh) {
                return;
            }
            isrefresh = true;
        }
        // A new client is created per call, and the request carries the stored "token" value as a
        // Bearer header.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://api.example/rest/workbench/apply/token")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token"))
                .get()
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the flag is cleared; the page receives nothing.
                isrefresh = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Cleared before parsing, so a malformed body cannot leave the guard stuck.
                isrefresh = false;
                String s = response.body().string();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject obj = new JSONObject(s);
                        // Only code 0 counts as success; a parse error or any other code ends in
                        // the catch below with no effect.
                        if (obj.getInt("code") == 0) {
                            final String token = obj.getJSONObject("data").getString("token");
                            // Stored under "tokenw", separate from the login value under "token".
                            SPUtils.getInstance().put("tokenw", token);
                            // This runs on an OkHttp worker thread, so the JavaScript call is
                            // posted to handler with a 100 ms delay.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The view may have been destroyed during the request or the
                                    // delay.
                                    if (mWebView != null) {
                                        // 以 JS 字符串字面量传入
                                        mWebView.loadUrl("javascript:setToken(" + JSONObject.quote(token) + ")");
                                    }
                                }
                            }, 100);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * 网页能后退时后退并返回 false，否则返回 true
     */
    public boolean myFragmentGoBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Destroyed before super.onDestroyView; nulling the field lets pending callbacks and
            // subclasses see that the view is gone.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
