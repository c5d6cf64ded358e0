/*
 * Robolectric tests of the banner screen shown after an expired session. Each test starts from an
 * account, a token and a past expiry in SPUtils. The first goes through SplashActivity to the
 * banner, checks that it holds the server's two items, and checks that clicking the image on
 * screen opens WebActivity on that banner's link. The second checks that both the skip button and
 * waiting out the display time lead to login. visibleImage finds the image actually on screen so
 * the click lands on it.
 */
package com.dravevel.resource.resource.investigation.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The banner screen after an expired session — the server's images, a banner's link, skip and timed continue. */
@RunWith(RobolectricTestRunner.class)
public class SplashBannerActivityTest {

    private AppHost host;

    @Before
    public void expiredSession() {
        SPUtils.getInstance().put("account", "13800138000");
        SPUtils.getInstance().put("token", "old-token");
        // A fixed past expiry, so the splash screen takes the expired route to the banner.
        SPUtils.getInstance().put("expireTime", "2020-01-01 00:00:00");
        host = new AppHost();
    }

    @Test
    public void showsTheServersBannersAndABannerOpensItsLink() {
        host.launch(SplashActivity.class);
        Activity screen = host.run(1500);
        assertEquals(SplashBannerActivity.class, screen.getClass());
        Banner<?, ?> banner = screen.findViewById(R.id.banner);
        // getRealCount counts the banner's data items, so 2 means both of the server's images were
        // loaded.
        assertEquals(2, banner.getRealCount());

        // The click must land on the image currently shown, whose link is the first item's news
        // page.
        visibleImage(banner).performClick();
        Activity page = host.run(500);
        assertEquals(WebActivity.class, page.getClass());
        assertEquals("http://portal.example/news/1.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    @Test
    public void skipOrTheDisplayTimeLeadsToLogin() {
        // This test launches the banner screen directly, skipping the splash routing.
        Activity screen = host.launch(SplashBannerActivity.class);
        host.run(500);
        screen.findViewById(R.id.tv_skip_splash).performClick();
        assertEquals(LoginActivity.class, host.run(300).getClass());

        // A fresh banner screen is left untouched; by 4000 its timer has moved it on to login.
        assertEquals(SplashBannerActivity.class, host.launch(SplashBannerActivity.class).getClass());
        assertEquals(LoginActivity.class, host.run(4000).getClass());
    }

    /**
     * Searches depth first for the first ImageView with some part on screen; pages the banner lays
     * out off screen get false from getGlobalVisibleRect and are passed over.
     */
    private static ImageView visibleImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView && child.getGlobalVisibleRect(new Rect())) {
                return (ImageView) child;
            }
            if (child instanceof ViewGroup) {
                ImageView found = visibleImage((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing under the group is visible.
        return null;
    }
}
