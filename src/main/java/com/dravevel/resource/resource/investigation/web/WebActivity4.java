/*
 * Shows one web page in an X5 WebView with a configurable title bar, pull-to-refresh and a
 * JavaScript bridge registered under the name "android". onCreate reads the URL, title and
 * title-visibility extras, doInit styles the bar and extracts the tfwl query parameter into type,
 * and initData either loads at once or, when type is "dravevel", starts a pull-to-refresh whose
 * handler calls setWebInfo. setWebInfo configures settings, bridge callbacks, the chrome and page
 * clients, then loads or reloads depending on count, and a location permission result can resume
 * that load. The activity also passes file-chooser and QR-scan results back to the page and
 * handles EventBus events for reloading, version checks and a brief loading overlay. On destroy it
 * clears web data and deletes two external folders.
 */
package com.dravevel.resource.resource.investigation.web;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravevel.baselib.version.VersionCheck;
import com.dravevel.baselib.widgets.ProgressLoading;
import com.dravevel.provider.bean.ReloadUrlEvent;
import com.dravevel.provider.bean.UndateLoadingEvent;
import com.dravevel.provider.bean.UndateVersionEvent;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.base.BaseActivityWeb;
import com.dravevel.resource.resource.investigation.base.MyApplication;
import com.dravevel.resource.resource.investigation.download.net.Download;
import com.dravevel.resource.resource.investigation.newutils.ProgressWebViewForX5;
import com.dravevel.resource.resource.investigation.newutils.ShareUtils;
import com.dravevel.resource.resource.investigation.newutils.WebChromeClientForX5;
import com.dravevel.resource.resource.investigation.newutils.WebViewClientForX5;
import com.dravevel.resource.resource.investigation.scan.CustomCaptureActivity;
import com.dravevel.resource.resource.investigation.utils.BindDevice;
import com.dravevel.resource.resource.investigation.webview.PtrClassicFrameLayout;
import com.dravevel.resource.resource.investigation.webview.PtrDefaultHandler;
import com.dravevel.resource.resource.investigation.webview.PtrFrameLayout;
import com.dravevel.resource.resource.investigation.webview.PtrHandler;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.util.LogUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements OpenFileChooserCallBack so the chrome client can hand page upload requests here; the
 * pending callback is stored and answered in onActivityResult with request code 100.
 */
public class WebActivity4 extends BaseActivityWeb implements View.OnClickListener, WebChromeClientForX5.OpenFileChooserCallBack {
    public static final String PARAMS_TITLE = "title";
    public static final String PARAMS_TITLE_SHOW = "isshow";
    public static final String PARAMS_PARAMS = "params";
    public static final String PARAMS_HTMLURL = "htmlUrl";
    public static final String PARAMS_TITLEBAR = "titleBar";
    private boolean isShowBack = true;
    private String strTitle = "";
    private String strUrl = "";
    private String isshow = "";
    private String strParams = "";
    private PtrClassicFrameLayout mPtrFrame;
    private ImageButton mToTop;
    /**
     * Counts setWebInfo runs started by initData or a pull-to-refresh: initData resets it to 1,
     * and it is incremented after each run, so a value of 1 inside setWebInfo means the first load
     * and any higher value means reload.
     */
    private int count = 0;
    /**
     * Created when the activity is constructed, so it posts to the main thread; bridge callbacks
     * from the page go through it before they touch views.
     */
    private Handler handler = new Handler();
    private String type = "";
    private String myShareData = "";
    private LinearLayout layout_view;
    private MTitleBar titleBar;
    /**
     * This folder and fdfpath are deleted recursively in deletePdfFile when the activity is
     * destroyed.
     */
    private String pdfpath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "hycl";
    private String fdfpath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "pdf";

    /**
     * Whether pull-to-refresh may stay enabled once a page finishes; the title handler sets it,
     * and the page-finished callback applies it except on meetingDetails pages.
     */
    public Boolean iscanFresh = false;
    /**
     * URL of the last finished page; the refresh handler checks it to decide whether to also call
     * the page's refreshData function.
     */
    private String lastUrl = "";

