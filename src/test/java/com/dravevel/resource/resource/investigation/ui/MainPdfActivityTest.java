/*
 * Opens PDFs from a workbench web page through its android bridge and checks MainPdfActivity. It
 * covers the title shown, the reader's local file matching the bytes the server serves, the extra
 * fdf link, a missing document, and no network. Each test starts from the state set in @Before:
 * the seeded user, and a WebActivity4 on the docs page whose bridge is kept in the field android.
 */
package com.dravevel.resource.resource.investigation.ui;

import com.dravevel.resource.resource.investigation.SignedIn;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.resource.resource.investigation.web.Pages;
import com.dravevel.resource.resource.investigation.web.RequestHtmlData;
import com.dravevel.resource.resource.investigation.web.WebActivity4;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import apphost.AppHost;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The PDF view the page opens through the bridge's openPdfView. */
@RunWith(RobolectricTestRunner.class)
public class MainPdfActivityTest {

    private static final String PDF = "http://portal.example/files/notice.pdf";

    private AppHost host;
    private RequestHtmlData android;

    @Before
    public void openWorkbenchPage() throws Exception {
        host = new AppHost();
        SignedIn.asSeededUser();
        // The bridge is kept so tests call openPdfView directly, as the page's script would.
        android = Pages.bridge(host.launch(Pages.workbenchItem(WebActivity4.class, "http://portal.example/app/docs.html")));
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * TbsReaderView, or null.
     */
    private static TbsReaderView reader(View view) {
        if (view instanceof TbsReaderView) {
            return (TbsReaderView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TbsReaderView found = reader(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pdfLinkOpensTheDocumentUnderItsTitle() throws Exception {
        android.openPdfView(PDF, "值班通知");
        Activity view = host.run(1000);
        assertEquals(MainPdfActivity.class, view.getClass());
        assertNotNull(Pages.text(view.getWindow().getDecorView(), "值班通知"));
        // Fetches the same URL directly with OkHttp so the file the reader shows can be compared
        // byte for byte with what the server sends.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(PDF).build()).execute().body().bytes();
        String shown = reader(view.getWindow().getDecorView()).getFilePath();
        assertArrayEquals(served, Files.readAllBytes(new File(shown).toPath()));

        host.back();
        // The three-argument form also carries an fdf link, which reaches the screen as the fdfurl
        // extra while the pdf still opens in the reader.
        android.openPdfView("http://portal.example/files/guide.pdf", "http://portal.example/files/guide.fdf", "办事指南");
        view = host.run(1000);
        assertEquals("http://portal.example/files/guide.fdf", view.getIntent().getStringExtra("fdfurl"));
        assertNotNull(Pages.text(view.getWindow().getDecorView(), "办事指南"));
        assertNotNull(reader(view.getWindow().getDecorView()).getFilePath());
    }

    @Test
    public void missingPdfOrNoNetwork() {
        android.openPdfView("http://portal.example/files/missing.pdf", "缺失");
        Activity view = host.run(1000);
        assertEquals("查看失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        // A failed download still opens the screen, but shows a toast and gives the reader no
        // file.
        assertNull(reader(view.getWindow().getDecorView()).getFilePath());
        host.back();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, openPdfView answers with a toast and opens no screen, which the
        // unchanged start count proves.
        shadowOf(cm).setActiveNetworkInfo(null);
        int count = host.started.size();
        android.openPdfView(PDF, "值班通知");
        host.run(300);
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertEquals(count, host.started.size());
    }
}
