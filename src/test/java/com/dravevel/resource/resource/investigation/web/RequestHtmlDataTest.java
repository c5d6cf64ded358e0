/*
 * Robolectric tests of RequestHtmlData, the object a workbench page's scripts reach as `android`.
 * Before each test a seeded user is signed in, WebActivity4 is launched with the workbench intent
 * for a leave page, and the bridge is taken from that screen. Some methods are called on that
 * instance and static ones on the class. The tests cover opening and closing page screens, the
 * session and page tokens kept in SPUtils, downloads into the external download folder and their
 * failures, device actions such as dialing, sharing and viewing images, and logout. lastStarted
 * and downloaded read back what a call started or saved.
 */
package com.dravevel.resource.resource.investigation.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.SignedIn;
import com.dravevel.resource.resource.investigation.ui.LoginActivity;
import com.dravevel.resource.resource.investigation.ui.PlayerActivity;
import com.dravevel.resource.resource.investigation.view.PictureActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apphost.AppHost;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The `android` bridge (RequestHtmlData) as the workbench page registers it, called as the page's scripts call it. */
@RunWith(RobolectricTestRunner.class)
public class RequestHtmlDataTest {

    /**
     * A workbench page address; the Pages intent adds the params region=510000, which later pages
     * and getRegion carry on.
     */
    private static final String PAGE = "http://portal.example/app/leave.html?menuId=12";

    private AppHost host;
    private Activity page;
    private RequestHtmlData android;

    @Before
    public void openWorkbenchPage() throws Exception {
        host = new AppHost();
        SignedIn.asSeededUser();
        page = host.launch(Pages.workbenchItem(WebActivity4.class, PAGE));
        android = Pages.bridge(page);
    }

    private Intent lastStarted() {
        // The newest intent the host recorded, read just after the call under test.
        return host.started.get(host.started.size() - 1);
    }

    private static File downloaded(String name) {
        // Downloads are expected under download/ in external storage, under the name they were
        // given.
        return new File(Environment.getExternalStorageDirectory(), "download/" + name);
    }

    @Test
    public void navigation() {
        android.openNewWebActivity(true, "http://portal.example/app/detail.html", "详情");
        Activity detail = host.run(300);
        assertEquals(WebActivity4.class, detail.getClass());
        assertEquals("http://portal.example/app/detail.html", Pages.loadedUrl(detail));
        assertNotNull(Pages.text(detail.findViewById(R.id.web_ll_title), "详情"));
        // The new screen keeps the params the first page was opened with.
        assertEquals("region=510000", detail.getIntent().getStringExtra("params"));

        // href2app is static and opens the plain WebActivity, not WebActivity4, on the given URL.
        RequestHtmlData.href2app("http://portal.example/app/other.html", "region=510000");
        Activity other = host.run(300);
        assertEquals(WebActivity.class, other.getClass());
        assertEquals("http://portal.example/app/other.html", Pages.loadedUrl(other));

        Pages.bridge(other).webReload();
        assertEquals(1, shadowOf(Pages.inner(other)).getReloadInvocations());
        // A page without history goes back by closing its screen.
        Pages.bridge(other).goBack();
        Pages.bridge(detail).goBack();
        // Closing other and then detail leaves the first workbench page on top again.
        assertEquals(page, host.run(300));
    }

    @Test
    public void tokens() throws Exception {
        // The page receives the session token exactly as stored.
        assertEquals(SPUtils.getInstance().getString("token"), RequestHtmlData.getHGToken());
        // getRegion answers with JSON whose region field comes from the params in the opening
        // intent.
        assertEquals("510000", JsonParser.parseString(android.getRegion()).getAsJsonObject().get("region").getAsString());
        // The first answer is empty; the page token arrives only after the host runs, stored as
        // tokenw.
        assertEquals("", RequestHtmlData.getH5Token(0));
        host.run(800);
        String tokenw = SPUtils.getInstance().getString("tokenw");
        assertTrue(tokenw.startsWith("zsg-"));
        assertEquals(tokenw, RequestHtmlData.getZSGToken());

        String old = SPUtils.getInstance().getString("token");
        // A new session token is fetched and stored in place of the old one.
        android.refreshHGToken();
        host.run(800);
        assertNotEquals(old, SPUtils.getInstance().getString("token"));

        // A session the server no longer knows gets no new page token.
        SPUtils.getInstance().put("token", "unknown");
        RequestHtmlData.getH5Token(0);
        host.run(800);
        // The earlier page token is kept rather than cleared or replaced.
        assertEquals(tokenw, SPUtils.getInstance().getString("tokenw"));
    }

    @Test
    public void fileDownloadsLandInTheDownloadFolderAndOpen() throws Exception {
        // The page gets the OA token from its server and hands it over with the OA attachment's address.
        String oaToken = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder()
                        .url("http://sso.example/oa/sso/token?account=" + Pages.PHONE).build()).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // The arguments are file name, attachment address, and a JSON object holding the token, in
        // that order.
        RequestHtmlData.download("会议纪要.pdf",
                "http://oa.example/app/x_processplatform_assemble_surface/jaxrs/attachment/download/7f3c2a10-0001",
                "{\"token\":\"" + oaToken + "\"}");
        host.run(1000);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        File pdf = downloaded("会议纪要.pdf");
        // ISO-8859-1 maps each byte to one character, so the PDF header can be checked as text
        // whatever bytes follow it.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        assertEquals(Intent.ACTION_VIEW, lastStarted().getAction());
        assertEquals(Uri.fromFile(pdf), lastStarted().getData());
        // After saving, the file is opened with an ACTION_VIEW intent on its file URI and the PDF
        // type.
        assertEquals("application/pdf", lastStarted().getType());