    /**
     * Pending single-file upload callback; it is answered once in onActivityResult and then
     * cleared.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending multi-file upload callback; it is answered with null before being replaced, so an
     * earlier request never stays open.
     */
    private ValueCallback<Uri[]> mUploadMsg5;

    /**
     * Shared by closeImgClose and showImgClose: while true, neither starts a new animator, and
     * onAnimationEnd resets it.
     */
    private boolean isAnimatorClose = false;
    private ProgressLoading loading;
    /**
     * Selects which upload callback onActivityResult answers: 0 for mUploadMsg, 1 for mUploadMsg5.
     */
    private int state_imageload = 0;

    /**
     * Stops a second token request from starting while one is running; it is cleared in the token
     * callback, whatever token comes back.
     */
    boolean isrefresh = false;
    /**
     * WebView组件
     */
    protected ProgressWebViewForX5 mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered first in onDestroy, so the three @Subscribe methods
        // receive events only while the activity exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_web4);
        titleBar = (MTitleBar) findViewById(R.id.web_ll_title);
        layout_view = findViewById(R.id.layout_view);
        // The overlay that the UndateLoadingEvent handler shows for one second.
        loading = ProgressLoading.Companion.create(this);
        //获取Intent数据
        prepareData();
        // The order matters: prepareData must fill strUrl and isshow before doInit reads them, and
        // doInit must set type, mWebView and mPtrFrame before initData uses them.
        doInit();
        //初始化操作
        initData();
    }

    /**
     * 转换dip为px
     *
     * @param dipValue
     * @param resources
     * @return
     */
    public static int dpToPx(final float dipValue, Resources resources) {
        // Scales by the display density, e.g. 10 dp on a density of 2.0 gives 20 px, and the cast
        // truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.getDisplayMetrics());
    }

    private void prepareData() {
        Intent intent = getIntent();
        // Any extra that is absent comes back as null; isshow is checked with TextUtils.isEmpty,
        // but strUrl is used directly by the contains calls in doInit.
        strTitle = intent.getStringExtra(PARAMS_TITLE);
        strUrl = intent.getStringExtra(PARAMS_HTMLURL);
        strParams = intent.getStringExtra(PARAMS_PARAMS);
        isshow = intent.getStringExtra(PARAMS_TITLE_SHOW);
        LogUtils.e("hx------>" + strUrl);
    }

    /**
     * KitKat是一种Android版本，其中API级别19
     *
     * @return
     */
    public static boolean hasKitKat() {
        // True on API 19 and above; combined with !hasLollipop in doInit it selects only API 19
        // and 20.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Lollipop 是一种Android版本，其中API级别21
     *
     * @return
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 初始化view
     */
    private void doInit() {
        // 设置沉浸式
        boolean isImmersive = false;
        // On API 19–20 the status bar is only made translucent; on 21 and above the app draws a
        // transparent bar and the content lays out underneath it.
        if (hasKitKat() && !hasLollipop()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            isImmersive = true;
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // This second setSystemUiVisibility call replaces the flags set three lines above,
            // leaving light status-bar icons plus a fullscreen layout.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            isImmersive = true;
        }
        // 设置padding top
        titleBar.setImmersive(isImmersive);
        titleBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        //设置左边返回
        titleBar.setLeftImageResource(R.mipmap.nav_button_back);
        titleBar.setLeftTextColor(Color.WHITE);
        // The left button walks back through the page history first and closes the activity only
        // when no history is left.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        // The center-left close icon that setTitle2 adds always closes the activity, whatever the
        // page history holds.
        titleBar.setCenterLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //设置标题颜色
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setSubTitleColor(Color.BLACK);
        //设置分割线颜色
        titleBar.setDividerColor(Color.GRAY);

        // A URL that contains this fixed portal prefix gets a reload button; every other URL gets
        // a more button that opens the share dialog.
        if (strUrl.contains("http://oa.office.example/x_desktop/portalmobile.html?id=2a35b1b4-29bb-4ffc-88bb-32825e7e89ab&page=29e5b4f3-cb29-4f15-8f19-fb5695a55068&categoryId=")) {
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
                    String str = myShareData;
                    // Share text over 40 characters is cut to its first 30, e.g. 45 characters
                    // become 30, while 35 characters are kept whole.
                    if (myShareData.length() > 40) {
                        str = myShareData.substring(0, 30);
                    }
                    // The share dialog's refresh callback clears the web view's loading flag
                    // before reloading the page.
                    ShareUtils.ininShareDialog(WebActivity4.this, strUrl, "智游天府", "12", "", str, new ShareUtils.onWebRefresh() {
                        @Override
                        public void onRefresh() {
                            mWebView.setLoading(false);
                            mWebView.reload();
                        }
                    }).show();
                }
            });

        }
        // The category ids are checked one by one and not as else-if, so when the URL contains
        // several ids the last match sets the title; isshow equal to "true" below then replaces it
        // with strTitle.
        if (strUrl.contains("http://oa.office.example/x_desktop/portalmobile.html?id=2a35b1b4-29bb-4ffc-88bb-32825e7e89ab&page=29e5b4f3-cb29-4f15-8f19-fb5695a55068&categoryId=")) {
            if (strUrl.contains("7b486fa8-444a-4315-bb45-c235991e5080")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "重大活动");
            }
            if (strUrl.contains("3d8b0f87-e211-4116-a97f-88f631b8b69b")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "精神文明建设");
            }
            if (strUrl.contains("42838ca1-694a-481c-a75b-696c261f5216")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "人才队伍建设");
            }
            if (strUrl.contains("a9abe28b-f61d-4f39-b3e9-10438d3e87e8")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "访惠聚");
            }
            if (strUrl.contains("a3b0cd53-483e-4ba1-b179-a47d76798c98")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "民族团结工作");
            }
            if (strUrl.contains("bc65a81c-4ab2-4db7-9595-5e8e48b64177")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "文化旅游规划");
            }
            if (strUrl.contains("d2fcd65b-0e1d-4008-94d9-8ebc239e81ef")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "旅游民宿和农家乐");
            }
            if (strUrl.contains("d32cf2a3-c5ac-4e28-96ba-684a897d9301")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "景区和滑雪场");
            }
            if (strUrl.contains("4a04680e-af06-49fd-a42b-31f35443f9ea")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "公共文化管理");
            }
            if (strUrl.contains("b658aad6-3212-4f37-9955-3ab7097b0c92")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "非遗管理");
            }
            if (strUrl.contains("1d698bb6-3df2-41b5-99ee-ed263d7c000c")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "文化和旅游消费");
            }
            if (strUrl.contains("22bc472d-a220-4d10-b7a6-7e3942cd24d8")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "基地园区和街区");
            }
            if (strUrl.contains("266170f3-1882-4bac-9f44-efcfe3050ae1")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "重大项目");
            }
            if (strUrl.contains("2094eae4-5939-43b9-abb8-2e9ea41b2a7f")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "旅游+");
            }
            if (strUrl.contains("0b5b9fb9-1003-4f7f-a2a0-87d8d2f61497")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "文创和纪念品");
            }

            if (strUrl.contains("21715e70-cb95-4d45-b485-ed4e5b488e9d")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "文艺作品审读审核");
            }
            if (strUrl.contains("1a692cdc-6489-4fed-8e5a-a02636e5c86b")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "艺术创作及演出");
            }
            if (strUrl.contains("588f534c-f327-42aa-b699-241d9b56da8a")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "节庆和公益性演出");
            }
            if (strUrl.contains("2208868a-961e-48b2-8fff-d0f390826a31")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "政策法规");
            }

            if (strUrl.contains("dfde99a3-eb24-433a-8df0-d6f71627d0eb")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "业务工作");
            }
            if (strUrl.contains("aeb317fd-51ec-40c9-a43a-e930e545272f")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "安全生产");
            }

            if (strUrl.contains("bc599583-2311-4a34-b47c-841f0a0ad95b")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "文化市场");
            }
            if (strUrl.contains("acf668d1-66fb-45a3-b2ce-ed8eff37f1ab")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "旅游市场");
            }
            if (strUrl.contains("0dd4c1a3-2869-4e19-9eda-47ff30496f1a")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "行业服务质量");
            }
            if (strUrl.contains("7cc1e235-bfaf-4261-b886-97b9e44adb88")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "办事指南");
            }
            if (strUrl.contains("a17cb2be-4549-4558-a059-99726df7ed23")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "旅游活动");
            }


            if (strUrl.contains("fde6178c-22db-47ff-bfba-911bd6ad3ad1")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "精品线路");
            }
            if (strUrl.contains("1b322e88-2cd1-4ff5-853d-78bd92671978")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "旅游推介");
            }
            if (strUrl.contains("3ba48f71-dbdc-4b00-9952-7434e2503e5c")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "政策法规");
            }
            if (strUrl.contains("014986db-1620-4f57-b98e-0c98f1481c6e")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "文物要闻");
            }
            if (strUrl.contains("18b6abcf-6b0c-471f-a17c-60dc81d53a4d")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, "博物馆建设");
            }

            // For portal URLs a missing isshow keeps the bar visible with the category title; for
            // other URLs a missing isshow hides the bar.
            if (TextUtils.isEmpty(isshow)) {
                Log.e("------", "没有传正常逻辑");
                titleBar.setVisibility(View.VISIBLE);

            } else if (isshow.equals("true")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, strTitle);
            } else {
                titleBar.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(isshow)) {
                Log.e("------", "没有传正常逻辑");
                titleBar.setVisibility(View.GONE);
            } else if (isshow.equals("true")) {
                titleBar.setTitle2(R.mipmap.nav_button_close, strTitle);
            } else {
                titleBar.setVisibility(View.GONE);
            }
        }

        // The top button starts hidden, and both it and imageview_back close the activity.
        mToTop = (ImageButton) this.findViewById(R.id.ib_web_activity_totop);
        mToTop.setVisibility(View.GONE);
        this.findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (ProgressWebViewForX5) this.findViewById(R.id.wv_web_activity);
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_web_view_frame);

        type = "";
        try {
            // Extracts the tfwl query value, e.g. "h/p?a=1&tfwl=dravevel" splits into pairs a=1
            // and tfwl=dravevel, so type becomes "dravevel"; a bare "tfwl" with no '=' throws on
            // array3[1] and the catch resets type to "".
            if (strUrl.contains("?")) {
                String[] array = strUrl.split("\\?");
                String[] array2 = array[1].split("\\&");
                for (int i = 0; i < array2.length; i++) {
                    String[] array3 = array2[i].split("\\=");
                    if (array3[0].equals("tfwl")) {
                        type = array3[1];
                    }
                }
            }
        } catch (Exception e) {
            type = "";
        }

        // The extra layout is shown only for dravevel pages; the title handler toggles it again
        // later.
        if (type.equals("dravevel")) {
            layout_view.setVisibility(View.VISIBLE);
        } else {
            layout_view.setVisibility(View.GONE);
        }

    }

    /**
     * 关闭按钮关闭动画
     */
    public void closeImgClose() {
        // isAnimatorClose makes a call during a running animation return at once; the flag is set
        // before start and cleared only in onAnimationEnd.
        if (isAnimatorClose) {
            return;
        }
        isAnimatorClose = true;
        // Runs from 1.0 to 0.0 over 800 ms with an overshooting interpolator; showImgClose runs
        // the same animator from 0.0 to 1.0.
        final ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.setDuration(800);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimatorClose = false;

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * 关闭按钮显示动画
     */
    public void showImgClose() {
        // Shares the isAnimatorClose guard with closeImgClose, so a show request is dropped while
        // a close animation runs, and the reverse.
        if (isAnimatorClose) {
            return;
        }
        isAnimatorClose = true;
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.setDuration(800);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimatorClose = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * 设置标题，初始化webView
     */
    public void initData() {
        // Resets the counter so the first setWebInfo run loads strUrl instead of reloading.
        count = 1;
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the web view is scrolled to its top, so scrolling up
                // inside the page does not start a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mWebView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each refresh reruns the whole setup; count is raised afterwards, so the first
                // run loads the URL and later runs reload it.
                setWebInfo();
                count++;
                // Pages whose last finished URL contains meetingDetails? also get their
                // refreshData JavaScript function called.
                if (lastUrl.contains("meetingDetails?")) {
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:refreshData()");
                    }
                }
            }
        });

        // The header needs 1.7× drag resistance and a pull of 1.2× its height; with
        // pull-to-refresh false the refresh starts on release, and the header stays shown until
        // refreshComplete.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        // Disabled at first; the title handler or the page-finished callback enables it once a
        // suitable page is shown.
        mPtrFrame.setEnabled(false);
        iscanFresh = false;

        if (type.equals("dravevel")) {
            mWebView.setLoading(true);
            // Posted instead of called directly, so the automatic refresh runs after onCreate has
            // returned and the frame is attached.
            mPtrFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrFrame.autoRefresh();
                }
            }, 10L);
        } else {
            setWebInfo();
            count++;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Request 1003 comes only from setWebInfo, when a dravevel page needs fine location before
        // it loads.
        switch (requestCode) {
            case 1003: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // setWebInfo raises count after asking for permission, so 2 here means the
                    // first load never happened and strUrl must be loaded; a higher count means a
                    // reload.
                    if (count == 2) {
                        mWebView.loadUrl(strUrl);
                    } else {
                        mWebView.reload();
                    }
                } else {
                    // Without permission nothing is loaded, and only a toast pointing to the app
                    // settings is shown.
                    Toast.makeText(this, "请到应用设置里面打开授权", Toast.LENGTH_SHORT).show();
                }
                break;
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Pages are always fetched from the network and never from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Any download the page starts shows its URL in a toast and is passed to
                // download().
                Toast.makeText(WebActivity4.this, "下载地址：" + url, Toast.LENGTH_SHORT).show();
                Log.e("下载地址------", url);
                download(url);
            }
        });
    }

    /**
     * Does nothing for empty URLs or URLs not starting with "http", and saves into the external
     * download folder.
     */
    public static void download(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            return;
        }
        String fileName = url.substring(url.lastIndexOf("/"), url.length());
        // The method is static and has no activity, so the status toasts use the application
        // context instead.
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
                        break;
                    case Download.DOWNLOAD_FAILURE:
                        Toast.makeText(MyApplication.context, "查看失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }).download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download", fileName, "");
    }


    /**
     * 添加js接口，用于调用android控制html页面
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void setWebInfo() {

        // 初始化WebView
        initWebView();
        // Every bridge callback below is chained onto one RequestHtmlData object that the page
        // reaches as "android".
        mWebView.requestFocus();
        mWebView.addJavascriptInterface(new RequestHtmlData(getStatusBarHeight(this)).setOnGetWebTitle(new RequestHtmlData.OnGetWebTitle() {
            @Override
            public void setTitle(final String title) {
                // Titles that contain the error-page phrases are replaced by the app name; after a
                // 100 ms delay the result becomes both the share text and the bar title.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myShareData=title.contains("找不到网页")||title.contains("无法访问")||title.contains("服务器")?getString(R.string.app_name):title;
                        titleBar.setTitle(title.contains("找不到网页")||title.contains("无法访问")||title.contains("服务器")?getString(R.string.app_name):title);
                    }
                }, 100);
            }
        }).setOnWebGoBack(new RequestHtmlData.OnWebGoBack() {
            @Override
            public void goBack() {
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
        }).setOnWebViewRefresh(new RequestHtmlData.OnWebViewRefresh() {
            @Override
            public void refreshToken() {
                // The token is fetched asynchronously and passed to the page's setToken function
                // as a single-quoted JavaScript string; an empty token is dropped.
                if (!isrefresh) {
                    isrefresh = true;
                    RequestHtmlData.getH5Token(0, new RequestHtmlData.OnGetH5Token() {
                        @Override
                        public void onGetToken(final String token) {
                            isrefresh = false;
                            if (!TextUtils.isEmpty(token)) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript:setToken('" + token + "')");
                                    }
                                }, 100);
                            }
                        }
                    });
                }
            }
        }).setOnWebViewRefreshHG(new RequestHtmlData.OnWebViewRefreshHG() {
            @Override
            public void refreshHGToken() {
                //刷新网站Token
                BindDevice.INSTANCE.refreshToken();
            }
        }).setOnWebViewCallPhone(new RequestHtmlData.OnWebCallPhone() {
            @Override
            public void onWebCallPhone(String phone) {
                //进入拨打电话
                Intent intent=new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }).setOnWebGoToWeiXin(new RequestHtmlData.OnWebGoToWeiXin() {
            @Override
            public void webGotoWx() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent= null;
                        try {
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed; copying a null Intent throws, and the catch shows the
                            // install prompt.
                            intent = new Intent(getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(WebActivity4.this, "请先安装微信APP", Toast.LENGTH_SHORT).show();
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
                            // 启动本 App 未注册的页面
                            Uri uriinfo = Uri.parse(uri);
                            // Hands the page's URI to any app that can view it; when none can, the
                            // catch shows an install toast only for the five known scheme
                            // prefixes, and other schemes fail without a message.
                            Intent intent = new Intent(Intent.ACTION_VIEW, uriinfo);
                            startActivity(intent);
                        }catch (Exception e){
                            if (uri.startsWith("sinaweibo://")) {
                                Toast.makeText(WebActivity4.this, "请先安装新浪微博APP", Toast.LENGTH_SHORT).show();
                            }else if (uri.startsWith("snssdk1128://")) {
                                Toast.makeText(WebActivity4.this, "请先安装抖音APP", Toast.LENGTH_SHORT).show();
                            }else if (uri.startsWith("kwai://")) {
                                Toast.makeText(WebActivity4.this, "请先安装快手APP", Toast.LENGTH_SHORT).show();
                            }else if (uri.startsWith("snssdk143://")) {
                                Toast.makeText(WebActivity4.this, "请先安装今日头条APP", Toast.LENGTH_SHORT).show();
                            }else if (uri.startsWith("cover://cn.thecover.www/")) {
                                Toast.makeText(WebActivity4.this, "请先安装封面新闻APP", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        }).setOnWebScan(new RequestHtmlData.OnWebScan() {
            @Override
            public void onWebScan() {
                Timber.e("扫码激活");
                // Opens the custom capture screen for QR codes only, using camera 0 with a beep;
                // the text comes back in onActivityResult under IntentIntegrator.REQUEST_CODE.
                IntentIntegrator integrator = new IntentIntegrator(WebActivity4.this)
                        .setCaptureActivity(CustomCaptureActivity.class)
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES)
                        .setPrompt("请对准二维码")
                        .setCameraId(0)  // Use a specific camera of the device
                        .setBeepEnabled(true)
                        .setBarcodeImageEnabled(false);
                integrator.initiateScan();
            }
        })
                .setOnWebRefresh(new RequestHtmlData.OnWebRefresh() {
                    @Override
                    public void onWebRefresh() {
                        // Lets the page ask for a reload of the current URL, unlike the pull path,
                        // which reruns setWebInfo.
                        mWebView.reload();
                    }
                }), "android");
        // 设置 webView
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.requestFocusFromTouch();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets HTTPS pages load some HTTP content such as images.
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setBlockNetworkImage(false);

        //地理定位
        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // Stores geolocation data in the app's private "database" directory; the permission is
        // requested further down only for dravevel pages.
        mWebView.getSettings().setGeolocationDatabasePath(databasePath);
        mWebView.getSettings().setGeolocationEnabled(true);

        mWebView.getSettings().setUseWideViewPort(true);

        mWebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        String ua = mWebView.getSettings().getUserAgentString();
        // Appends a fixed token to the default user agent so served pages can recognise this app.
        mWebView.getSettings().setUserAgentString(ua + " mobile vendor.example");
        CookieManager.getInstance().setAcceptCookie(true);
        mWebView.setWebChromeClient(new WebChromeClientForX5(WebActivity4.this) {
            @Override
            public void onReceivedTitle(final WebView view, final String title) {
                // Titles that contain "undefined" are ignored completely, including the super
                // call.
                if(title.contains("undefined")){
                    return;
                }
                // On dravevel pages a title that starts with the loading text disables
                // pull-to-refresh until a real title arrives.
                if(title.startsWith("加载中") && type.equals("dravevel")){
                    mPtrFrame.setEnabled(false);
                    iscanFresh = false;
                    return;
                }

                // On dravevel pages only this exact home title gives the immersive view: extra
                // layout shown, bar hidden, pull enabled; any other title hides the layout and
                // shows the bar with the title.
                if(type.equals("dravevel") && title.equals("智游天府 Smart Sichuan Tours")){
                    mPtrFrame.setEnabled(true);
                    iscanFresh = true;
                    layout_view.setVisibility(View.VISIBLE);
                    titleBar.setVisibility(View.GONE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }else{
                    if(type.equals("dravevel")){
                        mPtrFrame.setEnabled(false);
                        iscanFresh = false;
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        layout_view.setVisibility(View.GONE);
                        titleBar.setVisibility(View.VISIBLE);
                        myShareData=
                                title.contains("找不到网页")||title.contains("无法访问")||title.contains("服务器")?getString(R.string.app_name):title;
                        titleBar.setTitle2(R.mipmap.nav_button_close, title.contains("找不到网页")||title.contains("无法访问")||title.contains("服务器")?getString(R.string.app_name):title);
                    }

                }

                // Exceptions from the parent's title handling are swallowed.
                try
                {   super.onReceivedTitle(view, title);
                }catch (Exception e){}

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Forwards the progress to the view's own progress display before the parent
                // handles it.
                mWebView.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // DOM storage and the app cache directory under getCacheDir are enabled; several settings
        // set earlier are applied again here.
        mWebView.getSettings().setDomStorageEnabled(true);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClientForX5(WebActivity4.this, new WebViewClientForX5.OnWebviewPageFinished() {
            @Override
            public void onFinished(String url) {
                // meetingDetails pages always allow pull-to-refresh, other pages follow
                // iscanFresh; refreshComplete then closes the header after every page load.
                lastUrl=url;
                if(lastUrl.contains("meetingDetails?")){
                    mPtrFrame.setEnabled(true);
                }else{
                    mPtrFrame.setEnabled(iscanFresh);
                }
                mPtrFrame.refreshComplete();
                System.out.println("hx------?"+strUrl);
            }
        }));

        // Dravevel pages wait for fine location; when it must be requested, loading resumes in
        // onRequestPermissionsResult.
        if(type.equals("dravevel")){
            if (ContextCompat.checkSelfPermission(WebActivity4.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(WebActivity4.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1003);
            }else
            {
                // A count of 1 means the first run from initData or the first auto-refresh, so the
                // URL is loaded; later runs reload the current page.
                if (count == 1) {
                    mWebView.loadUrl(strUrl);
                } else {
                    mWebView.reload();
                }
            }
        }else{
            if (count == 1) {
                mWebView.loadUrl(strUrl);
            } else {
                mWebView.reload();
            }
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through page history first; only with no history left does it reach
        // onBackPressed, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * 释放资源，停止JS的运动
     */
    @Override
    protected void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
            // The steps run in a single try, so an exception skips the remaining cleanup,
            // including destroy, but super.onDestroy still runs.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.clearFormData();
            mWebView.clearMatches();
            mWebView.clearSslPreferences();
            // Deletes both external folders recursively each time the activity is destroyed.
            deletePdfFile();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the web view together with the activity lifecycle.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Plays the exit transition after finish and before the parent's back handling.
        finish();
        overridePendingTransition(R.anim.exit_right_in, R.anim.exit_right_out);
        super.onBackPressed();
    }

    public void showOptions() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Any openable file type may be picked; request code 100 routes the result to the upload
        // callbacks.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 100);
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType) {
        // Stores the single-file callback; state_imageload tells onActivityResult which callback
        // to answer.
        state_imageload = 0;
        mUploadMsg = uploadFile;
        showOptions();
    }

    @Override
    public void openFileChooserCallBack5(ValueCallback<Uri[]> uploadFile, String acceptType) {
        // Answers any pending multi-file callback with null before storing the new one.
        state_imageload = 1;
        if (mUploadMsg5 != null) {
            mUploadMsg5.onReceiveValue(null);
        }
        mUploadMsg5 = uploadFile;
        showOptions();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A successful pick hands the one chosen URI to the matching callback, wrapped in a
        // one-element array for the multi-file form.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && intent != null) {
            Uri result = intent.getData();
            Uri[] results = new Uri[]{result};

            if (state_imageload == 0) {
                mUploadMsg.onReceiveValue(result);
                mUploadMsg = null;
            } else if (state_imageload == 1) {
                mUploadMsg5.onReceiveValue(results);
                mUploadMsg5 = null;
            }

        } else if (requestCode == 100) {
            // 取消或没有返回数据
            if (state_imageload == 0) {
                // Cancelling or returning no data answers the pending callback with null, so the
                // page's request always ends.
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            } else if (state_imageload == 1) {
                mUploadMsg5.onReceiveValue(null);
                mUploadMsg5 = null;
            }
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // Stays empty unless a scan returns text.
            String result2="";
            if (resultCode == Activity.RESULT_OK) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                if (result != null && result.getContents() != null) {
                    // JSONObject.quote makes the text a JavaScript string literal, e.g. a"b
                    // becomes "a\"b" and the quote cannot end the call early.
                    Timber.e("扫码结果-1---" + result.getContents());
                    result2=result.getContents();
                    // 以转义后的字符串字面量传给页面
                    mWebView.loadUrl("javascript:setScanResult(" + JSONObject.quote(result.getContents()) + ")");

                }
            }
            if(result2!=null && !result2.equals("")){
            }
        }
    }


    /**
     * 获取状态栏的高度
     *
     * @param activity
     * @return 返回状态栏的高
     */
    public static int getStatusBarHeight(Context activity) {
        // getIdentifier returns 0 when no such resource exists, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoad(ReloadUrlEvent mEvent) {

        // Runs on the main thread and asks the current page to refresh its data through its
        // refreshData function, without reloading the page.
        if (mWebView != null) {
            mWebView.loadUrl("javascript:refreshData()");
        }
    }

    public void deletePdfFile() {
        File file = new File(pdfpath);
        if (file.exists()) {
            // Each folder is deleted only when it exists.
            deleteDirWihtFile(file);
        }
        File file2 = new File(fdfpath);
        if (file2.exists()) {
            deleteDirWihtFile(file2);
        }

    }

    public static void deleteDirWihtFile(File dir) {
        try {
            // Returns without doing anything for null, missing or non-directory input.
            if (dir == null || !dir.exists() || !dir.isDirectory()) return;
            // listFiles can return null; the loop then throws, and the catch leaves the folder in
            // place.
            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) deleteDirWihtFile(file); // 递规的方式删除文件夹
            }
            // The folder is deleted last, after it is empty, because File.delete fails on a
            // non-empty directory.
            dir.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void undateVersion(UndateVersionEvent mEvent) {
        try {
            boolean granted = true;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0及以上版本 需要关注是否开启安装应用权限
                // From API 26 on, installing a downloaded update needs the unknown-sources
                // permission; below that it counts as granted.
                granted = getPackageManager().canRequestPackageInstalls();
            }

            if (granted) {
                // Runs the update check only when installs are allowed; the URL callback is left
                // empty.
                VersionCheck.INSTANCE.checkUpdate(this, "http://app.vendor.example/appserives/Services.aspx", "YOUR_APP_ID", true, new VersionCheck.onDownUrlGet() {
                    @Override
                    public void onGet(@Nullable String downUrl) {

                    }
                });
            } else {

                // The dialog cannot be dismissed except through its button, which opens this app's
                // unknown-sources settings page under request code 1001.
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle("安装应用需要打开未知来源权限，请去设置中开启权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                startActivityForResult(intent, 1001);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        } catch (Exception ex) {


        }
    }

    /**
     * Blocks a second overlay while one is showing; it is reset when the overlay closes.
     */
    boolean showload = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void undateVersion(UndateLoadingEvent mEvent) {
        // Shows the loading overlay for 1000 ms; events that arrive in that time are ignored and
        // do not extend it.
        if (!showload) {
            showload = true;
            loading.showLoading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loading.dismiss();
                    showload = false;
                }
            }, 1000);
        }
    }
}
