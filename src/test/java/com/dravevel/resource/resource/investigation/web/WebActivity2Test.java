/*
 * Drives WebActivity2 and its joined screens through AppHost under a seeded signed-in user. The
 * Pages helpers feed the screen's WebView hooks, and the tests read back what loaded, what the
 * title bar shows and which intents started. Pages.follow hands a URL to the page's link routing
 * and returns whether the page took it over. host.run advances time so delayed starts, downloads
 * and finishes happen, and host.started keeps the intents started so far, newest last. The
 * title-bar action depends on the page's host: a share dialog for outside links, a reload for
 * portal pages.
 */
package com.dravevel.resource.resource.investigation.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import com.dravevel.android.ProjectConfig;
import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.SignedIn;
import com.dravevel.resource.resource.investigation.bean.OaRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page screen for links opened from a workbench page (WebActivity2, its WebViewClientForX5WLY) and the screens joined with it. */
@RunWith(RobolectricTestRunner.class)
public class WebActivity2Test {

    /**
     * Replaced with a new AppHost before each test, and every launch, time step and started-intent
     * check in a test goes through it.
     */
    private AppHost host;

    /**
     * Runs before each test: first a new host, then the seeded signed-in user that every screen
     * below is launched under.
     */
    @Before
    public void signIn() throws Exception {
        host = new AppHost();
        SignedIn.asSeededUser();
    }

    public static class OaEvents {
        final List<OaRefreshEvent> got = new ArrayList<>();

        @Subscribe
        public void on(OaRefreshEvent event) {
            got.add(event);
        }
    }

    /**
     * The title bar is found by id in the page's layout, and tapAction relies on its view tree.
     */
    private static MTitleBar titleBar(Activity page) {
        return page.findViewById(R.id.web_ll_title);
    }

