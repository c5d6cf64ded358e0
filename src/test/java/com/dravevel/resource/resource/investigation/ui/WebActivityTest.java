/*
 * Robolectric tests of WebActivity, which gets a title in "mTitle" and, in "html", either a link
 * or text to show. The first test hands it text and checks that the title is shown and the text
 * was loaded inside a body element. The second hands it a link, gives the view three history
 * entries, and checks that one back key press, sent as a down event and an up event, goes back
 * exactly once.
 */
package com.dravevel.resource.resource.investigation.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.web.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner link page (ui.WebActivity) shows the link or the text it is given, under its title. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Both extras go on one intent, launched through the given host so the caller can run it
     * afterwards.
     */
    private static Activity open(AppHost host, String html) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("mTitle", "掌上管");
        intent.putExtra("html", html);
        return host.launch(intent);
    }

    @Test
    public void showsTextThatIsNoLinkUnderItsTitle() {
        Activity page = open(new AppHost(), "<p>通知正文</p>");
        assertNotNull(Pages.text(page.getWindow().getDecorView(), "掌上管"));
        WebView web = page.findViewById(R.id.mWebView);
        // Text that is not a link is loaded as data, wrapped in body tags, rather than as a URL.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("<body><p>通知正文</p></body>"));
    }

    @Test
    public void backKeyGoesOnePageBackPerPress() {
        Activity page = open(new AppHost(), "http://portal.example/news/1.html");
        WebView web = page.findViewById(R.id.mWebView);
        // The history entries give the view somewhere to go back to, so a back press has pages to
        // step through.
        shadowOf(web).pushEntryToHistory("http://portal.example/news/1.html");
        shadowOf(web).pushEntryToHistory("http://portal.example/news/2.html");
        shadowOf(web).pushEntryToHistory("http://portal.example/news/3.html");
        // The system WebView hands each key event (down, then up) to the view's key listener.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        // The listener is called the way the system would call it: the down event first, the up
        // event second.
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // One press is two events, so a listener acting on both would count 2 here.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }
}
