/*
 * Exposes native operations to JavaScript running in a WebView. Methods marked
 * @JavascriptInterface either act directly or forward to listener interfaces that the hosting
 * screen registers through chained setters; acting directly means starting activities, reading or
 * writing SPUtils preferences, posting EventBus events, or downloading into external storage's
 * download folder. State is split: listeners belong to each instance, while statusHeight,
 * currentWebView, alertDialog and the toast throttle flag are static and shared by every instance.
 * Tokens flow through preferences: getH5Token fetches a token using the stored "token" value and
 * saves the reply under "tokenw", which getZSGToken later hands to the page. The download helpers
 * share one pattern: derive a file name, run Download with a Handler, then react to its start,
 * success and failure messages.
 */
package com.dravevel.resource.resource.investigation.web;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravevel.baselib.base.AppManager;
import com.dravevel.baselib.utils.NetWorkUtils;
import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.provider.bean.UndateLoadingEvent;
import com.dravevel.provider.bean.UndateVersionEvent;
import com.dravevel.provider.utils.TimeUtils;
import com.dravevel.resource.resource.investigation.base.MyApplication;
import com.dravevel.resource.resource.investigation.bean.OaRefreshEvent;
import com.dravevel.resource.resource.investigation.bean.RefreshEvent;
import com.dravevel.resource.resource.investigation.download.net.Download;
import com.dravevel.resource.resource.investigation.newjava.ActivityUtils;
import com.dravevel.resource.resource.investigation.newjava.ClearUtils;
import com.dravevel.resource.resource.investigation.newutils.ShareUtils;
import com.dravevel.resource.resource.investigation.ui.MainPdfActivity;
import com.dravevel.resource.resource.investigation.ui.PlayerActivity;
import com.dravevel.resource.resource.investigation.utils.MUtils;
import com.google.gson.JsonParser;
import com.youth.banner.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class RequestHtmlData {



    public static WebView currentWebView = null;

    /**
     * Shared dialog reference; hideDialog dismisses it only when one has been assigned.
     */
    public static AlertDialog alertDialog = null;

    /**
     * Throttles the "下载成功" toast in downLoadImage: it is set true when the toast shows and reset
     * by a Handler 3000 ms later, so at most one such toast appears per window; for example, three
     * image saves within one second show a single toast.
     */
    private static boolean showToast = false;


    /**
     * Static although the instance constructor writes it, so the last RequestHtmlData(int) built
     * sets the value that every instance returns from getStatusBarHeight; it stays 0 until such a
     * constructor runs.
     */
    static int statusHeight;

    /**
     * Leaves statusHeight untouched, so pages see whatever an earlier int constructor stored, or
     * 0.
     */
    public RequestHtmlData() {
    }

    public RequestHtmlData(int h) {
        this.statusHeight = h;
    }

    /**
     * The callback interfaces below let the hosting screen supply behaviour the bridge does not
     * perform itself; each bridge method that uses one checks it for null and silently does
     * nothing when no listener was set.
     */
    public interface OnWebViewRefresh {
        void refreshToken();
    }

    public interface OnWebGoBack {
        void goBack();
    }

    public interface OnWebViewRefreshHG {
        void refreshHGToken();
    }

    public interface OnWebCallPhone {
        void onWebCallPhone(String phone);
    }

    public interface OnWebGoToWeiXin {
        void webGotoWx();
    }

    public interface OnWebGoToDouYin {
        void webGotoDy(String url);
    }

    public interface OnWebShowHtml {
        void showHtml(String url);
    }

    public interface OnWebCanRefresh {
        void canRefresh(int isCanRefresh);
    }

    public interface OnWebUserCenter {
        void onWebUserCenter();
    }

    public interface OnWebScan {
        void onWebScan();
    }

    public interface OnWebRefresh {
        void onWebRefresh();
    }

    public interface OnGetH5Token {
        void onGetToken(String token);
    }


    /**
     * Per-instance listener slots, filled by the chained setters below; unset slots stay null.
     */
    OnWebViewRefresh onWebViewRefresh;
    OnWebViewRefreshHG onWebViewRefreshHG;
    OnWebCallPhone onWebCallPhone;
    OnWebGoToWeiXin onWebGoToWeiXin;
    OnWebGoToDouYin onWebGoToDouYin;
    OnWebUserCenter onWebUserCenter;
    OnWebScan onWebScan;
    OnWebRefresh onWebRefresh;
    OnWebShowHtml onWebShowHtml;
    OnWebCanRefresh onWebCanRefresh;
    private static String errorData = "{\"total\":0,\"rows\":[]}";


    OnGetWebTitle onGetWebTitle;

    public interface OnGetWebTitle {
        void setTitle(String mTitle);
    }

    /**
     * Each setter stores the listener and returns this, so a host can chain several registrations
     * on one new instance.
     */
    public RequestHtmlData setOnGetWebTitle(OnGetWebTitle getWebTitle) {
        this.onGetWebTitle = getWebTitle;
        return this;
    }

    OnWebGoBack onWebGoBack;

    public RequestHtmlData setOnWebGoBack(OnWebGoBack onWebGoBack) {
        this.onWebGoBack = onWebGoBack;
        return this;
    }

    public RequestHtmlData setOnWebViewRefresh(OnWebViewRefresh listener) {
        this.onWebViewRefresh = listener;
        return this;
    }

    public RequestHtmlData setOnWebViewRefreshHG(OnWebViewRefreshHG listener) {
        this.onWebViewRefreshHG = listener;
        return this;
    }

    public RequestHtmlData setOnWebViewCallPhone(OnWebCallPhone listener) {
        this.onWebCallPhone = listener;
        return this;
    }

    public RequestHtmlData setOnWebGoToWeiXin(OnWebGoToWeiXin listener) {
        this.onWebGoToWeiXin = listener;
        return this;
    }

    public RequestHtmlData setOnWebGoToDouYin(OnWebGoToDouYin listener) {
        this.onWebGoToDouYin = listener;
        return this;
    }

    public RequestHtmlData setOnWebUserCenter(OnWebUserCenter listener) {
        this.onWebUserCenter = listener;
        return this;
    }

    public RequestHtmlData setOnWebScan(OnWebScan listener) {
        this.onWebScan = listener;
        return this;
    }

    public RequestHtmlData setOnWebRefresh(OnWebRefresh listener) {
        this.onWebRefresh = listener;
        return this;
    }
    public RequestHtmlData setOnWebShowHtml(OnWebShowHtml listener) {
        this.onWebShowHtml = listener;
        return this;
    }

    /**
     * A null reference means there is no dialog to close, so the call does nothing.
     */
    private static void hideDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }


    @JavascriptInterface
    public void goBack() {
        if (onWebGoBack != null) {
            onWebGoBack.goBack();
        }
    }

    /**
     * Goes back through the host listener first, then posts OaRefreshEvent(true) on the default
     * EventBus; the event is posted even when no back listener is set.
     */
    @JavascriptInterface
    public void goBackOA() {
        if (onWebGoBack != null) {
            onWebGoBack.goBack();
        }
        EventBus.getDefault().post(new OaRefreshEvent(true));
    }

    //返回地区标识
    @JavascriptInterface
    public String getRegion() {
        // Returns the preference stored under "extend", which is a different key from the "region"
        // preference used by openNewWebActivity.
        return SPUtils.getInstance().getString("extend");
    }

    @JavascriptInterface
    public void setWebTitle(String title) {

    }

    @JavascriptInterface
    public static void href2app(String url, String paramtype) {
        System.out.println("12");
        Intent intent = new Intent(MyApplication.context, WebActivity.class);
        intent.putExtra("title", "掌上管");
        intent.putExtra("htmlUrl", url);
        intent.putExtra("params", paramtype);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, which has no task of its own; the other launches in this class add it for the
        // same reason.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(intent);
    }

    @JavascriptInterface
    public static void href2Pageapp(String url) {
    }


    @JavascriptInterface
    public static int getStatusBarHeight() {
        return statusHeight;
    }

    @JavascriptInterface
    public static String getZSGToken() {
        System.out.println("getZSGToken");
        // Returns the token that getH5Token stored under "tokenw"; before a successful fetch it is
        // whatever SPUtils yields for a missing key.
        return SPUtils.getInstance().getString("tokenw");
    }

    @JavascriptInterface
    public void refreshToken() {
        if (onWebViewRefresh != null) {
            onWebViewRefresh.refreshToken();
        }
    }

    //返回自己后台的token信息
    @JavascriptInterface
    public static String getHGToken() {
        System.out.println("getHGToken");
        // This is the same "token" preference that getH5Token sends as its Bearer credential.
        return SPUtils.getInstance().getString("token");
    }

    @JavascriptInterface
    public void refreshHGToken() {
        if (onWebViewRefreshHG != null) {
            onWebViewRefreshHG.refreshHGToken();
        }
    }

    @JavascriptInterface
    public void callPhone(String phoneNum) {
        if (onWebCallPhone != null) {
            onWebCallPhone.onWebCallPhone(phoneNum);
        }
    }

    @JavascriptInterface
    public void gotoWX() {
        if (onWebGoToWeiXin != null) {
            onWebGoToWeiXin.webGotoWx();
        }
    }

    @JavascriptInterface
    public void gotoDY(String url) {
        if (onWebGoToDouYin != null) {
            onWebGoToDouYin.webGotoDy(url);
        }
    }

    @JavascriptInterface
    public void openUserCenter() {
        if (onWebUserCenter != null) {
            onWebUserCenter.onWebUserCenter();
        }
    }

    @JavascriptInterface
    public void enterPersonal() {
        // Clears both stored credentials before routing, so the login screen has no saved account
        // or password to reuse; exitApp runs only after navigation has been requested.
        SPUtils.getInstance().put("account", "");
        SPUtils.getInstance().put("pwd", "");
        ARouter.getInstance().build("/main/LoginActivity").navigation();
        AppManager.Companion.getInstance().exitApp(MyApplication.context);
    }


    @JavascriptInterface
    public void share(String url, String title, String content) {
        // The current time in milliseconds is formatted by TimeUtils and appended on its own line
        // under the share text.
        String time = TimeUtils.INSTANCE.timeString3MD("" + System.currentTimeMillis());
        // "&oa=fujian" is appended as an extra query parameter, so url is expected to already
        // contain a "?"; for "p?id=1" the shared link becomes "p?id=1&oa=fujian".
        ShareUtils.ininShareDialog(AppManager.Companion.getInstance().currentActivity(), url + "&oa=fujian", title, "12", "", content + "\n" + time, null).show();
    }

    @JavascriptInterface
    public void shareHtml(String url, String title, String content, String icon) {
        String time = TimeUtils.INSTANCE.timeString3MD("" + System.currentTimeMillis());
        // Unlike share, the url goes out unchanged and the icon supplied by the page is passed
        // through.
        ShareUtils.ininShareDialog(AppManager.Companion.getInstance().currentActivity(), url, title, "", icon, content + "\n" + time, null).show();
    }

    @JavascriptInterface
    public void video(String url) {
        Intent intent = new Intent(MyApplication.context, PlayerActivity.class);
        intent.putExtra("title", "视频播放");
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(intent);
    }


    @JavascriptInterface
    public void scan() {
        if (onWebScan != null) {
            onWebScan.onWebScan();
        }
    }

    @JavascriptInterface
    public void loginOut() {
        // Only the account is cleared here, whereas enterPersonal also clears the password; the
        // stored phone is passed to the login route as "phoneNum" before ActivityUtils.exit().
        SPUtils.getInstance().put("account", "");
        ARouter.getInstance().build("/main/LoginActivity").withString("phoneNum", SPUtils.getInstance().getString("phone")).navigation();
        ActivityUtils.exit();
    }

    @JavascriptInterface
    public void viewImage(Integer commentPosition, String imageUrls) {

        // A null position from script becomes 0, so the viewer opens at the first image.
        if (commentPosition == null) {
            commentPosition = 0;
        }
        // Nothing is opened when no urls are given.
        if (MUtils.isEmpty(imageUrls)) {
            return;
        }
        // Splits on commas; Java's split drops trailing empty pieces, so "a.jpg,b.jpg," yields two
        // entries, while an empty piece in the middle, as in "a.jpg,,b.jpg", stays in the list as
        // an empty string.
        String[] array = imageUrls.split("\\,");
        ArrayList<String> list = new ArrayList<>();
        for (String str : array) {
            list.add(str);
        }

        Intent intent = new Intent(MyApplication.context, com.dravevel.resource.resource.investigation.view.PictureActivity.class); //跳转页面
        intent.putExtra("position", commentPosition.intValue());
        intent.putStringArrayListExtra("imgList", list);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(intent); //开始跳转
    }


    @JavascriptInterface
    public static void downLoadImage(String url) {
        // Posts UndateLoadingEvent before any file work, so subscribers are notified on both the
        // existing-file branch and the download branch.
        EventBus.getDefault().post(new UndateLoadingEvent());
        System.out.println("下载" + url);
        // Takes the text after the last "/" as the file name, so "x/y/b.png" gives "b.png"; a url
        // without "/" gives lastIndexOf -1, and the whole url becomes the name.
        String substring = url.substring(url.lastIndexOf("/") + 1, url.length());//截取URL最后一个/之后的内容
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download/" + substring;
        File file = new File(path);
        // A file already saved under this name is not downloaded again; it is inserted into the
        // MediaStore image collection, and any failure there is only printed.
        if (file.exists()) {
            LogUtils.e("下载成功");
            try {
                MediaStore.Images.Media.insertImage(MyApplication.context.getContentResolver(), Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download/" + substring, substring, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!showToast) {
                showToast = true;
                Toast.makeText(MyApplication.context, "下载成功", Toast.LENGTH_SHORT).show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast = false;
                    }
                }, 3000);
            }

            return;
        }
        // Otherwise the file is fetched into the same folder under the same name, so a later call
        // takes the existing-file branch above; on success only a toast is shown, with no
        // MediaStore insert.
        new Download(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case Download.DOWNLOAD_START:
                        LogUtils.e("下载开始");
                        break;
                    case Download.DOWNLOAD_SUCCESS:
                        LogUtils.e("下载成功");
                        if (!showToast) {
                            showToast = true;
                            Toast.makeText(MyApplication.context, "下载成功", Toast.LENGTH_SHORT).show();
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showToast = false;
                                }
                            }, 3000);
                        }
                        break;
                    case Download.DOWNLOAD_FAILURE:
                        Toast.makeText(MyApplication.context, "查看失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }).download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download", substring, "");

    }

    @JavascriptInterface
    public static void loadFileLocal(String url) {
        System.out.println("下载" + url);
        // Uses the same last-segment naming as downLoadImage, but here the file is always
        // downloaded, even when it already exists.
        String substring = url.substring(url.lastIndexOf("/") + 1, url.length());//截取URL最后一个/之后的内容
        new Download(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case Download.DOWNLOAD_START:
                        LogUtils.e("下载开始");
                        break;
                    case Download.DOWNLOAD_SUCCESS:
                        LogUtils.e("下载成功");

                        // Rebuilds the path from the folder and name passed to download below, so
                        // both must change together.
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download/" + substring;
                        NoticeFileUtils.openFileUtils(MyApplication.context, path);

                        break;
                    case Download.DOWNLOAD_FAILURE:
                        Toast.makeText(MyApplication.context, "查看失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }).download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download", substring, "");

    }

    @JavascriptInterface
    public static void download(String fileName, String url, String map) {
        // Rejects an empty name, or any name whose canonical path leaves the download folder,
        // before map is parsed or a transfer starts.
        if (TextUtils.isEmpty(fileName) || !isInsideFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download", fileName)) {
            return;
        }

        // map must be a JSON object with a "token" member; malformed JSON throws from the parser,
        // and a missing member makes get return null so getAsString throws; either way no download
        // starts.
        String token = new JsonParser().parse(map).getAsJsonObject().get("token").getAsString();
        // The extracted token is handed to Download as its last argument, where the other download
        // helpers pass an empty string; unlike them, this one also toasts when the transfer
        // starts.
        new Download(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case Download.DOWNLOAD_START:
                        Toast.makeText(MyApplication.context, "下载开始", Toast.LENGTH_SHORT).show();
                        break;
                    case Download.DOWNLOAD_SUCCESS:
                        Toast.makeText(MyApplication.context, "下载成功", Toast.LENGTH_SHORT).show();
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download/" + fileName;
                        NoticeFileUtils.openFileUtils(MyApplication.context, path);
                        break;
                    case Download.DOWNLOAD_FAILURE:
                        Toast.makeText(MyApplication.context, "查看失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }).download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download", fileName, token);

    }

    /**
     * Resolves both paths canonically, which removes ".." segments and follows symbolic links,
     * then requires the target to lie strictly below the folder. For example, "a.pdf" passes,
     * while "../a.pdf" resolves beside the folder and fails. "." also fails, because it resolves
     * to the folder itself, which lacks the appended separator.
     */
    private static boolean isInsideFolder(String folder, String fileName) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(folder, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // An IOException while resolving is treated the same as a path outside the folder.
            return false;
        }
    }

    @JavascriptInterface
    public static void downLoadFile(String url) {
        System.out.println("下载" + url);
        // Downloads using the last-segment name and only logs success; nothing opens the file
        // afterwards.
        String substring = url.substring(url.lastIndexOf("/") + 1, url.length());//截取URL最后一个/之后的内容
        new Download(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case Download.DOWNLOAD_START:
                        LogUtils.e("下载开始");
                        break;
                    case Download.DOWNLOAD_SUCCESS:
                        LogUtils.e("下载成功");
                        break;
                    case Download.DOWNLOAD_FAILURE:
                        Toast.makeText(MyApplication.context, "查看失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }).download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download", substring, "");

    }

    @JavascriptInterface
    public String getLocalStorage() {
        try {
            // Returns whatever text ClearUtils.getTotalCacheSize builds for the app's caches.
            return ClearUtils.getTotalCacheSize(MyApplication.context);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the page gets "2" followed by Math.random()*3, for example
            // "21.37…", instead of a measured size.
            return "2" + Math.random() * 3;
        }
    }

    @JavascriptInterface
    public String getSpField(String field) {
        return "";
    }

    @JavascriptInterface
    public void loadApp(String url) {
        System.out.println(url);
    }

    @JavascriptInterface
    public void clearAllStorage() {
        try {
            // clearLocalStorage below performs the same call with the same handling.
            ClearUtils.clearAllCache(MyApplication.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public String getVersonCode() {

        try {
            // Reads versionName for this app's own package through PackageManager; any exception
            // yields the fixed text "1.0.1".
            String localVersion = MyApplication.appcontext.getApplicationContext().getPackageManager().
                    getPackageInfo(MyApplication.appcontext.getApplicationContext().getPackageName(), 0).versionName;
            Log.e("localVersion----", localVersion.toString());
            return localVersion;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0.1";
        }
    }

    @JavascriptInterface
    public void undataVerson() {
        EventBus.getDefault().post(new UndateVersionEvent());
    }

    @JavascriptInterface
    public void openPdfView(String url, String title) {
        // The network check runs before the url check, so an offline device shows the toast even
        // for an empty url, while an empty url online does nothing.
        if (!NetWorkUtils.INSTANCE.isNetWorkAvailable(MyApplication.context)) {
            Toast.makeText(MyApplication.context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(MyApplication.context, MainPdfActivity.class);
            intent.putExtra("html", url);
            intent.putExtra("mTitle", title);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void openPdfView(String url, String fdfurl, String title) {
        // Applies the same two checks as the two-argument overload, and also forwards fdfurl as an
        // additional extra.
        if (!NetWorkUtils.INSTANCE.isNetWorkAvailable(MyApplication.context)) {
            Toast.makeText(MyApplication.context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Log.e("openPdfView------", url);
            Intent intent = new Intent(MyApplication.context, MainPdfActivity.class);
            intent.putExtra("html", url);
            intent.putExtra("fdfurl", fdfurl);
            intent.putExtra("mTitle", title);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.context.startActivity(intent);
        }

    }

    @JavascriptInterface
    public void clearLocalStorage() {
        try {
            ClearUtils.clearAllCache(MyApplication.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void webReload() {
        if (onWebRefresh != null) {
            onWebRefresh.onWebRefresh();
        }
    }

    @JavascriptInterface
    public void selCanRefresh(boolean b) {
        // Forwards the flag as a RefreshEvent on the EventBus rather than through an
        // OnWebCanRefresh listener.
        EventBus.getDefault().post(new RefreshEvent(b));
    }

    @JavascriptInterface
    public void saveUserInfor(String userInfor) {
        // Stores the page's string as-is; getUserInfor returns it, or "" until something has been
        // saved.
        SPUtils.getInstance().put("userinfor", userInfor);
    }

    @JavascriptInterface
    public String getUserInfor() {
        return SPUtils.getInstance().getString("userinfor", "");
    }

    @JavascriptInterface
    public void show(String url) {
        if (onWebShowHtml != null) {
            onWebShowHtml.showHtml(url);
        }
    }

    @JavascriptInterface
    public void openNewWebActivity(Boolean isShow, String url, String title) {
        // isShow is sent as text, so the extra is "true", "false", or "null" when script passes no
        // value; params always carry "region=" plus the stored region preference.
        Intent intent = new Intent(MyApplication.context, WebActivity4.class);
        intent.putExtra("title", title);
        intent.putExtra("htmlUrl", url);
        intent.putExtra("isshow", "" + isShow);
        intent.putExtra("params", "region=" + SPUtils.getInstance().getString("region"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(intent);
    }

    @JavascriptInterface
    public void goPayController(String bodyParams, int flag) {
    }

    // 异步请求，返回值在请求完成前即已返回
    public static String getH5Token(int h) {
        return getH5Token(h, null);
    }

    // 异步请求，token 到达后交给 onGetH5Token
    public static String getH5Token(int h, final OnGetH5Token onGetH5Token) {
        // A one-element array lets the anonymous callback write into a local, since captured
        // locals must be effectively final.
        final String[] token = {""};
        System.out.println("geth5token");
        new FormBody.Builder()
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // The request authenticates with the "token" preference, the value getHGToken returns,
        // sent as a Bearer header.
        Request request = new Request.Builder()
                .url("https://api.example/rest/workbench/apply/token")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token"))
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the call on OkHttp's dispatcher thread, so onResponse and any onGetToken
        // listener run off the main thread.
        call.enqueue(new okhttp3.Callback() {
            // Network failures end here: nothing is stored and the listener is not called.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() consumes the whole reply; the body can only be read once.
                String result = response.body().string();
                Timber.e("文旅云token");
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Only code 0 is accepted. The token at data.token is saved under "tokenw"
                        // before the listener is called, so getZSGToken already returns the new
                        // value inside the callback. Any other code, a missing field or unparsable
                        // JSON is only logged, and the previous "tokenw" value is kept.
                        if (code == 0) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            String zsgToken = jsonObject1.getString("token");
                            SPUtils.getInstance().put("tokenw", zsgToken);
                            token[0] = zsgToken;
                            if (onGetH5Token != null) {
                                onGetH5Token.onGetToken(zsgToken);
                            }
                        } else {
                            Timber.e("token异常，重新登录");
                        }
                    } catch (Exception ed) {
                        Timber.e("token异常，重新登录");
                    }
                }
            }
        });
        return token[0];
    }

}
