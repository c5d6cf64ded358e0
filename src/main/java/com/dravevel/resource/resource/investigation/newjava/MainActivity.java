/*
 * Main screen that shows five pages in a ViewPager and switches them through a custom five-slot
 * bottom tab bar. The tab labels and icon URLs are first applied from a JSON copy cached in
 * SPUtils. A background HTTP request then refreshes that copy, and the result is posted to the
 * main thread through mHandler into dealBottom, which fills the per-slot lists that changeBottom
 * reads. The activity also opens the splash screen unless the launch intent says the user is
 * logged in, and stores the download URL reported by the version check for UpdateService. It sends
 * scanned QR contents to a login endpoint, and handles back presses through web history first and
 * then a double-press exit.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.baselib.version.VersionCheck;
import com.dravevel.baselib.version.service.UpdateService;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.bean.BottomBean;
import com.dravevel.resource.resource.investigation.bean.SubMenu;
import com.dravevel.resource.resource.investigation.ui.SplashBannerActivity;
import com.dravevel.resource.resource.investigation.utils.MUtils;
import com.dravevel.resource.resource.investigation.web.MTitleBar;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nineoldandroids.view.ViewHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Implements OnClickListener so that all five bottom tab layouts send their clicks to one onClick,
 * which maps each layout to a page index.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created during construction, so it is bound to the main looper; worker threads post
     * bottom-bar updates and toasts through it.
     */
    Handler mHandler = new Handler();

    /**
     * ViewPager表示允许的页面保留的最大数目。
     * 其余页面在需要时会重新创建
     */
    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;
    private SectionsPagerAdapter mSectionsPagerAdapter;// SectionsPagerAdapter adapter持有fragment的引用，防止gc
    /**
     * The drawer whose open state onBackPressed checks first.
     */
    private DrawerLayout mDrawerLayout;
    private ViewPager mViewPager;
    private MTitleBar titleBar;

    /**
     * Slots 01 to 05 correspond to pager positions 0 to 4.
     */
    private ImageView img01, img02, img03, img04, img05;
    private LinearLayout layout01, layout02, layout03, layout04, layout05;
    private TextView tv01,tv02,tv03,tv04,tv05;
    /**
     * Filled in slot order in onCreate, so index i is the view for page i in changeBottom.
     */
    List<ImageView> bottomImg = new ArrayList<>();
    List<TextView> bottomText = new ArrayList<>();
    /**
     * Like the three lists below, this holds exactly five entries, and dealBottom overwrites them
     * at index sort − 1.
     */
    List<String> bottomImg_no = new ArrayList<>(); //底部默认图片链接
    List<String> bottomImg_yes = new ArrayList<>(); //底部选中图片链接
    List<String> bottomText_name = new ArrayList<>(); //底部文字
    List<String> bottom_link = new ArrayList<>(); //底部链接
    /**
     * Position in this list equals ViewPager position; loadOther and onBackPressed cast entries by
     * index, so the order matters.
     */
    List<Fragment> list = new ArrayList<>(); //fragment页面
    /**
     * Set by the version-check callback and passed to UpdateService as the download path.
     */
    String downurl="";
    Handler handler=new Handler();

    /**
     * Uses reflection to replace ViewPager's private mScroller with a FixedSpeedScroller, changing
     * the duration of page-switch animations. Any reflection failure is swallowed, and the default
     * scroller stays in place.
     */
    private void setViewPagerScrollSpeed() {
        try {
            Field mScroller;
            // getDeclaredField searches only fields declared in ViewPager itself, so a missing
            // field ends up in the empty catch and nothing changes.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext());
            mScroller.set(mViewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main11);
        titleBar = (MTitleBar) findViewById(R.id.web_ll_title);
        // On API 19–20 the status bar is only made translucent. On 21 and above the window draws a
        // transparent status bar itself, and the layout extends underneath it.
        if (hasKitKat() && !hasLollipop()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN lets content extend under the status bar, so the layout has to
            // leave room for it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        titleBar.setVisibility(View.GONE);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout_m);
        // Every callback is empty, so this listener has no effect on behaviour.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        if (list != null)
            list.clear();
        else
            list = new ArrayList<>();
        // On one specific device model, pages 0–2 use WebFragment instead of WebFragment3;
        // loadOther and onBackPressed depend on this split.
        if (Build.MODEL.equals("m2 note")) {
            list.add(WebFragment.newInstance("http://project.vendor.example/tfwl-app/#/toBbeIssued"));
            list.add(WebFragment.newInstance("http://project.vendor.example/tfwl-app/#/alreadyIssued"));
            list.add(WebFragment.newInstance("http://project.vendor.example/tfwl-app/#/home-travel"));
        } else {
            list.add(WebFragment3.newInstance("http://project.vendor.example/tfwl-app/#/toBbeIssued"));
            list.add(WebFragment3.newInstance("http://project.vendor.example/tfwl-app/#/alreadyIssued"));
            list.add(WebFragment3.newInstance("http://project.vendor.example/tfwl-app/#/home-travel"));
        }
        // Page 3 is the native WorkFragment, and page 4 is a WebFragment3 given an empty URL, for
        // five pages in total.
        list.add(WorkFragment.newInstance());
        list.add(WebFragment3.newInstance(""));
        /**
         * 设置页面
         */
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.init(list);
        /**
         * ViewPager管理各个页面
         */
        mViewPager = (ViewPager) findViewById(R.id.flContainer);
        // The scroller is swapped before the adapter is attached.
        setViewPagerScrollSpeed();
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // With five pages and a limit of 4, every page stays alive: from position 0, pages 1–4 are
        // kept, and from position 2, two pages are kept on each side.
        mViewPager.setOffscreenPageLimit(4);
        // Starts on the middle page, matching the changeBottom(2) call that dealBottom makes on
        // its first run.
        mViewPager.setCurrentItem(2);
        // These IDs come from a different package's R class than the layout set above.
        layout01 = (LinearLayout) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.layou_01);
        layout02 = (LinearLayout) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.layou_02);
        layout03 = (LinearLayout) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.layou_03);
        layout04 = (LinearLayout) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.layou_04);
        layout05 = (LinearLayout) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.layou_05);
        img01 = (ImageView) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.iv_bt_01);
        img02 = (ImageView) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.iv_bt_02);
        img03 = (ImageView) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.iv_bt_03);
        img04 = (ImageView) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.iv_bt_04);
        img05 = (ImageView) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.iv_bt_05);
        tv01 = (TextView) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.tv_bt_01);
        tv02 = (TextView) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.tv_bt_02);
        tv03 = (TextView) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.tv_bt_03);
        tv04 = (TextView) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.tv_bt_04);
        tv05 = (TextView) findViewById(com.dravevel.resource.investigation.yinchuan.R.id.tv_bt_05);
        bottomImg.add(img01);
        bottomImg.add(img02);
        bottomImg.add(img03);
        bottomImg.add(img04);
        bottomImg.add(img05);
        bottomText.add(tv01);
        bottomText.add(tv02);
        bottomText.add(tv03);
        bottomText.add(tv04);
        bottomText.add(tv05);
        // Five placeholders per list let dealBottom call set(sort − 1) for sort values 1 to 5; any
        // other sort throws IndexOutOfBoundsException.
        bottomImg_no.add("");
        bottomImg_no.add("");
        bottomImg_no.add("");
        bottomImg_no.add("");
        bottomImg_no.add("");
        bottomImg_yes.add("");
        bottomImg_yes.add("");
        bottomImg_yes.add("");
        bottomImg_yes.add("");
        bottomImg_yes.add("");
        bottomText_name.add("");
        bottomText_name.add("");
        bottomText_name.add("");
        bottomText_name.add("");
        bottomText_name.add("");
        bottom_link.add("");
        bottom_link.add("");
        bottom_link.add("");
        bottom_link.add("");
        bottom_link.add("");

        layout01.setOnClickListener(this);
        layout02.setOnClickListener(this);
        layout03.setOnClickListener(this);
        layout04.setOnClickListener(this);
        layout05.setOnClickListener(this);

        // The cached menu is applied first, so the tab bar is filled before the network call
        // returns.
        if (!MUtils.isEmpty(SPUtils.getInstance().getString("bottomData")))
            dealBottom(new Gson().fromJson(SPUtils.getInstance().getString("bottomData"), BottomBean.class));
        // OkHttp's execute blocks, so the fetch runs on a worker thread, and any exception is only
        // printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    getBottomImgList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The splash screen is skipped only when the extras carry a non-zero isloginin. With no
        // extras, or with the key absent (default 0), the splash screen opens.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getInt("isloginin", 0) == 0) {
                gotoSplash();
            }
        } else {
            gotoSplash();
        }
        // The callback only stores the URL; the update service is started later, in
        // onRequestPermissionsResult.
        VersionCheck.INSTANCE.checkUpdate(this, "http://app.vendor.example/appserives/Services.aspx", "YOUR_APP_ID", false, new VersionCheck.onDownUrlGet() {
            @Override
            public void onGet(String url) {
                downurl=url;
            }
        });
        // Because the checks are joined with &&, the request is made only when neither permission
        // is granted; if either one is already granted, nothing is requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION}, 2003);
        }
    }


    /**
     * Calls onVisible on pages 0 and 1. It returns early on the device model where those pages are
     * WebFragment, because the WebFragment3 cast would throw ClassCastException there.
     */
    public void loadOther() {
        if (Build.MODEL.equals("m2 note"))
            return;
        ((WebFragment3) list.get(0)).onVisible();
        ((WebFragment3) list.get(1)).onVisible();
    }

    /**
     * Sets up a second drawer, R.id.drawer_layout, with an ActionBarDrawerToggle that has no
     * toolbar, plus a scrim colour. While the drawer slides, the main content moves along with it:
     * a 300 px drawer at slideOffset 0.5 shifts child 0 by 150 px.
     */
    public void initView() {
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, null, 0, 0);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        drawerLayout.setScrimColor(this.getResources().getColor(R.color.divider_e2));
        // 抽屉滑动时主内容随之平移
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // 动画效果
                ViewHelper.setTranslationX(drawerLayout.getChildAt(0), drawerView.getMeasuredWidth() * slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * Starts the splash screen on top of this activity, which stays in the back stack beneath it.
     */
    public void gotoSplash() {
        Intent intent = new Intent(this, SplashBannerActivity.class);
        startActivity(intent);
    }

    public void openDraw() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 5210/5211 request/result pair is ignored; any other result is checked against the
        // ZXing scan request code.
        if (requestCode == 5210 && resultCode == 5211) {
        } else {
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                String result = "";
                // Only RESULT_OK is parsed. Otherwise result stays empty and no login request is
                // sent.
                if (resultCode == Activity.RESULT_OK) {
                    IntentResult result1 = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result1 != null && result1.getContents() != null) {
                        result = result1.getContents();
                    }
                }
                if (result != null && !result.equals("")) {
                    final String content = result;
                    // scanLogin does blocking network I/O, so it runs on a worker thread, and its
                    // exceptions are dropped without logging.
                    new Thread(new Runnable() {
                        @Override public void run() {
                            try {
                                scanLogin(content);
                            } catch (Exception e) {
                            }
                        }
                    }).start();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab updates the bar's icons and colours before moving the pager to the matching
        // page index.
        switch (view.getId()) {
            case com.dravevel.resource.investigation.yinchuan.R.id.layou_01:
                changeBottom(0);
                mViewPager.setCurrentItem(0);
                break;
            case com.dravevel.resource.investigation.yinchuan.R.id.layou_02:
                changeBottom(1);
                mViewPager.setCurrentItem(1);
                break;
            case com.dravevel.resource.investigation.yinchuan.R.id.layou_03:
                changeBottom(2);
                mViewPager.setCurrentItem(2);
                break;
            case com.dravevel.resource.investigation.yinchuan.R.id.layou_04:
                changeBottom(3);
                mViewPager.setCurrentItem(3);
                break;
            case com.dravevel.resource.investigation.yinchuan.R.id.layou_05:
                changeBottom(4);
                mViewPager.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    /**
     * Sends a blocking GET with the bearer token from SPUtils, so it must not run on the main
     * thread. On code 0 it stores the raw "data" string under the same bottomData key that
     * onCreate reads, then posts dealBottom to the main thread through mHandler.
     */
    public void getBottomImgList() throws Exception {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://timp.client.example/rest/workbench/footmenus?siteId=1")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token"))
                .get()
                .build();
        Response response = client.newCall(request).execute();
        String result = "";
        // string() reads the whole body into memory and closes it.
        result = response.body().string();
        System.out.println(result);
        if (!TextUtils.isEmpty(result)) {
            final Gson gson = new Gson();
            try {
                JSONObject json = new JSONObject(result);
                // Any code other than 0 leaves both the cache and the bar unchanged, and JSON
                // errors are caught and printed.
                if (json.getInt("code") == 0) {
                    String bottomData = json.getString("data");
                    SPUtils.getInstance().put("bottomData", bottomData);
                    final BottomBean result2 = gson.fromJson(bottomData, BottomBean.class);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dealBottom(result2);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * POSTs an empty JSON body with the scanned text appended as the token query parameter,
     * authorized with the stored bearer token. On code 0 it shows a success toast through
     * mHandler, because this method runs on a worker thread.
     */
    public void scanLogin(String token) throws Exception {
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, "");
        Request request = new Request.Builder()
                .url("https://timp.client.example/rest/authQR?token=" + token)
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token"))
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String result = "";
        result = response.body().string();
        System.out.println(result);
        if (!TextUtils.isEmpty(result)) {
            final Gson gson = new Gson();
            try {
                JSONObject json = new JSONObject(result);
                if (json.getInt("code") == 0) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Writes each SubMenu into the slot at sort − 1, with icon as the selected image and icon2 as
     * the unselected one; for example, sort 3 fills index 2, the middle tab. A null or empty list
     * leaves the placeholders as they are. Only the first call redraws the bar through
     * changeBottom(2). Later calls, such as the network refresh that follows the cached one,
     * update the lists but show up only on the next tab click.
     */
    public void dealBottom(BottomBean data) {
        if (data.getSubMenus() != null && data.getSubMenus().size() > 0) {
            for (SubMenu subMenu : data.getSubMenus()) {
                bottomImg_yes.set(subMenu.getSort() - 1, subMenu.getIcon());
                bottomImg_no.set(subMenu.getSort() - 1, subMenu.getIcon2());
                bottomText_name.set(subMenu.getSort() - 1, subMenu.getName());
                bottom_link.set(subMenu.getSort() - 1, subMenu.getLink());
            }
        }
        if (!isInitData) {
            isInitData = true;
            changeBottom(2);
        }
    }

    /**
     * Becomes true after the first dealBottom call, so the bar's initial selection is applied only
     * once.
     */
    boolean isInitData = false;

    /**
     * For each of the five slots, loads the selected URL for position and the unselected URL for
     * every other slot, and colours the label main_selected or text_gray to match. Glide's submit
     * loads the image without a target view, so the drawable is set by hand in onResourceReady.
     * When a load fails, the slot keeps its previous image.
     */
    public void changeBottom(int position) {
        for (int i = 0; i < bottomImg.size(); i++) {
            if (i == position) {
                // The anonymous listener and the lambda need an effectively final copy of the loop
                // index.
                int temp = i;
                Glide.with(this).load(bottomImg_yes.get(temp)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // runOnUiThread makes sure the ImageView is changed on the main thread,
                        // whichever thread delivers the callback; returning false keeps Glide's
                        // default handling.
                        runOnUiThread(() -> bottomImg.get(temp).setImageDrawable(resource));
                        return false;
                    }
                }).submit();
                bottomText.get(temp).setText(bottomText_name.get(i));
                bottomText.get(temp).setTextColor(getResources().getColor(R.color.main_selected));
            } else {
                int temp = i;
                Glide.with(this).load(bottomImg_no.get(temp)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        runOnUiThread(() -> bottomImg.get(temp).setImageDrawable(resource));
                        return false;
                    }
                }).submit();
                bottomText.get(temp).setText(bottomText_name.get(i));
                bottomText.get(temp).setTextColor(getResources().getColor(R.color.text_gray));
            }
        }
    }


    /**
     * True on API 19 (KitKat) and above.
     */
    public static boolean hasKitKat() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 是否为5.0及以上
     *
     * @return 5.0及以上返回true,否则返回false
     */
    public static boolean hasLollipop() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 重写back返回方法
     */
    @Override
    public void onBackPressed() {
        // 如果侧滑栏打开，则它抽屉关闭
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            // An open drawer takes the back press: it is closed and nothing else happens.
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            return;
        }
        if (mViewPager != null) {
            // Pages 0–2 pass the press to their web fragment first. myFragmentGoBack returning
            // false means the fragment handled it, and the method returns.
            int curItem = mViewPager.getCurrentItem();
            // 前三个页面为网页，先尝试网页内后退
            if (curItem == 0 || curItem == 1 || curItem == 2) {
                try {
                    if (list != null && list.size() >= mViewPager.getCurrentItem() && list.get(mViewPager.getCurrentItem()) instanceof WebFragment) {
                        if (!((WebFragment) list.get(mViewPager.getCurrentItem())).myFragmentGoBack()) {
                            return;
                        }
                    } else if (list != null && list.size() >= mViewPager.getCurrentItem() && list.get(mViewPager.getCurrentItem()) instanceof WebFragment3) {
                        if (!((WebFragment3) list.get(mViewPager.getCurrentItem())).myFragmentGoBack()) {
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Errors here, such as an index out of range, are printed and the press falls
                    // through to the exit timer.
                    e.printStackTrace();
                }

            }
            // 后退按钮计时(用于点击两次返回键退出应用判断)
            if (System.currentTimeMillis() - time >= 2000) {
                time = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Also reached directly when mViewPager is null.
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Added to ActivityUtils in onStart and removed in onDestroy.
        ActivityUtils.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1003 is handled. When it is granted, UpdateService starts with the app
        // name and the download URL stored by the version check.
        if (requestCode == 1003) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
                Intent updateIntent = new Intent(this, UpdateService.class);
                updateIntent.putExtra("app_name", getResources().getString(R.string.app_name));
                updateIntent.putExtra("updatepath",downurl);
                startService(updateIntent);
            } else {
                Toast.makeText(this, "请到应用设置里面打开授权", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Time of the last back press in milliseconds. Because it starts at 0, the first press always
     * shows the toast.
     */
    long time = 0;
}
