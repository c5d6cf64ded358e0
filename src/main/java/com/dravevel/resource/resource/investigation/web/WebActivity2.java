/*
 * Hosts a full-screen X5 web view that loads the URL passed in the launching intent, with a title
 * bar whose back button walks the page history before closing. onCreate reads the intent extras,
 * then builds the title bar and finds the views, then configures the web view and starts the first
 * load, in that order. Pages talk back through a JavaScript bridge named "android", which can
 * update the title, go back, open external apps, reload or ask for a fresh token. The shared count
 * field tells an initial load apart from later reloads. The activity also serves file-chooser and
 * download requests from the page.
 */
package com.dravevel.resource.resource.investigation.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.provider.utils.TimeUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.base.BaseActivityWeb;
import com.dravevel.resource.resource.investigation.base.MyApplication;
import com.dravevel.resource.resource.investigation.download.net.Download;
import com.dravevel.resource.resource.investigation.newutils.ProgressWebViewForX5;
import com.dravevel.resource.resource.investigation.newutils.ShareUtils;
import com.dravevel.resource.resource.investigation.newutils.WebChromeClientForX5;
import com.dravevel.resource.resource.investigation.newutils.WebViewClientForX5WLY;
import com.dravevel.resource.resource.investigation.webview.PtrClassicFrameLayout;
import com.dravevel.resource.resource.investigation.webview.PtrDefaultHandler;
import com.dravevel.resource.resource.investigation.webview.PtrFrameLayout;
import com.dravevel.resource.resource.investigation.webview.PtrHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Implements the chooser callback so the custom chrome client can hand this activity the page's
 * file-upload callbacks.
 */