    /**
     * Reaches the action through the bar's view tree: the bar's first child, then that child's
     * last child, then the first child of that group. A change to the title bar's layout makes
     * this lookup fail with a cast error or a null child.
     */
    private static void tapAction(Activity page) {
        ViewGroup content = (ViewGroup) titleBar(page).getChildAt(0);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0).performClick();
    }

    @Test
    public void linkPageLoadsTitlesAndSharesItself() {
        // An outside link: the bar shows the page's own title, and the action opens a share
        // dialog.
        Activity page = host.launch(Pages.workbenchItem(WebActivity2.class, "http://culture.example/news/7.html"));
        assertEquals("http://culture.example/news/7.html", Pages.loadedUrl(page));
        Pages.chrome(page).onReceivedTitle(Pages.inner(page), "文旅要闻速递");
        assertNotNull(Pages.text(titleBar(page), "文旅要闻速递"));
        // For this received title the bar shows the app's name instead of the title.
        Pages.chrome(page).onReceivedTitle(Pages.inner(page), "网页无法访问");
        assertNotNull(Pages.text(titleBar(page), page.getString(R.string.app_name)));

        tapAction(page);
        Pages.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享").performClick();
        // The share start is delayed, so 100 ms lets it go through before the last started intent
        // is read.
        host.run(100);
        // The last start wraps the send intent in EXTRA_INTENT. Its subject is checked on its own,
        // apart from the shown title, and its text must end with the page URL.
        Intent send = host.started.get(host.started.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("文旅要闻", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://culture.example/news/7.html"));

        // The portal's own pages get a refresh action instead.
        Activity portal = host.launch(Pages.workbenchItem(WebActivity2.class, "http://portal.example/news/1.html"));
        tapAction(portal);
        // One tap on a portal page must reload the inner WebView exactly once.
        assertEquals(1, shadowOf(Pages.inner(portal)).getReloadInvocations());
    }

    @Test
    public void linksInThePageRoute() {
        OaEvents events = new OaEvents();
        // Registered on the process-wide default bus, so the finally block unregisters it even
        // when an assertion fails, and it can't collect events in later tests.
        EventBus.getDefault().register(events);
        try {
            Activity page = host.launch(Pages.workbenchItem(WebActivity2.class, "http://portal.example/oa/list.html"));
            // false means the page's own link stays in this WebView. true means the link is taken
            // over, here by starting a dial intent or by handling a scheme no screen loads.
            assertFalse(Pages.follow(page, "http://portal.example/oa/detail.html?id=3"));
            assertTrue(Pages.follow(page, "tel:12345"));
            host.run(100);
            assertEquals(Intent.ACTION_DIAL, host.started.get(host.started.size() - 1).getAction());
            assertTrue(Pages.follow(page, "otherapp://x"));

            // Leaving the OA task centre refreshes the OA lists and closes the page a second later.
            assertTrue(Pages.follow(page, "http://oa.example/x_desktop/appMobile.html?app=process.TaskCenter"));
            // The refresh event is posted at once while the finish waits: the page is not
            // finishing yet, and it is finishing after 1200 ms of host time.
            assertEquals(1, events.got.size());
            assertFalse(page.isFinishing());
            host.run(1200);
            assertTrue(page.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void fileInputGetsThePickOrNullOnCancel() {
        // The shared helper checks the file-chooser round trip on this screen: two picks, then a
        // cancel that must hand null to the page.
        Pages.pickTwiceThenCancel(host.launch(Pages.workbenchItem(WebActivity2.class, "http://portal.example/oa/form.html")));
    }

    /** What the app opened outside its screens (a file in a viewer app), waiting up to a few seconds for it. */
    private Intent nextOpened(long millis) {
        Intent opened = null;
        // Polls in 100 ms steps, so 5000 allows up to 50 rounds. getNextStartedActivity takes each
        // start off the application's queue, so a start is returned only once, and null means
        // nothing new was opened in time.
        for (long waited = 0; opened == null && waited < millis; waited += 100) {
            host.run(100);
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return opened;
    }

    @Test
    public void oaAttachmentLinkSavesAndOpensTheFile() throws Exception {
        // The page is on the OA host, so the attachment links below are downloaded rather than
        // loaded.
        Activity page = host.launch(Pages.workbenchItem(WebActivity2.class, "http://oa.example/x_desktop/work.html?id=9"));
        String link = "https://oa.example/app/x_processplatform_assemble_surface/jaxrs/attachment/download/";
        assertTrue(Pages.follow(page, link + "7f3c2a10-0001"));
        Intent opened = nextOpened(5000);
        // The saved name comes from the server's attachment, not from the id in the link, and the
        // viewer intent points at that file with a PDF type.
        File saved = new File(Environment.getExternalStorageDirectory(), "download/会议纪要.pdf");
        assertEquals(Uri.fromFile(saved), opened.getData());
        assertEquals("application/pdf", opened.getType());
        // ISO-8859-1 maps every byte to one char, so the file's leading bytes can be compared as
        // text.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // An attachment the OA server doesn't hold: nothing is saved or opened.
        assertTrue(Pages.follow(page, link + "7f3c2a10-0404"));
        // nextOpened already took the earlier open off the queue, so null here means this link
        // started nothing within 1.5 s.
        assertNull(nextOpened(1500));
    }

    @Test
    public void refreshTokenHandsANewTokenToThePage() {
        Activity page = host.launch(Pages.workbenchItem(WebActivity2.class, "http://portal.example/news/1.html"));
        // Calls the JavaScript bridge directly. The 800 ms covers the token request before the
        // stored value is read.
        Pages.bridge(page).refreshToken();
        host.run(800);
        String token = SPUtils.getInstance().getString("tokenw");
        assertTrue(token.startsWith("zsg-"));
        // This screen passes the token in double quotes, while WebActivity4 sends the same call
        // with single quotes.
        assertEquals("javascript:setToken(\"" + token + "\")", Pages.loadedUrl(page));
    }

    @Test
    public void httpsPageLoadsAlsoWhenLocationIsRefused() {
        Activity page = host.launch(Pages.workbenchItem(WebActivity2.class, "https://portal.example/news/1.html"));
        // The denial arrives with request code 1003, and the https page must still end up loaded.
        page.onRequestPermissionsResult(1003, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("https://portal.example/news/1.html", Pages.loadedUrl(page));
    }

    @Test
    public void joinedScreensOpenWithTheirCallersExtras() {
        // LoginActivity's privacy link.
        Intent privacy = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebActivity4WLY.class);
        // The screen reads htmlUrl and title, and the loaded URL is the htmlUrl extra.
        privacy.putExtra("htmlUrl", ProjectConfig.PRIVATER_PATH);
        privacy.putExtra("title", "隐私政策");
        Activity page = host.launch(privacy);
        assertEquals(ProjectConfig.PRIVATER_PATH, Pages.loadedUrl(page));
        // Links on the privacy page stay inside its own WebView instead of opening another screen.
        assertFalse(Pages.follow(page, "http://portal.example/privacy2.html"));

        // The older workbench fragments' item page.
        Activity item = host.launch(Pages.workbenchItem(WebActivity3.class, "http://10.252.251.54:8080/#/leaderAgenda"));
        assertEquals("http://10.252.251.54:8080/#/leaderAgenda", Pages.loadedUrl(item));
        // WebActivity3 accepts the same workbench-item intent, loads its URL and has a bridge
        // attached.
        assertNotNull(Pages.bridge(item));
    }
}
