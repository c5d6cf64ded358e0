package com.dravevel.resource.resource.investigation.view;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.web.Pages;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;

import apphost.AppHost;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadow.api.Shadow.extract;

/** Job 16: the document screen downloads its file through the system's download service, then shows it in the X5 reader. */
@RunWith(RobolectricTestRunner.class)
public class DowloadActivityTest {

    @Test
    public void downloadsThenPreviewsTheDocument() throws Exception {
        AppHost host = new AppHost();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DowloadActivity.class);
        intent.putExtra("fileUrl", "http://portal.example/files/guide.pdf");
        Activity screen = host.launch(intent);
        TextView button = screen.findViewById(R.id.btn_download);
        assertEquals("guide.pdf", button.getText().toString());

        button.performClick();
        // The system's download service (played here): it fetches the file into the requested place and reports.
        DownloadManager dm = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager service = shadowOf(dm);
        assertEquals(1, service.getRequestCount());
        long id = 0;
        while (service.getRequest(id) == null) {
            id++;
        }
        ShadowDownloadManager.ShadowRequest request = extract(service.getRequest(id));
        byte[] body = new OkHttpClient().newCall(new Request.Builder().url(request.getUri().toString()).build()).execute().body().bytes();
        File target = new File(request.getDestination().getPath());
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), body);
        request.setTotalSize(body.length);
        request.setBytesSoFar(body.length);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        screen.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/" + id), null);
        host.run(300);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_openfile).getVisibility());
        TbsReaderView reader = null;
        android.view.ViewGroup root = screen.findViewById(R.id.rl_root);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TbsReaderView) {
                reader = (TbsReaderView) root.getChildAt(i);
            }
        }
        assertEquals(target.getPath(), reader.getFilePath());
    }

    @Test
    public void withoutAFileThereIsNothingToShow() {
        Activity screen = new AppHost().launch(DowloadActivity.class);
        assertTrue(screen == null || screen.isFinishing());
    }
}
