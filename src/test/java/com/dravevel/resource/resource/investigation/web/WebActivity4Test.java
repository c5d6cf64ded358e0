/*
 * Launches WebActivity4 from a workbench item under a seeded signed-in user and checks where each
 * kind of link ends up: in the same WebView, in a new screen, in a download opened with a viewer,
 * or in another app. open keeps the launched screen in a field that follow and the bridge calls
 * use. follow asserts that the client took the link over, runs 100 ms and returns the newest
 * started intent. Other tests cover the progress bar, the user agent, request interception, the
 * location-gated full-screen page, the token and scan results sent back as JavaScript, the file
 * chooser and sharing.
 */
package com.dravevel.resource.resource.investigation.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.SignedIn;
import com.dravevel.resource.resource.investigation.scan.CustomCaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench's page screen (WebActivity4) and the link routing of its WebViewClientForX5. */
@RunWith(RobolectricTestRunner.class)
public class WebActivity4Test {

    /**
     * The workbench page most tests open. The share test expects the shared text to end with
     * exactly this string.
     */
    private static final String PAGE = "http://portal.example/app/leave.html?menuId=12";

    private AppHost host;
    /**
     * Set by open and read by follow and the tests. It stays null until a test calls open.
     */
    private Activity page;

    /**
     * Only makes the host and signs in the seeded user. Each test opens its own page through open.
     */
    @Before
    public void openFromWorkbench() throws Exception {
        host = new AppHost();
        SignedIn.asSeededUser();
    }

    private Activity open(String url) {
        // Kept in the field so follow routes links through this screen.
        page = host.launch(Pages.workbenchItem(WebActivity4.class, url));
        return page;
    }

    private Intent lastStarted() {
        return host.started.get(host.started.size() - 1);
    }

    /** Hands the link to the page's WebViewClient, which must take it over, and returns what the app started last. */
    private Intent follow(String url) {
        // The client must return true, and the 100 ms run lets a posted start happen. When the
        // link starts nothing, the returned intent is whatever started before it.
        assertTrue(Pages.follow(page, url));
        host.run(100);
        return lastStarted();
    }

