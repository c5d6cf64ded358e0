/*
 * Handles navigation, resource and error callbacks for a platform WebView so that tapped links do
 * not load in place. Each http(s) link is handed to one of three web activities. tel: links open
 * the dialer, weixin pay links go to the system, and other schemes are dropped. The shared client
 * from getInstance holds the Activity and page-finished listener that these callbacks use, so it
 * must be fetched before the WebView loads. URLs that AdUrlUtils flags get an empty response.
 */
package com.dravevel.resource.resource.investigation.newutils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravevel.resource.resource.investigation.utils.AdUrlUtils;
import com.dravevel.resource.resource.investigation.web.WebActivity2;
import com.dravevel.resource.resource.investigation.web.WebActivity4;
import com.dravevel.resource.resource.investigation.web.WebActivity4WLY;

public class WebViewClientForDaq2 extends WebViewClient {
    private OnWebviewPageFinished onWebviewPageFinished;
    /**
     * Starts every intent and is passed to AdUrlUtils. Only the two-argument constructor and
     * getInstance set it, so it must be set before any link is tapped or request is checked.
     */
    private Activity context;

    public interface OnWebviewPageFinished{
        void onFinished();
    }
    /**
     * Shared by all getInstance callers; the public constructors build separate clients that leave
     * it untouched.
     */
    private static WebViewClientForDaq2 myWebViewClient;
    /**
     * Keeps one shared instance. Every call replaces the context and the page-finished listener.
     */
    public static WebViewClientForDaq2 getInstance(Activity context, OnWebviewPageFinished onWebviewPageFinished){
        if (myWebViewClient == null){
            myWebViewClient = new WebViewClientForDaq2(context,onWebviewPageFinished);
        }
        myWebViewClient.context = context;
        myWebViewClient.onWebviewPageFinished = onWebviewPageFinished;
        return myWebViewClient;

    }

    public WebViewClientForDaq2(OnWebviewPageFinished onWebviewPageFinished) {
        this.onWebviewPageFinished = onWebviewPageFinished;
    }

    public WebViewClientForDaq2() {
    }

    public WebViewClientForDaq2(Activity context, OnWebviewPageFinished onWebviewPageFinished) {
        this.onWebviewPageFinished = onWebviewPageFinished;
        this.context = context;
    }
    /**
     * Checks run in a fixed order: tel:, weixin pay, the scheme filter, the one redirect URL, then
     * the tfwl value and URL prefix that pick the target activity. Every path returns true, so the
     * WebView never follows a link by itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        System.out.println("zb----------------->"+url);
        // ACTION_DIAL only fills the number into the dialer; no call is placed.
        if(url.startsWith("tel:"))
        {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
            context.startActivity(intent);
            return true;
        }
        if(url.contains("weixin://wap/pay?"))
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 未安装微信
            }
            return true;
        }

        // The empty branch lets http and https fall through; any other scheme ends here.
        if(url.startsWith("http://")||url.startsWith("https://"))
        {
        }
        else  //返回true表示拦截此url，不加载
        {
            return true;
        }
        // Only this exact URL is loaded in the same WebView. Returning true keeps default handling
        // from running next to the explicit loadUrl.
        if(url.equals("http://sub.redirect.example/")){
            view.loadUrl(url);
            return true;
        }
        String value ="";
        try {
            if(url.contains("?")){
                String[] news = url.split("\\?")[1].split("\\&");
                String found = "";
                for(int i=0;i<news.length;i++){
                    String[] item = news[i].split("\\=");
                    if(item[0].equals("tfwl")){
                        found = item[1];
                    }
                }
                value = found;
            }
        }catch (Exception e){

        }
        if(url.contains("weixin://wap/pay?"))
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 未安装微信
            }
            return true;
        }

        if(value.equals("dravevel")){
            String httput= url.replace("http://","https://");
            Intent intent = new Intent(context, WebActivity4WLY.class);
            intent.putExtra("title","掌上管");
            intent.putExtra("htmlUrl", httput);
            intent.putExtra("params","region=510000");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if (url.startsWith("http://stats.customer.example/zsg/statistics/index.html") || url.startsWith("http://stats.customer.example/zsg/statistics/index.html")){
            Intent intent = new Intent(context, WebActivity4.class);
            intent.putExtra("title","掌上管");
            intent.putExtra("htmlUrl", url);
            intent.putExtra("params","region=510000");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            // Not started in a new task and started with request code 100, so the result returns
            // to the stored Activity's onActivityResult.
            Intent intent = new Intent(context, WebActivity2.class);
            intent.putExtra("share","文旅要闻");
            intent.putExtra("title","掌上管");
            intent.putExtra("htmlUrl", url);
            intent.putExtra("params","region=510000");
            context.startActivityForResult(intent, 100);
        }

        return true;
    }
    /**
     * A response with null MIME type, encoding and data gives the page an empty reply instead of
     * fetching the flagged URL. All other URLs load normally.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if(AdUrlUtils.hasAd(context, url)){
            return  new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(view, request);
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        // Fires for every finished page without passing the URL; with no listener nothing happens.
        if(onWebviewPageFinished != null){
            onWebviewPageFinished.onFinished();
        }
    }
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if(AdUrlUtils.hasAd(context, url)){
            return  new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(view, url);
    }
    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl)
    {
    }
    //证书错误时取消加载
    @Override
    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error) {
        handler.cancel();
    }}
