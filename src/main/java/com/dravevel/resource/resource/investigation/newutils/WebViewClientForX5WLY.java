/*
 * Handles navigation, resource-loading and SSL callbacks for a Tencent X5 WebView hosted in an
 * Activity. Attachment-download links are answered natively: a token is read from SPUtils under
 * "oa_token" or requested from a token endpoint, a metadata request gives the file name, then
 * Download saves the file to the external "download" directory and it is opened. A task-center
 * link posts an OaRefreshEvent and finishes the Activity one second later, while phone, payment
 * and map links are handed to other apps. Ad URLs get empty responses and finished loads go to an
 * optional callback. getInstance shares one static instance whose Activity and callback are
 * replaced on every call.
 */
package com.dravevel.resource.resource.investigation.newutils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.base.MyApplication;
import com.dravevel.resource.resource.investigation.bean.OaRefreshEvent;
import com.dravevel.resource.resource.investigation.download.net.Download;
import com.dravevel.resource.resource.investigation.utils.AdUrlUtils;
import com.dravevel.resource.resource.investigation.web.NoticeFileUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WebViewClientForX5WLY extends WebViewClient {

    /**
     * Single shared instance created lazily by getInstance; it keeps whatever Activity and
     * callback the latest getInstance call passed in.
     */
    private static WebViewClientForX5WLY myWebViewClient;
    private OnWebviewPageFinished onWebviewPageFinished;
    /**
     * Used for startActivity, finish, toasts and ad checks; it stays null with the no-argument and
     * callback-only constructors, so the paths that use it need the first constructor or
     * getInstance.
     */
    private Activity context;

    public WebViewClientForX5WLY(Activity context, OnWebviewPageFinished onWebviewPageFinished) {
        this.onWebviewPageFinished = onWebviewPageFinished;
        this.context = context;
    }


    public WebViewClientForX5WLY() {
    }

    public WebViewClientForX5WLY(OnWebviewPageFinished onWebviewPageFinished) {
        this.onWebviewPageFinished = onWebviewPageFinished;
    }

    /**
     * The instance is created once, but context and callback are overwritten on each call, so a
     * WebView set up earlier with this client will start activities in, and finish, the most
     * recently passed Activity.
     */
    public static WebViewClientForX5WLY getInstance(Activity context, OnWebviewPageFinished onWebviewPageFinished) {
        if (myWebViewClient == null) {
            myWebViewClient = new WebViewClientForX5WLY(context, onWebviewPageFinished);
        }
        myWebViewClient.context = context;
        myWebViewClient.onWebviewPageFinished = onWebviewPageFinished;
        return myWebViewClient;
    }

    /**
     * Returning true stops the WebView from loading the URL itself. Branches are checked in order
     * and the first match wins, so an https attachment link takes the first branch, not the http
     * one. Any scheme that is not http(s) and matches no branch is consumed with true, and only
     * http(s) links outside the map hosts reach super.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        System.out.println("zb----------------->3" + url);
        if (url.contains("https://oa.example/app/x_processplatform_assemble_surface/jaxrs/attachment/download/")) {
            try {
                // An empty cached token means none is stored yet, so one is fetched first and the
                // download chains from its callback. Any exception is swallowed and the link is
                // still consumed.
                String sp_oa = SPUtils.getInstance().getString("oa_token", "");
                if (sp_oa.isEmpty()) {
                    getToken(url);
                } else {
                    downFile(url, sp_oa);
                }
            } catch (Exception e) {
            }
            return true;
        } else if (url.contains("appMobile.html?app=process.TaskCenter")) {
            System.out.println("zb----------------->4刷新" + url);
            //刷新
            EventBus.getDefault().post(new OaRefreshEvent(true));
            // The handler was created on the constructing thread, so the delayed finish runs on
            // that thread's Looper one second after the refresh event is posted.
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        context.finish();
                    }
                }, 1000);
            }
            return true;
        } else if (url.startsWith("tel:")) {     //调用拨号程序
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            context.startActivity(intent);
            return true;
        } else if (url.contains("weixin://wap/pay?")) {    //跳转微信支付
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 未安装微信
            }
            return true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            if (url.startsWith("http://m.amap.com/callAPP") || url.startsWith("https://m.amap.com/callAPP") ||
                    url.startsWith("https://gaode.com/regeo")) {
                String decodedUrl;
                try {
                    // Decoding turns percent-escapes back into '?', '&' and '=', so getValueByName
                    // can split the query; a decode failure or an empty result just consumes the
                    // link.
                    decodedUrl = URLDecoder.decode(url, "utf-8");
                } catch (Exception e) {
                    return true;
                }
                if (decodedUrl.isEmpty()) {
                    return true;
                }
                try {
                    // A missing lat or lon reaches Double.valueOf as an empty string, which throws
                    // NumberFormatException; it is caught so the link is consumed without opening
                    // a map.
                    toGeoApp(decodedUrl);
                } catch (NumberFormatException e) {
                    // 链接缺少经纬度
                }
                return true;
            }
        } else {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Requests a token asynchronously with the "phone" value from SPUtils. On a 2xx response whose
     * "data" member is a JSON object, it takes data.token and calls downFile from the OkHttp
     * callback thread. Failures, non-2xx codes and a non-object "data" end silently, and the token
     * is not written back to SPUtils.
     */
    private void getToken(String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url("https://sso.example/oa/sso/token?account=" + SPUtils.getInstance().getString("phone")).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    return;
                }
                JsonObject jsonObject = new JsonParser().parse(response.body().string()).getAsJsonObject();

                if (!(jsonObject.get("data") instanceof JsonObject)) {
                    return;
                }
                JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
                String token = dataObject.get("token").getAsString();
                Log.e("downFile", "Token received");
                downFile(url, token);
            }
        });
    }


    /**
     * Works in two steps. The URL with every "download/" removed (".../attachment/download/abc"
     * becomes ".../attachment/abc") is asked for JSON metadata whose data.name gives the file
     * name. Download then fetches the original URL with the same x-token header into the external
     * "download" directory.
     */
    private void downFile(String url, String token) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url.replace("download/", ""))
                .addHeader("x-token", token)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    return;
                }
                JsonObject jsonObject = new JsonParser().parse(response.body().string()).getAsJsonObject();
                if (!(jsonObject.get("data") instanceof JsonObject)) {
                    return;
                }
                JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
                String name = dataObject.get("name").getAsString();
                Log.d("downFile", "File name: " + name);
                // An unusable name throws IOException, which leaves onResponse before any download
                // starts.
                String fileName = localFileName(name);
                // The OkHttp callback thread gets its own Looper so the anonymous Handler can be
                // created and receive Download's messages. Looper.loop below blocks this thread
                // until the handler quits the Looper.
                Looper.prepare();
                new Download(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == Download.DOWNLOAD_SUCCESS) {
                            // The path is the same directory plus fileName that is passed to
                            // download below, so the saved file is the one opened.
                            NoticeFileUtils.openFileUtils(MyApplication.context, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download/" + fileName);
                        }
                        if (msg.what == Download.DOWNLOAD_SUCCESS || msg.what == Download.DOWNLOAD_FAILURE) {
                            // Only success or failure quits the Looper; any other message code
                            // leaves Looper.loop running.
                            Looper.myLooper().quit();
                        }
                    }
                }).download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download", fileName, token);
                Looper.loop();
            }
        });
    }

    /**
     * Removes double quotes, turns backslashes into slashes and keeps only the last path segment,
     * so "a\\b/c.pdf" gives "c.pdf" and "\"x.doc\"" gives "x.doc". A result that is empty, "." or
     * ".." (for example from "../..") is rejected, so the name cannot point outside the download
     * directory.
     */
    private static String localFileName(String name) throws IOException {
        String fileName = new File(name.replace("\"", "").replace('\\', '/')).getName();
        if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
            throw new IOException("Invalid file name: " + name);
        }
        return fileName;
    }

    /**
     * Bound to the Looper of the thread that constructs the client; it is only used for the
     * delayed finish.
     */
    private Handler handler = new Handler();

    /**
     * Reads lat, lon and poiname from the decoded query. With both map apps installed the choice
     * goes to MapNaviUtils. With only the first one, the raw coordinates go into a view-map URI.
     * With only the second, they are converted with MapNaviUtils.GCJ02ToBD09 before a
     * driving-route URI is built. Only the first and last of these parse the coordinates, so only
     * they can throw NumberFormatException to the caller.
     */
    public void toGeoApp(String url) {
        String latStr = getValueByName(url, "lat");
        String lonStr = getValueByName(url, "lon");
        String poiname = getValueByName(url, "poiname");
        if (MapNaviUtils.isGdMapInstalled() && MapNaviUtils.isBaiduMapInstalled()) {
            MapNaviUtils.isMapNaviUtils(context, Double.valueOf(latStr), Double.valueOf(lonStr), poiname);
        } else if (MapNaviUtils.isGdMapInstalled()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The values are appended unparsed and unencoded, so an empty lat or lon simply gives
            // an empty parameter here.
            StringBuffer stringBuffer = new StringBuffer("androidamap://viewMap?sourceApplication=").append("appname").append("&poiname=").append(poiname).append("&lat=").append(latStr).append("&lon=").append(lonStr).append("&dev=1");
            intent.setData(Uri.parse(stringBuffer.toString()));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "未安装高德地图", Toast.LENGTH_SHORT).show();
            }
        } else if (MapNaviUtils.isBaiduMapInstalled()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LatLng latLng = MapNaviUtils.GCJ02ToBD09(new LatLng(Double.valueOf(latStr), Double.valueOf(lonStr)));
            // The converted values replace latStr and lonStr, so the route URI carries the
            // converted coordinates.
            latStr = latLng.latitude + "";
            lonStr = latLng.longitude + "";
            StringBuffer stringBuffer = new StringBuffer("baidumap://map/direction?destination=").append("latlng:").append(latStr).append(",").append(lonStr).append("|name:").append(poiname).append("&mode=driving");
            intent.setData(Uri.parse(stringBuffer.toString()));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "未安装百度地图", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "未安装高德和百度地图", Toast.LENGTH_SHORT).show();
            //没有地图
        }
    }

    /**
     * Takes the text after the first '?', or the whole URL when there is none, because indexOf
     * gives -1 and -1 + 1 = 0. Then it splits on '&' and returns the value of the first pair
     * starting with key plus "=". For example "x?lat=30.1&lon=120.2" with "lat" gives "30.1", and
     * "latitude=5" does not match "lat". A missing key gives "".
     */
    public String getValueByName(String url, String key) {
        String result = "";
        String tt = url.substring(url.indexOf("?") + 1);
        for (String str : tt.split("&")) {
            if (str.startsWith(key + "=")) {
                result = str.replace(key + "=", "");
                break;
            }
        }
        return result;
    }

    /**
     * Fires for every finished page load; without a callback nothing happens.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        //开发者可以在此监听到webview加载完成，执行相应的操作
        if (onWebviewPageFinished != null) {
            onWebviewPageFinished.onFinished();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        //开发者可以在此监听到webview加载错误，执行相应的操作
    }

    /**
     * Both overloads apply the same ad rule; a WebResourceResponse with null MIME type, encoding
     * and data stands in for the ad, so it is not fetched.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (AdUrlUtils.hasAd(context, url)) {
            return new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        String url = webResourceRequest.getUrl().toString();
        if (AdUrlUtils.hasAd(context, url)) {
            return new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * Set through a constructor or getInstance; onPageFinished calls it.
     */
    public interface OnWebviewPageFinished {
        void onFinished();
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {

        //证书校验失败时取消加载
        handler.cancel();

    }
}
