/*
 * Robolectric tests of the document screen DowloadActivity and of the Download and PdfDownload
 * helpers. The screen tests open it with a fileUrl after granting storage permission and click the
 * download button. They then act as the system download service through Robolectric's
 * ShadowDownloadManager: they fetch the file, write it to the requested destination, set the
 * request's status and notify the download's content URI so the screen reacts. The helper tests
 * give each helper a Messages handler and check the message codes it posts or the bytes it
 * returns.
 */
package com.dravevel.resource.resource.investigation.view;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.download.net.Download;
import com.dravevel.resource.resource.investigation.download.net.PdfDownload;
import com.dravevel.resource.resource.investigation.web.Pages;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apphost.AppHost;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadow.api.Shadow.extract;

/** The document screen downloads its file through the system's download service, then shows it in the X5 reader. */
@RunWith(RobolectricTestRunner.class)
public class DowloadActivityTest {

    /**
     * Its last path segment, guide.pdf, is the name the download button is expected to show.
     */
    private static final String PDF = "http://portal.example/files/guide.pdf";

    /** The message kinds a download posts, in order (100: progress). */
    private static class Messages extends Handler {
        /**
         * Codes are kept in arrival order; the tests clear the list between rounds and only use
         * contains, so order and repeats are never checked.
         */
        final List<Integer> what = new ArrayList<>();

        Messages() {
            // Bound to the main looper, so posted messages are handled when the host runs the main
            // thread, not at the moment they are sent.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            what.add(msg.what);
        }
    }

    private static Activity open(AppHost host, String fileUrl) {
        // Granted before launch, so the screen starts already holding the storage write
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DowloadActivity.class);
        intent.putExtra("fileUrl", fileUrl);
        return host.launch(intent);
    }

    private static ShadowDownloadManager service(Activity screen) {
        return shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** The id the download service gave the screen's request. */
    private static long requestId(ShadowDownloadManager service) {
        long id = 0;
        // Ids are tried upward from 0 until one has a request, so a request must already be
        // enqueued when this is called.
        while (service.getRequest(id) == null) {
            id++;
        }
        return id;
    }

    @Test
    public void downloadsThenPreviewsTheDocument() throws Exception {
        AppHost host = new AppHost();
        Activity screen = open(host, PDF);
        TextView button = screen.findViewById(R.id.btn_download);
        assertEquals("guide.pdf", button.getText().toString());

        button.performClick();
        // The system's download service (played here): it fetches the file into the requested place and reports.
        ShadowDownloadManager service = service(screen);
        // One click enqueues exactly one request.
        assertEquals(1, service.getRequestCount());
        long id = requestId(service);
        ShadowDownloadManager.ShadowRequest request = extract(service.getRequest(id));
        // The test fetches the request's URI itself, as the service would, and saves the bytes at
        // the destination the screen asked for.
        byte[] body = new OkHttpClient().newCall(new Request.Builder().url(request.getUri().toString()).build()).execute().body().bytes();
        File target = new File(request.getDestination().getPath());
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), body);
        // Total size and bytes so far are equal and the status is successful, which is the state
        // of a finished download when queried.
        request.setTotalSize(body.length);
        request.setBytesSoFar(body.length);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The screen watches the download's content URI, and this notification is what makes it
        // read the new status.
        screen.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/" + id), null);
        host.run(300);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_openfile).getVisibility());
        TbsReaderView reader = null;
        android.view.ViewGroup root = screen.findViewById(R.id.rl_root);
        // Scans rl_root's children for a TbsReaderView and keeps the last one found; if none was
        // added, reader stays null and the check below fails.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TbsReaderView) {
                reader = (TbsReaderView) root.getChildAt(i);
            }
        }
        // The reader has the same file that was written at the request's destination.
        assertEquals(target.getPath(), reader.getFilePath());
        // Done with: later changes to this or other downloads no longer reach the screen (nor open the file again).
        assertTrue(shadowOf(screen.getContentResolver()).getContentObservers(Uri.parse("content://downloads/my_downloads")).isEmpty());
    }

    @Test
    public void aFailedDownloadCanBeStartedAgain() throws Exception {
        AppHost host = new AppHost();
        Activity screen = open(host, "http://portal.example/files/missing.pdf");
        TextView button = screen.findViewById(R.id.btn_download);
        button.performClick();
        ShadowDownloadManager service = service(screen);
        long id = requestId(service);
        ShadowDownloadManager.ShadowRequest request = extract(service.getRequest(id));
        // The server has no such file, so the download service reports the download failed.
        assertEquals(404, new OkHttpClient().newCall(new Request.Builder().url(request.getUri().toString()).build()).execute().code());
        // Only the status changes here; nothing is written to the destination.
        request.setStatus(DownloadManager.STATUS_FAILED);
        screen.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/" + id), null);
        host.run(300);

        assertEquals(View.VISIBLE, button.getVisibility());
        // The button is shown again and the line view is hidden, and a second click then enqueues
        // a new request, making two in all.
        assertEquals(View.GONE, screen.findViewById(R.id.line).getVisibility());
        button.performClick();
        assertEquals(2, service.getRequestCount());
    }

    @Test
    public void pdfDownloadsReportWhatTheyGot() throws Exception {
        AppHost host = new AppHost();
        Messages messages = new Messages();
        Download download = new Download(messages);
        // The test fetches the file first, so the bytes downloadPdf returns can be compared with
        // what the server sends.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(PDF).build()).execute().body().bytes();
        // The bytes come back once the request is done; a missing file gives none, not the previous download's.
        assertArrayEquals(served, download.downloadPdf(PDF, ""));
        // Length 0 means an empty array came back; a null would throw here instead.
        assertEquals(0, download.downloadPdf("http://portal.example/files/missing.pdf", "").length);

        // A file that can't be written (a file stands where its folder should be) is a failure.
        File blocker = new File(RuntimeEnvironment.getApplication().getFilesDir(), "blocker");
        blocker.createNewFile();
        download.downloadPdf(PDF, blocker.getPath(), "guide.pdf", "");
        // Running the host delivers the messages the download posted to the handler before they
        // are checked.
        host.run(1000);
        assertTrue(messages.what.contains(Download.DOWNLOAD_FAILURE));
        assertFalse(messages.what.contains(Download.DOWNLOAD_SUCCESS));
    }

    @Test
    public void aSecondDownloadOnTheSameInstanceReportsProgressToo() {
        AppHost host = new AppHost();
        String dir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        Messages pdfMessages = new Messages();
        Messages messages = new Messages();
        PdfDownload pdfDownload = new PdfDownload(pdfMessages);
        Download download = new Download(messages);
        // Two rounds on the same two instances: the second round passes only if each instance
        // posts progress (100) and success again, not just the first time.
        for (int i = 0; i < 2; i++) {
            pdfMessages.what.clear();
            messages.what.clear();
            pdfDownload.downloadPdf(PDF, dir, "a.pdf", "");
            // Both fetch the same URL into one folder under different names, so their files don't
            // collide.
            download.download(PDF, dir, "b.pdf", "");
            host.run(1000);
            assertTrue(pdfMessages.what.contains(PdfDownload.DOWNLOAD_SUCCESS) && pdfMessages.what.contains(100));
            assertTrue(messages.what.contains(Download.DOWNLOAD_SUCCESS) && messages.what.contains(100));
        }
    }

    @Test
    public void withoutAFileThereIsNothingToShow() {
        Activity screen = new AppHost().launch(DowloadActivity.class);
        // Launched with no fileUrl extra, so either the launch gives no activity or the screen is
        // already finishing.
        assertTrue(screen == null || screen.isFinishing());
    }
}