    @Test
    public void workbenchItemOpensItsPage() {
        open(PAGE);
        assertEquals(PAGE, Pages.loadedUrl(page));
        assertNotNull(Pages.bridge(page));
        // The screen appends its own suffix to the WebView's user agent.
        assertTrue(Pages.inner(page).getSettings().getUserAgentString().endsWith(" mobile vendor.example"));
        // The page's progress shows in the bar on top of the view until it is complete.
        View bar = Pages.webView(page).getChildAt(1);
        // The progress bar is child 1 of the wrapper view. It shows while progress is below 100
        // and is hidden at 100.
        Pages.chrome(page).onProgressChanged(Pages.inner(page), 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        Pages.chrome(page).onProgressChanged(Pages.inner(page), 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void linksForOtherAppsLeaveTheApp() {
        open(PAGE);
        Intent dial = follow("tel:02812345678");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02812345678", dial.getDataString());
        assertEquals("weixin://wap/pay?prepayid=wx1", follow("weixin://wap/pay?prepayid=wx1").getDataString());
        // An unknown scheme is still taken over (follow asserts true) but starts nothing, so the
        // started count stays the same.
        int count = host.started.size();
        follow("unknownapp://open");
        assertEquals(count, host.started.size());

        // A map link with a percent-encoded place name. With no map app resolvable, a toast is
        // shown instead of a start.
        String map = "https://m.amap.com/callAPP?poiname=%E5%A4%A9%E5%BA%9C%E5%B9%BF%E5%9C%BA&lat=30.657&lon=104.066";
        assertTrue(Pages.follow(page, map));
        assertEquals("未安装高德和百度地图", ShadowToast.getTextOfLatestToast());
        install("androidamap://viewMap");
        // With one map app installed, the link is rewritten into that app's URI: the place name is
        // decoded, lat and lon are copied, and sourceApplication=appname and dev=1 are added.
        assertEquals("androidamap://viewMap?sourceApplication=appname&poiname=天府广场&lat=30.657&lon=104.066&dev=1",
                follow(map).getDataString());
        install("baidumap://map/direction");
        // With both map apps resolvable, a chooser is started instead of either app.
        assertEquals(Intent.ACTION_CHOOSER, follow(map).getAction());
    }

    private static void install(String mapUri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "map." + Uri.parse(mapUri).getScheme();
        info.activityInfo.name = "MapActivity";
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(mapUri)), info);
    }

    @Test
    public void pageLinksOpenPagesAndFiles() throws Exception {
        open(PAGE);
        // A plain portal link opens a new WebActivity2 after 300 ms, and back returns to the
        // workbench page.
        assertTrue(Pages.follow(page, "http://portal.example/news/1.html"));
        Activity link = host.run(300);
        assertEquals(WebActivity2.class, link.getClass());
        assertEquals("http://portal.example/news/1.html", Pages.loadedUrl(link));
        host.back();

        // A link carrying tfwl=dravevel opens another WebActivity4, and its htmlUrl extra has http
        // turned into https.
        follow("http://portal.example/app/tour.html?tfwl=dravevel");
        Intent full = host.top().getIntent();
        assertEquals(WebActivity4.class, host.top().getClass());
        assertEquals("https://portal.example/app/tour.html?tfwl=dravevel", full.getStringExtra("htmlUrl"));
        host.back();

        // A file link is downloaded into the download folder and opened with an app for its type.
        follow("http://file.vendor.example/files/readme.txt");
        // The 1000 ms covers the download before the viewer intent is read.
        Intent open = lastStartedAfterRun(1000);
        File file = new File(Environment.getExternalStorageDirectory(), "download/readme.txt");
        // The saved file must match the served text as UTF-8, and the viewer intent carries its
        // file URI and the text/plain type.
        assertEquals("本文件用于测试文件下载。", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(file), open.getData());
        assertEquals("text/plain", open.getType());

        // Links on this host are taken over but loaded in the same WebView.
        assertTrue(Pages.follow(page, "http://sub.redirect.example/"));
        assertEquals("http://sub.redirect.example/", Pages.loadedUrl(page));
        android.webkit.WebViewClient client = shadowOf(Pages.inner(page)).getWebViewClient();
        // A non-null response replaces the request to the ads host, while null lets the portal's
        // own script load normally.
        assertNotNull(client.shouldInterceptRequest(Pages.inner(page), "http://ads.example/banner.js"));
        assertNull(client.shouldInterceptRequest(Pages.inner(page), "http://portal.example/app/app.js"));
    }

    @Test
    public void fullScreenPageLoadsThroughPullToRefreshOnceLocationIsAllowed() {
        String url = "https://portal.example/app/tour.html?tfwl=dravevel";
        open(url);
        // The full-screen layout shows at once, but nothing loads while location permission is not
        // granted.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_view).getVisibility());
        assertNull(Pages.loadedUrl(page));
        // The permission is granted before the result arrives, so the reopened screen below also
        // finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        page.onRequestPermissionsResult(1003, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(url, Pages.loadedUrl(page));

        // Reopened with the permission, the pull-to-refresh header starts the load by itself.
        host.back();
        open(url);
        // No permission result is delivered this time: within 300 ms the pull-to-refresh header
        // starts the load on its own.
        host.run(300);
        assertEquals(url, Pages.loadedUrl(page));
        // The back image finishes the screen.
        page.findViewById(R.id.imageview_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void refreshTokenHandsTheServersTokenToThePageEachTime() {
        open(PAGE);
        Pages.bridge(page).refreshToken();
        host.run(800);
        String token = SPUtils.getInstance().getString("tokenw");
        assertTrue(token.startsWith("zsg-"));
        // Single quotes here, while WebActivity2 sends the same call with double quotes.
        assertEquals("javascript:setToken('" + token + "')", Pages.loadedUrl(page));
        Pages.bridge(page).refreshToken();
        host.run(800);
        String next = SPUtils.getInstance().getString("tokenw");
        // Each refresh stores a different token, and the page receives the newest one.
        assertNotEquals(token, next);
        assertEquals("javascript:setToken('" + next + "')", Pages.loadedUrl(page));
    }

    @Test
    public void scanHandsTheCodeToThePage() {
        open(PAGE);
        Pages.bridge(page).scan();
        Activity capture = host.run(300);
        assertEquals(CustomCaptureActivity.class, capture.getClass());
        // The capture result holds a double quote: the Java literal CODE-1\"2 is the text
        // CODE-1"2.
        capture.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "CODE-1\"2"));
        capture.finish();
        host.run(300);
        // The quote is escaped with a backslash inside the double-quoted JavaScript argument, so
        // the page receives setScanResult("CODE-1\"2") with its string intact.
        assertEquals("javascript:setScanResult(\"CODE-1\\\"2\")", Pages.loadedUrl(page));
    }

    @Test
    public void fileChooserAndShare() {
        open(PAGE);
        // The helper returns a chooser whose EXTRA_INTENT asks for content with
        // ACTION_GET_CONTENT.
        Intent pick = Pages.pickTwiceThenCancel(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The title bar's action offers the page to other apps.
        MTitleBar titleBar = page.findViewById(R.id.web_ll_title);
        clickAction(titleBar);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Pages.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享").performClick();
        // The send intent is read from the chooser's EXTRA_INTENT after 100 ms, and the dialog
        // must be closed once share is tapped.
        Intent send = lastStartedAfterRun(100).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(PAGE));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Runs the host first so that a delayed start has happened, then returns the newest start.
     */
    private Intent lastStartedAfterRun(long millis) {
        host.run(millis);
        return lastStarted();
    }

    /** Taps the action on the right of the title bar. */
    private static void clickAction(MTitleBar titleBar) {
        // Makes the same layout assumptions as tapAction in WebActivity2Test: the bar's first
        // child, its last child, then the first action in that group.
        android.view.ViewGroup content = (android.view.ViewGroup) titleBar.getChildAt(0);
        android.view.ViewGroup actions = (android.view.ViewGroup) content.getChildAt(content.getChildCount() - 1);
        actions.getChildAt(0).performClick();
    }
}