        RequestHtmlData.downLoadImage("http://portal.example/files/poster.png");
        host.run(800);
        // The image is saved under the last segment of its URL.
        assertTrue(downloaded("poster.png").length() > 0);
    }

    @Test
    public void fileDownloadErrors() {
        // No token, a missing file, an address that is no file: the page is told the file can't be had.
        RequestHtmlData.download("secret.pdf",
                "http://oa.example/app/x_processplatform_assemble_surface/jaxrs/attachment/download/7f3c2a10-0001", "{\"token\":\"\"}");
        host.run(800);
        assertEquals("查看失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(downloaded("secret.pdf").exists());
        // Resetting between steps makes the latest toast belong only to the step just run, since
        // all three failures show the same text.
        ShadowToast.reset();
        RequestHtmlData.downLoadFile("http://portal.example/files/missing.pdf");
        host.run(800);
        assertEquals("查看失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        RequestHtmlData.downLoadFile("no-address");
        host.run(800);
        assertEquals("查看失败，请稍后再试", ShadowToast.getTextOfLatestToast());

        // A name leading out of the download folder is refused before anything is fetched.
        ShadowToast.reset();
        RequestHtmlData.download("../outside.txt", "http://portal.example/files/readme.txt", "{\"token\":\"\"}");
        host.run(500);
        // No toast at all, neither success nor failure, and nothing is written one level above the
        // download folder.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "outside.txt").exists());

        // An empty file (size 0) downloads without an unhandled error, which would end the app on a phone.
        List<Throwable> unhandled = new ArrayList<>();
        // Errors RxJava can't deliver go into this list instead of the default handler; the
        // finally restores the default so later tests are unaffected.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            RequestHtmlData.downLoadFile("http://portal.example/files/empty.txt");
            host.run(800);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertTrue(downloaded("empty.txt").exists());
        // Comparing with an empty list puts any collected error into the failure message.
        assertEquals(new ArrayList<Throwable>(), unhandled);
    }

    @Test
    public void device() throws Exception {
        android.callPhone("02887654321");
        host.run(100);
        assertEquals(Intent.ACTION_DIAL, lastStarted().getAction());
        // The number goes into a tel: URI on a dial intent, which opens the dialer without placing
        // the call.
        assertEquals("tel:02887654321", lastStarted().getDataString());
        android.gotoDY("kwai://profile/1");
        host.run(100);
        // gotoDY starts an intent on exactly the URI it is given.
        assertEquals("kwai://profile/1", lastStarted().getDataString());
        android.gotoWX();
        host.run(100);
        // The app gotoWX looks for is not installed under Robolectric, so the bridge shows its
        // install prompt instead.
        assertEquals("请先安装微信APP", ShadowToast.getTextOfLatestToast());

        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page-cache.bin");
        Files.write(cache.toPath(), new byte[3072]);
        // 3072 bytes in the cache folder is 3072 / 1024 = 3 KB, shown with two decimals as
        // "3.00KB"; an emptied cache shows "0K".
        assertEquals("3.00KB", android.getLocalStorage());
        android.clearAllStorage();
        assertFalse(cache.exists());
        assertEquals("0K", android.getLocalStorage());

        android.saveUserInfor("{\"name\":\"张三\"}");
        // Saved user info comes back unchanged.
        assertEquals("{\"name\":\"张三\"}", android.getUserInfor());
        assertEquals("1.0.0", android.getVersonCode());

        android.share("http://portal.example/app/notice.html?id=5", "通知", "节假日值班");
        // share first shows a dialog, and clicking the view reading 分享 in it starts the send.
        Pages.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享").performClick();
        host.run(100);
        // The started intent is a chooser carrying the send intent in EXTRA_INTENT, and
        // "&oa=fujian" is appended to the link after its own query.
        Intent send = lastStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://portal.example/app/notice.html?id=5&oa=fujian"));

        android.viewImage(1, "http://portal.example/files/a.png,http://portal.example/files/b.png");
        Activity pictures = host.run(300);
        assertEquals(PictureActivity.class, pictures.getClass());
        // The comma-separated string becomes a list of 2, and position 1 points at the second
        // image.
        assertEquals(1, pictures.getIntent().getIntExtra("position", 0));
        assertEquals(2, pictures.getIntent().getStringArrayListExtra("imgList").size());
        // Backing out of the picture screen lets the player open from the page.
        host.back();
        android.video("http://portal.example/files/intro.mp4");
        Activity player = host.run(300);
        assertEquals(PlayerActivity.class, player.getClass());
        assertEquals("http://portal.example/files/intro.mp4", player.getIntent().getStringExtra("url"));
    }

    @Test
    public void logoutClosesThePagesAndOpensLogin() throws Exception {
        android.loginOut();
        Activity login = host.run(500);
        assertEquals(LoginActivity.class, login.getClass());
        // The login screen gets the phone number, the page screen is closed, and the stored
        // account is emptied.
        assertEquals(Pages.PHONE, login.getIntent().getStringExtra("phoneNum"));
        assertTrue(page.isFinishing() || page.isDestroyed());
        assertEquals("", SPUtils.getInstance().getString("account"));
    }
}
