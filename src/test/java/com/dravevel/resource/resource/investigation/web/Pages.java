package com.dravevel.resource.resource.investigation.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.resource.resource.investigation.R;
import com.tencent.smtt.sdk.WebView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The web pages as the workbench and the bridge open them, and the page's part played by a test. */
public final class Pages {

    /**
     * The seeded user's account. It is used for the OA token request and expected as the phone
     * number on logout.
     */
    public static final String PHONE = "13800138000";

    private Pages() {
    }

    /** The intent a workbench item (WorkFragment) starts its page screen with. */
    public static Intent workbenchItem(Class<? extends Activity> screen, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("title", "掌上管");
        intent.putExtra("htmlUrl", url);
        // The region getRegion later hands back to the page.
        intent.putExtra("params", "region=510000");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static WebView webView(Activity page) {
        return page.findViewById(R.id.wv_web_activity);
    }

    /** The system WebView inside the X5 stand-in. */
    public static android.webkit.WebView inner(Activity page) {
        // The system view is the first child of the X5 WebView; the shadow calls work on that view
        // only.
        return (android.webkit.WebView) webView(page).getChildAt(0);
    }

    public static String loadedUrl(Activity page) {
        return shadowOf(inner(page)).getLastLoadedUrl();
    }

    /** The `android` object the page's scripts call. */
    public static RequestHtmlData bridge(Activity page) {
        // Null when the screen registered no "android" interface.
        return (RequestHtmlData) webView(page).getJavascriptInterface("android");
    }

    /** Hands a link the page follows to the screen's WebViewClient; true when the screen took it over. */
    public static boolean follow(Activity page, String url) {
        // Calls the client directly, so nothing loads. The result only says whether the screen
        // handled the URL.
        return shadowOf(inner(page)).getWebViewClient().shouldOverrideUrlLoading(inner(page), url);
    }

    public static android.webkit.WebChromeClient chrome(Activity page) {
        return shadowOf(inner(page)).getWebChromeClient();
    }

    /** The page's file input: opens the screen's chooser; the list gets each answer the input receives. */
    private static List<Uri[]> fileInput(Activity page) {
        // Collects every value passed to this input's callback. The params ask for one image;
        // title, hint and createIntent are null.
        List<Uri[]> answers = new ArrayList<>();
        chrome(page).onShowFileChooser(inner(page), answers::add, new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        return answers;
    }

    /** The picker's answer to the chooser the screen started last: the file, or cancelled when null; returns the chooser. */
    private static Intent pick(Activity page, Uri file) {
        // Takes the next intent started for a result and removes it, so each call consumes one
        // chooser.
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        // A cancel sends no data intent.
        shadowOf(page).receiveResult(chooser, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                file == null ? null : new Intent().setData(file));
        return chooser;
    }

    /** Uses the page's file input three times (two picks, then a cancel): each input gets one answer, its own. */
    public static Intent pickTwiceThenCancel(Activity page) {
        Uri first = Uri.parse("content://media/external/images/1");
        Uri second = Uri.parse("content://media/external/images/2");
        List<Uri[]> a = fileInput(page);
        Intent chooser = pick(page, first);
        List<Uri[]> b = fileInput(page);
        pick(page, second);
        List<Uri[]> c = fileInput(page);
        pick(page, null);
        assertEquals(1, a.size());
        assertArrayEquals(new Uri[]{first}, a.get(0));
        assertEquals(1, b.size());
        assertArrayEquals(new Uri[]{second}, b.get(0));
        assertEquals(1, c.size());
        assertNull(c.get(0));
        return chooser;
    }

    /** The first view under root showing this text. */
    public static TextView text(View root, String text) {
        // contentEquals compares characters, so styled text matches too. A view is checked before
        // its children.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
