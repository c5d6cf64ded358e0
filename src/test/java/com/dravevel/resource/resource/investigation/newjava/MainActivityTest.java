/*
 * Drives MainActivity as a login would start it and checks five behaviours. The bottom bar must be
 * built from server menus, and tapping a tab must switch pages. With a stale session the cached
 * bar must be kept. Back must first go back in the home page's history, then need two more presses
 * to exit. The update prompt must lead through the storage permission to UpdateService downloading
 * the apk. A scan result started from a page must log the web in only once. The tests read the
 * activity's fields bottomText, bottomImg and list directly.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.baselib.version.service.UpdateService;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.SignedIn;
import com.dravevel.resource.resource.investigation.scan.CustomCaptureActivity;
import com.dravevel.resource.resource.investigation.ui.LoginActivity;
import com.dravevel.resource.resource.investigation.web.RequestHtmlData;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after login (bottom bar, tabs, back, update check, QR login result). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the main screen as LoginActivity does after a login. */
    static MainActivity openAfterLogin(AppHost host) {
        // Casts the screen that launch reports; the cast fails if another screen comes up instead,
        // as it does with a stale session.
        return (MainActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isloginin", 1));
    }

    /**
     * Reads the five tab labels in bar order; an empty label means no menu filled that tab.
     */
    private static List<String> bar(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            names.add(main.bottomText.get(i).getText().toString());
        }
        return names;
    }

    private static android.webkit.WebView page(MainActivity main, int i) {
        // mWebView is a view group here; its first child is the android.webkit.WebView whose
        // shadow records loads and history.
        return (android.webkit.WebView) ((WebFragment) main.list.get(i)).mWebView.getChildAt(0);
    }

    @Test
    public void barComesFromServerAndTabTapShowsItsPage() throws Exception {
        AppHost host = new AppHost();
        SignedIn.asSeededUser();
        MainActivity main = openAfterLogin(host);
        // Gives the bottom-menu request time to answer before the bar is read.
        host.run(1500);

        assertEquals(Arrays.asList("待办事项", "已办事项", "首页", "工作台", "数据统计"), bar(main));
        for (int i = 0; i < 5; i++) {
            assertNotNull(main.bottomImg.get(i).getDrawable());
        }
        // The pager starts on item 2, the home tab.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.flContainer)).getCurrentItem());

        // layou_01 is the first tab's touch area; tapping it moves the pager to item 0 and loads
        // that tab's link.
        main.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.layou_01).performClick();
        host.run(500);
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.flContainer)).getCurrentItem());
        assertEquals("http://project.vendor.example/tfwl-app/#/toBbeIssued", shadowOf(page(main, 0)).getLastLoadedUrl());
        // Only the selected tab takes the main_selected colour, so the previously selected tab 2
        // must differ from it.
        int selected = main.getResources().getColor(R.color.main_selected);
        assertEquals(selected, main.bottomText.get(0).getCurrentTextColor());
        assertFalse(selected == main.bottomText.get(2).getCurrentTextColor());
    }

    @Test
    public void staleSessionKeepsCachedBarAndLogsOut() {
        // Stores a token the server will not accept, plus a cached bottomData with two menus whose
        // sorts are 1 and 4.
        SPUtils.getInstance().put("token", "stale-token");
        SPUtils.getInstance().put("bottomData", "{\"subMenus\":[{\"sort\":1,\"name\":\"旧待办\",\"icon\":\"\",\"icon2\":\"\",\"link\":\"\"},"
                + "{\"sort\":4,\"name\":\"旧工作台\",\"icon\":\"\",\"icon2\":\"\",\"link\":\"\"}]}");
        List<Activity> created = new ArrayList<>();
        // The main screen is replaced by the login screen during launch, so a lifecycle listener
        // keeps hold of it to inspect its bar afterwards.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityCreated(created));
        AppHost host = new AppHost();

        assertEquals(LoginActivity.class, host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isloginin", 1)).getClass());
        // Worked example: sort 1 fills tab 0 and sort 4 fills tab 3, while the other three labels
        // stay empty, showing that the cached bar was applied.
        assertEquals(Arrays.asList("旧待办", "", "", "旧工作台", ""), bar((MainActivity) created.get(0)));
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    /**
     * Records every activity the application creates, in creation order; the other callbacks
     * ignore their events.
     */
    private static final class ActivityCreated implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> created;

        ActivityCreated(List<Activity> created) {
            this.created = created;
        }

        @Override public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }

    @Test
    public void backGoesBackInThePageThenAsksAgainBeforeExit() throws Exception {
        AppHost host = new AppHost();
        SignedIn.asSeededUser();
        MainActivity main = openAfterLogin(host);
        // Two history entries let the page go back once.
        android.webkit.WebView home = page(main, 2);
        shadowOf(home).pushEntryToHistory("http://project.vendor.example/tfwl-app/#/home-travel");
        shadowOf(home).pushEntryToHistory("http://project.vendor.example/tfwl-app/#/detail");

        // The first back goes back in the page instead of prompting.
        host.back();
        assertEquals(1, shadowOf(home).getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());
        // With no page history left, back shows the exit toast but does not finish; the next back
        // finishes the screen.
        host.back();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        host.back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOnServerIsDownloadedAfterPermission() throws Exception {
        AppHost host = new AppHost();
        SignedIn.asSeededUser();
        MainActivity main = openAfterLogin(host);
        host.run(1000);

        // The update check finds a newer version and shows it in the dialog title.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.0.1", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted on the shadow and the result callback is called directly with
        // request code 1003, since no real permission dialog runs under Robolectric.
        main.onRequestPermissionsResult(1003, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent update = shadowOf(main).getNextStartedService();
        assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
        assertEquals("http://app.vendor.example/appserives/download/portal-1.0.1.apk", update.getStringExtra("updatepath"));
        // The started service is not run automatically; building it and sending one start command
        // performs the download.
        Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1);
        host.run(1000);
        // The apk is saved under download/ in external storage, named from the app_name extra, and
        // its bytes are compared with the server's file.
        File apk = new File(Environment.getExternalStorageDirectory(), "download/" + update.getStringExtra("app_name") + ".apk");
        assertEquals("apk portal-1.0.1.apk", new String(Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void tabPageScanLogsTheWebInOnce() throws Exception {
        AppHost host = new AppHost();
        SignedIn.asSeededUser();
        MainActivity main = openAfterLogin(host);
        // A new random scan result for each run.
        Intent scan = new Intent().putExtra(Intents.Scan.RESULT, UUID.randomUUID().toString());

        // The home tab's page asks for a scan; the capture screen's result reaches the main screen.
        ((RequestHtmlData) ((WebFragment) main.list.get(2)).mWebView.getJavascriptInterface("android")).scan();
        Activity capture = host.run(300);
        assertEquals(CustomCaptureActivity.class, capture.getClass());
        // Finishing the capture screen with RESULT_OK hands the scan back to MainActivity.
        capture.setResult(Activity.RESULT_OK, scan);
        capture.finish();
        host.run(500);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Clearing toasts lets the next check see only what the second delivery shows.
        ShadowToast.reset();
        // Delivering the same result a second time must not log in again, so no toast may appear.
        main.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, scan);
        host.run(500);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
