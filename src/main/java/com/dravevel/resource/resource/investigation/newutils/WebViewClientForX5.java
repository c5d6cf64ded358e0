/*
 * Routes navigation inside a com.tencent.smtt WebView. URLs containing file.vendor.example go to
 * RequestHtmlData.loadFileLocal, and tel: and weixin pay links go to the system. Map links are
 * decoded and opened in an installed map app, and remaining http(s) links open WebActivity4 or
 * WebActivity2 in a new task. AdUrlUtils-flagged requests get empty responses, and finished pages
 * are reported with their URL. getInstance keeps one shared client whose context comes from the
 * first call only, while its listener is replaced on each call.
 */
package com.dravevel.resource.resource.investigation.newutils;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.dravevel.resource.resource.investigation.utils.AdUrlUtils;
import com.dravevel.resource.resource.investigation.web.RequestHtmlData;
import com.dravevel.resource.resource.investigation.web.WebActivity2;
import com.dravevel.resource.resource.investigation.web.WebActivity4;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLDecoder;

public class WebViewClientForX5 extends WebViewClient {
    /**
     * Needed for every intent, Toast and ad check; only the two-argument constructor sets it.
     */
    private Context context;

    private OnWebviewPageFinished onWebviewPageFinished;

    public interface OnWebviewPageFinished{
        void onFinished(String url);
    }
    private static WebViewClientForX5 myWebViewClient;
    public static WebViewClientForX5 getInstance(Context context, OnWebviewPageFinished onWebviewPageFinished){
        if (myWebViewClient == null){
            myWebViewClient = new WebViewClientForX5(context,onWebviewPageFinished);
        }
        myWebViewClient.onWebviewPageFinished = onWebviewPageFinished;
        return myWebViewClient;

    }

    public WebViewClientForX5(OnWebviewPageFinished onWebviewPageFinished) {
        this.onWebviewPageFinished = onWebviewPageFinished;
    }

    public WebViewClientForX5() {
    }