public class WebActivity2 extends BaseActivityWeb implements View.OnClickListener,
        WebChromeClientForX5.OpenFileChooserCallBack {

    private boolean isShowBack = true;
    protected ProgressWebViewForX5 mWebView;
    private PtrClassicFrameLayout mPtrFrame;
    private ImageButton mToTop;
    private String strTitle = "";
    /**
     * Must be supplied by the caller: doInit calls contains on it before any null check, so a
     * missing htmlUrl extra throws in onCreate.
     */
    private String strUrl = "";
    private String strParams = "";
    private String strShare = "";
    /**
     * Load counter: doInit sets it to 1, so the first setWebInfo call gets 1 and does loadUrl;
     * after that it is 2, and any later call reloads instead.
     */
    private int count = 0;
    // activity跳转
    public static final String PARAMS_TITLE = "title";
    public static final String PARAMS_HTMLURL = "htmlUrl";
    public static final String PARAMS_PARAMS = "params";
    public static final String PARAMS_SHARE = "share";
    private MTitleBar titleBar;
    /**
     * Created while the activity is built on the main thread, so posting through it moves bridge
     * and network callbacks onto the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Last usable page title, with error-page titles replaced by the app name; the share action
     * takes its summary text from it.
     */
    String myShareData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        titleBar = (MTitleBar) findViewById(R.id.web_ll_title);
        prepareData();
        doInit();
        initData();
    }

    /**
     * Converts dp to pixels with the screen density and truncates; for example, 7 dp at density
     * 1.5 gives 10.5, which becomes 10 px.
     */
    public static int dpToPx(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Copies the four PARAMS_* extras into fields; any extra that is absent leaves its field null
     * rather than "".
     */
    private void prepareData() {
        Intent mIntent = getIntent();
        strTitle = mIntent.getStringExtra(PARAMS_TITLE);
        strUrl = mIntent.getStringExtra(PARAMS_HTMLURL);
        strParams = mIntent.getStringExtra(PARAMS_PARAMS);
        strShare = mIntent.getStringExtra(PARAMS_SHARE);
    }

    public static boolean hasKitKat() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Sets up the status bar for the API level, wires the title bar buttons, picks the right-hand
     * action from the URL, and finds the views that initData uses later, so it must run before
     * initData.
     */
    private void doInit() {
        boolean isImmersive = false;
        // On KitKat only, a translucent status bar is enough to draw under it; Lollipop and later
        // take the explicit transparent-colour path below.
        if (hasKitKat() && !hasLollipop()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            isImmersive = true;
        } else if (hasLollipop()) {
            Window window = getWindow();
            // Translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Draw edge-to-edge under the status bar
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Set the status bar color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // setSystemUiVisibility replaces the flags rather than adding to them, so the result
            // is light status-bar icons plus a full-screen layout, and the earlier LAYOUT_STABLE
            // flag no longer applies.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            isImmersive = true;
        }

        // Tells the title bar that the content draws under the status bar, so it can make room for
        // it.
        titleBar.setImmersive(isImmersive);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setCenterLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setLeftImageResource(R.mipmap.nav_button_back);
        titleBar.setLeftTextColor(Color.BLACK);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back in the title bar steps through web history first and closes the activity
                // only when no history is left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);

        // Matching URLs get a plain reload button; every other URL gets the "more" button, which
        // opens the share dialog.
        if (strUrl.contains("portal.example") || strUrl.equals("https://activity-site.example/#/activity")) {
            titleBar.setActionTextColor(Color.WHITE);
            titleBar.addAction(new MTitleBar.TextAction("", R.mipmap.dl_shuaxin) {
                @Override
                public void performAction(View view) {
                    mWebView.reload();
                }
            });
        } else {
            titleBar.setActionTextColor(Color.WHITE);
            titleBar.addAction(new MTitleBar.TextAction("", R.mipmap.nav_button_more) {
                @Override
                public void performAction(View view) {
                    // Each tap resets the share title, so a value changed by an earlier tap never
                    // carries over.
                    strShare = "智游天府";
                    String subShareContent = "";
                    if (mWebView.getUrl().contains("")) {
                        if (shareName == null || shareName.equals("文旅要闻")) {
                            strShare = "文旅要闻";
                            subShareContent = myShareData + "\n";
                            // The length check counts the added newline, so a title of exactly 20
                            // characters becomes 21 and is still cut: the result is those 20
                            // characters plus "...\n".
                            if (subShareContent.length() > 20) {
                                subShareContent = subShareContent.substring(0, 20) + "...\n";
                            }
                        } else {
                            // A server-supplied share name is cut at 20 characters without
                            // counting the newline, so a 20-character name is kept whole.
                            subShareContent = shareName + "\n";
                            if (shareName.length() > 20) {
                                subShareContent = shareName.substring(0, 20) + "...\n";
                            }
                        }
                    } else {
                        subShareContent = myShareData + "\n";
                        if (subShareContent.length() > 20) {
                            subShareContent = subShareContent.substring(0, 20) + "...\n";
                        }
                    }
                    // The current epoch milliseconds, as a string, are formatted by TimeUtils and
                    // added under the summary text of the share.
                    String nowTime = System.currentTimeMillis() + "";
                    String timestring = TimeUtils.INSTANCE.timeString3MD(nowTime);
                    ShareUtils.ininShareDialog(WebActivity2.this,
                            mWebView.getUrl(),
                            strShare,
                            "12",
                            "",
                            subShareContent + "\n" + timestring,
                            new ShareUtils.onWebRefresh() {
                                // Refresh from the share dialog clears the progress view's loading
                                // state before reloading.
                                @Override
                                public void onRefresh() {
                                    mWebView.setLoading(false);
                                    mWebView.reload();
                                }
                            }).show();
                }
            });
        }
        mToTop = (ImageButton) findViewById(R.id.ib_web_activity_totop);
        mToTop.setOnClickListener(this);
        mWebView = (ProgressWebViewForX5) findViewById(R.id.wv_web_activity);
        mToTop.setVisibility(View.GONE);
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_web_view_frame);
        // Marks the views as ready, so the first setWebInfo call in initData sees 1 and loads the
        // URL.
        count = 1;
    }

    /**
     * Filled only by getShareTitle; while it is null, the share action falls back to the page
     * title.
     */
    String shareName;

    /**
     * Uses a blocking execute call, so it must run off the main thread; on the main thread Android
     * throws NetworkOnMainThreadException, which the catch below prints. Any failure leaves
     * shareName as it was.
     */
    private void getShareTitle() {
        try {
            System.out.println("执行");
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url("http://api-server.example/push/culturalNews/showTitle")
                    .get()
                    .build();
            System.out.println("网络请求---" + request.url().toString());
            String data = client.newCall(request).execute().body().string();
            System.out.println("数据---" + data + "");
            if (!TextUtils.isEmpty(data)) {
                JSONObject obj = new JSONObject(data);
                // Only a response whose code is 0 updates shareName; if the code or data key is
                // missing, JSONObject throws and the catch handles it.
                if (obj.getInt("code") == 0) {
                    shareName = obj.getString("data");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the views from doInit. It configures the web view, sets up the pull-to-refresh frame
     * and starts the first load with count 1.
     */
    public void initData() {
        initWebView();

        mPtrFrame.setLastUpdateTimeRelateObject(WebActivity2.this);
        // Pull-down starts only when the web view is scrolled to its top; each refresh passes
        // count to setWebInfo and then raises it, so a refresh reloads rather than loading afresh.
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mWebView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                setWebInfo(count);
                count++;
            }
        });
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);

        // Refresh runs on release, the header stays visible while it runs, and the whole frame
        // starts disabled, so pulling does nothing until it is enabled.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setEnabled(false);
        // Here count is 1, so the first call loads strUrl; it is 2 after this.
        setWebInfo(count);
        count++;
    }

    /**
     * Handles the location request made in setWebInfo for https pages; the page is loaded whether
     * the user grants or denies.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        //处理请求结果回调
        if (requestCode == 1003) {
            // A value of 0 is PackageManager.PERMISSION_GRANTED; an empty result array, as when
            // the dialog is cancelled, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                //加载h5
                if (count == 2) {
                    mWebView.loadUrl(strUrl);
                } else {
                    mWebView.reload();
                }
            } else {
                Toast.makeText(WebActivity2.this, "请到应用设置里面打开授权", Toast.LENGTH_SHORT).show();
                mWebView.loadUrl(strUrl);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sets base settings and routes any download the page starts to the static download helper;
     * the rest of the setup happens in setWebInfo.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                Log.e("下载地址------", url);
                download(url);
            }
        });
    }

    /**
     * Works only for non-empty URLs starting with "http"; others are ignored silently. Progress is
     * reported as toasts through the application context, so no activity reference is held.
     */
    public static void download(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            if (filePath.startsWith("http")) {
                String fileName = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
                new Download(new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case Download.DOWNLOAD_START:
                                Toast.makeText(MyApplication.context, "下载开始", Toast.LENGTH_SHORT).show();
                                break;
                            case Download.DOWNLOAD_SUCCESS:
                                Toast.makeText(MyApplication.context, "下载成功", Toast.LENGTH_SHORT).show();
                                break;
                            case Download.DOWNLOAD_FAILURE:
                                Toast.makeText(MyApplication.context, "查看失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }).download(filePath, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download", fileName, "");
            }
        }
    }

    /**
     * Registers the JavaScript bridge and clients, applies the web settings and then loads or
     * reloads, in that order, so the bridge already exists when the page runs. The loadType value
     * 1 means a first load; any other value means a reload.
     */
    @SuppressLint("JavascriptInterface")
    protected void setWebInfo(final int loadType) {
        mWebView.requestFocus();
        // Passed to JavaScript as window.android; calling this again replaces the object that was
        // registered under that name.
        mWebView.addJavascriptInterface(new RequestHtmlData()
                .setOnGetWebTitle(new RequestHtmlData.OnGetWebTitle() {
                    //获取到webView的标题
                    @Override
                    public void setTitle(final String title) {
                        // Bridge calls can arrive off the main thread, so title updates are posted
                        // through the handler after a 100 ms delay.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Titles with the error-page phrases are replaced by the app name,
                                // so they are not shown or shared.
                                myShareData = (title.contains("找不到网页") || title.contains("无法访问") || title.contains("服务器")) ? getString(R.string.app_name) : title;
                                titleBar.setTitle((title.contains("找不到网页") || title.contains("无法访问") || title.contains("服务器")) ? getString(R.string.app_name) : title);
                            }
                        }, 100);
                    }
                }).setOnWebViewRefresh(new RequestHtmlData.OnWebViewRefresh() {
            @Override
            public void refreshToken() {
                // Goes through the guarded type-0 path, so repeated page requests while a token
                // call is running are dropped.
                getH5Token(0);
            }
        }).setOnWebViewRefreshHG(new RequestHtmlData.OnWebViewRefreshHG() {
            @Override
            public void refreshHGToken() {
            }
        }).setOnWebGoBack(new RequestHtmlData.OnWebGoBack() {
            @Override
            public void goBack() {
                // The page's back request follows the same rule as the title-bar back button.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            finish();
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
                            // If the package isn't installed, getLaunchIntentForPackage returns
                            // null and the Intent copy constructor throws, which leads to the
                            // install prompt.
                            Intent intent = new Intent(getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(WebActivity2.this, "请先安装微信APP", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).setOnWebGoToDouYin(new RequestHtmlData.OnWebGoToDouYin() {
            @Override
            public void webGotoDy(final String uri) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any URI the page passes is opened with ACTION_VIEW; when no app
                            // handles it, a toast shows only for three known schemes, and other
                            // failures are silent.
                            Uri parse = Uri.parse(uri);
                            Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                            startActivity(intent);
                        } catch (Exception e) {
                            if (uri.startsWith("sinaweibo://")) {
                                Toast.makeText(WebActivity2.this, "请先安装新浪微博APP", Toast.LENGTH_SHORT).show();

                            } else if (uri.startsWith("snssdk1128://")) {
                                Toast.makeText(WebActivity2.this, "请先安装抖音APP", Toast.LENGTH_SHORT).show();

                            } else if (uri.startsWith("kwai://")) {
                                Toast.makeText(WebActivity2.this, "请先安装快手APP", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                });
            }
        }).setOnWebRefresh(new RequestHtmlData.OnWebRefresh() {
            @Override
            public void onWebRefresh() {
                mWebView.reload();
            }
        }).setOnWebShowHtml(new RequestHtmlData.OnWebShowHtml() {
            @Override
            public void showHtml(String html) {

            }
        }), "android");
        //重写webview的client
        mWebView.setWebViewClient(
                new WebViewClientForX5WLY(WebActivity2.this, new WebViewClientForX5WLY.OnWebviewPageFinished() {
                    // When a page finishes, this ends any pull-refresh and sends the body HTML
                    // back to the bridge's show method.
                    @Override
                    public void onFinished() {
                        mPtrFrame.refreshComplete();
                        mWebView.loadUrl("javascript:window.android.show(document.body.innerHTML);");
                    }
                })
        );

        // JavaScript must be on for the bridge and the injected javascript: URLs to work.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.requestFocusFromTouch();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // 混合内容兼容模式
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Location data for pages is kept in the app's private "database" directory.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        mWebView.getSettings().setGeolocationDatabasePath(dir);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true); // 允许访问文件
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Adds a marker to the stock user agent so pages can tell they run inside this app.
        String ua = mWebView.getSettings().getUserAgentString();
        mWebView.getSettings().setUserAgentString(ua + " mobile vendor.example");
        CookieManager.getInstance().setAcceptCookie(true);

        // Shows titles, drives the progress bar and supplies the video poster; the base class also
        // passes file-chooser requests back to this activity.
        mWebView.setWebChromeClient(new WebChromeClientForX5(this) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles containing "undefined" are ignored, so the previous title stays.
                if (title.contains("undefined")) return;
                myShareData = (title.contains("找不到网页") || title.contains("无法访问") || title.contains("服务器")) ? getString(R.string.app_name) : title;

                titleBar.setTitle2(R.mipmap.nav_button_close, (title.contains("找不到网页") || title.contains("无法访问") || title.contains("服务器")) ? getString(R.string.app_name) : title);
                try {
                    super.onReceivedTitle(view, title);
                } catch (Exception e) {

                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Drives the progress bar on the custom web view with the same 0–100 value the
                // page reports.
                mWebView.setProgress(newProgress);
                Log.w("onProgressChanged", newProgress + "");
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // Uses the app logo as the poster for videos that have none, and falls back to the
                // default if decoding throws.
                try {
                    Log.w("全网搜索", "   加载视频默认图片");
                    return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.denglv_logo);
                } catch (Exception e) {
                    Log.w("全网搜索", "   加载视频默认图片失败,,,,,,,,,,,,,");
                    return super.getDefaultVideoPoster();
                }
            }


        });

        // DOM storage and the app cache in the cache directory let pages keep local state between
        // loads.
        mWebView.getSettings().setDomStorageEnabled(true);
        String appCachePath = this.getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);

        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        // Returning false leaves long-press handling to the web view itself.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });

        // Only https pages first ask for fine location; any other URL loads at once.
        if (strUrl.startsWith("https://")) {
            // 0 is PERMISSION_GRANTED; when the permission is missing, loading waits until
            // onRequestPermissionsResult with request code 1003.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1003);
            } else {
                //加载h5
                if (loadType == 1) {
                    mWebView.loadUrl(strUrl);
                } else {
                    mWebView.reload();
                }
            }
        } else {
            //加载h5
            if (loadType == 1) {
                mWebView.loadUrl(strUrl);
            } else {
                mWebView.reload();
            }
        }
    }


    /**
     * Hardware back is taken by the web history while any exists; otherwise it goes on to the
     * normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_web_activity_totop:

                break;
            default:
                break;
        }
    }

    /**
     * Exceptions from tearing down the web view are caught, so super.onDestroy always runs.
     */
    @Override
    protected void onDestroy() {

        try {
            mWebView.destroy();
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.clearMatches();
            mWebView.clearSslPreferences();
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onDestroy();
    }

    /**
     * Passes the activity lifecycle on to the web view so it pauses and resumes along with the
     * screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    /**
     * If history exists, goes back one page; otherwise closes with the exit slide animation. The
     * super call runs in both cases.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
            overridePendingTransition(R.anim.exit_right_in, R.anim.exit_right_out);
        }
        super.onBackPressed();
    }

    /**
     * Pending upload callback from the older single-file chooser path, answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending upload callback from the array-based chooser path.
     */
    private ValueCallback<Uri[]> mUploadMsg5;
    /**
     * Which pending callback onActivityResult should answer: 0 for the single-Uri one, 1 for the
     * array one.
     */
    private int state_imageload = 0;

    /**
     * 相册相关
     */
    public void showOptions() {
        // Opens the system chooser for any openable file type, and the result comes back with
        // request code 100.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 100);

    }

    /**
     * Stores the single-Uri callback and marks mode 0 before opening the chooser.
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        state_imageload = 0;
        mUploadMsg = uploadMsg;
        showOptions();

    }

    @Override
    public void openFileChooserCallBack5(ValueCallback<Uri[]> uploadMsg5, String acceptType) {
        state_imageload = 1;
        // An older array callback is answered with null before it is replaced, so the page is not
        // left waiting on it.
        if (mUploadMsg5 != null) {
            mUploadMsg5.onReceiveValue(null);
        }
        mUploadMsg5 = uploadMsg5;
        showOptions();
    }

    /**
     * Answers whichever upload callback state_imageload names, then clears it so the next chooser
     * request starts fresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (null != intent) {
                    Uri uri = intent.getData();
                    // Wraps the one picked Uri in an array for the mode-1 callback; if the result
                    // carries no data, this is a one-element array holding null.
                    Uri[] uris = new Uri[]{uri};
                    switch (state_imageload) {
                        case 0:
                            mUploadMsg.onReceiveValue(uri);
                            mUploadMsg = null;
                            break;
                        case 1:
                            mUploadMsg5.onReceiveValue(uris);
                            mUploadMsg5 = null;
                            break;
                    }
                }
            } else {
                // 取消：回传 null，页面的文件选择才能再用
                switch (state_imageload) {
                    case 0:
                        mUploadMsg.onReceiveValue(null);
                        mUploadMsg = null;
                        break;
                    case 1:
                        mUploadMsg5.onReceiveValue(null);
                        mUploadMsg5 = null;
                        break;
                }
            }
        }
    }

    /**
     * Set while a type-0 token request is running, and cleared on both failure and response.
     */
    boolean isrefresh = false;
    boolean isHGRefresh = false;

    /**
     * Fetches a page token with the stored bearer token, saves it under "tokenw", and passes it
     * into the page's setToken function. Only type 0 is de-duplicated; any other type always sends
     * a request.
     */
    public void getH5Token(int type) {
        if (type == 0) {
            if (isrefresh) {
                return;
            }
            isrefresh = true;
        }
        System.out.println("geth5token");

        RequestBody body = new FormBody.Builder()
                .build();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://api-server.example/rest/workbench/apply/token")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token"))
                .get()
                .build();
        // The call runs asynchronously, so the callbacks below run on an OkHttp worker thread, not
        // the UI thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                isrefresh = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                isrefresh = false;
                String s = response.body().string();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject obj = new JSONObject(s);
                        // Only code 0 with data.token is used; parse errors or missing keys are
                        // swallowed, and the page gets nothing.
                        if (obj.getInt("code") == 0) {
                            final JSONObject obj2 = obj.getJSONObject("data");
                            final String token = obj2.getString("token");
                            SPUtils.getInstance().put("tokenw", token);
                            // The web view must be touched on the main thread, so the setToken
                            // call is posted through the handler after a 100 ms delay.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 以 JS 字符串字面量传入，避免脚本注入
                                    mWebView.loadUrl("javascript:setToken(" + JSONObject.quote(token) + ")");
                                }
                            }, 100);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
}