    public WebViewClientForX5(Context context, OnWebviewPageFinished onWebviewPageFinished) {
        this.onWebviewPageFinished = onWebviewPageFinished;
        this.context = context;
    }
    /**
     * Returns true on every path, so the WebView never follows a link on its own. Order matters:
     * the vendor-file, tel and weixin tests run before the http(s) filter that drops other
     * schemes.
     */
    @Override
    public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url)
    {
        System.out.println("hx----------------->"+url);
        // Matches the host text anywhere in the URL, whatever the scheme. The URL is handed to
        // loadFileLocal and not displayed, and any failure there is swallowed.
        if(url.contains("file.vendor.example")){
            try {
                RequestHtmlData.loadFileLocal(url);
            }catch (Exception e){

            }
            return true;
        }


        if(url.startsWith("tel:"))
        {
            // ACTION_DIAL only fills the number into the dialer; no call is placed.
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

        // Non-http schemes stop here, so the map and routing checks below only see http(s) URLs.
        if(url.startsWith("http://")||url.startsWith("https://"))
        {
        }
        else  //返回true表示拦截此url，不加载
        {
            return true;
        }
        //高德地图逻辑
        String surl = "";
        // Decoding turns encoded separators back into "&" and "=" so getValueByName can split
        // them. For example, "...callAPP?a%3D1%26lat%3D30.6" becomes "...callAPP?a=1&lat=30.6". A
        // malformed escape throws inside the try, leaving surl empty, and the link is dropped
        // without opening anything.
        if(url.startsWith("http://m.amap.com/callAPP")||url.startsWith("https://m.amap.com/callAPP")||url.startsWith("https://gaode.com/regeo")){
            try {
                surl = URLDecoder.decode(url,"utf-8");
            }catch (Exception e){

            }
            if(!surl.isEmpty()){
                try {
                    toGeoApp(surl);
                } catch (NumberFormatException e) {
                    // 链接缺少经纬度
                }
            }
            return true;
        }


        // Only this exact URL is loaded in the same WebView. Returning true keeps default handling
        // from running next to the explicit loadUrl.
        if(url.equals("http://sub.redirect.example/")){
            view.loadUrl(url);
            return true;
        }
        // Keeps the last tfwl value in the query, e.g. "?a=1&tfwl=dravevel" gives "dravevel". A
        // trailing "?" or a bare "tfwl" without "=" throws inside the try and leaves value as "".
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
            Intent intent = new Intent(context, WebActivity4.class);
            intent.putExtra("title","掌上管");
            intent.putExtra("htmlUrl", httput);
            intent.putExtra("params","region=510000");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if (url.startsWith("http://stats.customer.example/zsg/") || url.startsWith("http://stats.customer.example/zsg/")){
            Intent intent = new Intent(context, WebActivity4.class);
            intent.putExtra("title","掌上管");
            intent.putExtra("htmlUrl", url);
            intent.putExtra("params","region=510000");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            // FLAG_ACTIVITY_NEW_TASK is set on every branch, which lets the stored Context start
            // activities even when it is not an Activity.
            Intent intent = new Intent(context, WebActivity2.class);
            intent.putExtra("title","掌上管");
            intent.putExtra("htmlUrl", url);
            intent.putExtra("params","region=510000");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }


        return true;
    }
    //用高德或百度地图打开位置
    public void toGeoApp(String url){
        // With both map apps installed MapNaviUtils handles the choice; otherwise whichever app is
        // present gets the intent directly. Double.valueOf throws on a missing or non-numeric lat
        // or lon, and the caller then opens nothing.
        String poiname = getValueByName(url,"poiname");
        String lat = getValueByName(url,"lat");
        String lon = getValueByName(url,"lon");
        if(MapNaviUtils.isGdMapInstalled() && MapNaviUtils.isBaiduMapInstalled()){
            MapNaviUtils.isMapNaviUtils(context, Double.valueOf(lat), Double.valueOf(lon), poiname);
        }else if(MapNaviUtils.isGdMapInstalled()){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // lat, lon and poiname are inserted as read from the decoded link, without conversion
            // or re-encoding.
            intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=appname&"+"poiname="+poiname+"&lat="+lat+"&lon="+lon+"&dev=1"));

            // Any exception from startActivity shows the toast instead of propagating.
            try {
                context.startActivity(intent);
            }catch (Exception e){
                Toast.makeText(context,"未安装高德地图",Toast.LENGTH_SHORT).show();
            }
        }else if(MapNaviUtils.isBaiduMapInstalled()){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only this branch converts coordinates: they pass through MapNaviUtils.GCJ02ToBD09
            // before the baidumap URI is built. Double.valueOf throws here first if lat or lon is
            // missing.
            LatLng latLng = MapNaviUtils.GCJ02ToBD09(new LatLng(Double.valueOf(lat), Double.valueOf(lon)));
            String slat = latLng.latitude+"";
            String slon = latLng.longitude+"";
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"+slat+","+slon+"|name:"+poiname+"&mode=driving"));

            try {
                context.startActivity(intent);
            }catch (Exception e){
                Toast.makeText(context,"未安装百度地图",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context,"未安装高德和百度地图",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns the value of the first pair named name, e.g. "x?poiname=A&lat=30.6&lon=104.1" gives
     * "30.6" for "lat". Without "?" the whole url is scanned, and no match gives "".
     */
    public String getValueByName(String url, String name) {
        String result = "";
        // indexOf returns -1 when there is no "?", so substring(0) keeps the whole string.
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            // The "=" in the prefix keeps "lat" from matching a key such as "latx"; the test is
            // case-sensitive.
            if (str.startsWith(name + "=")) {
                // replace removes every copy of name plus "=", not just the prefix. So
                // "poiname=a=b" gives "a=b", but "lat=1lat=2" gives "12".
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }
    /**
     * Unlike the platform client's listener, this one receives the finished URL; with no listener
     * nothing is called.
     */
    @Override
    public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url) {
        if(onWebviewPageFinished != null){
            System.out.println("hxonPageFinished------?"+url);
            onWebviewPageFinished.onFinished(url);
        }
    }
    @Override
    public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
        System.out.println("hxshouldInterceptRequest------?"+url);
        if(AdUrlUtils.hasAd(context, url)){
            return  new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(view, url);
    }
    @Override
    public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        System.out.println("hxshouldInterceptRequest------?"+url);
        if(AdUrlUtils.hasAd(context, url)){
            return  new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(view, request);
    }
    @Override
    public void onReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode,
                                String description, String failingUrl)
    {
    }
    //证书错误时取消加载
    @Override
    public void onReceivedSslError(com.tencent.smtt.sdk.WebView view,
                                   SslErrorHandler handler, SslError error) {
        handler.cancel();
    }}
