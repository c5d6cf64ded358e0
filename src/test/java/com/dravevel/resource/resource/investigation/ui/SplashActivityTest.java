/*
 * Robolectric tests of how the launcher screen routes, based on what SPUtils holds: nothing
 * stored, an expiry ahead of now, an expiry behind it, and one that does not parse. storeSession
 * writes the account, token and expiry that the splash screen reads. Each test then launches
 * SplashActivity in a fresh AppHost, runs it for 1500 and checks which screen came next.
 */
package com.dravevel.resource.resource.investigation.ui;

import android.app.Activity;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.newjava.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher screen routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void storeSession(long expiresInMillis) {
        SPUtils.getInstance().put("account", "13800138000");
        SPUtils.getInstance().put("token", "stored-token");
        // The expiry is now plus the offset, written in the "yyyy-MM-dd HH:mm:ss" pattern in the
        // default time zone; an offset of 3600000 gives one hour ahead and -60000 gives one minute
        // past.
        SPUtils.getInstance().put("expireTime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + expiresInMillis)));
    }

    @Test
    public void noSessionOpensLogin() {
        AppHost host = new AppHost();
        host.launch(SplashActivity.class);
        assertEquals(LoginActivity.class, host.run(1500).getClass());
    }

    @Test
    public void validSessionOpensMainScreen() {
        storeSession(60 * 60 * 1000L);
        AppHost host = new AppHost();
        host.launch(SplashActivity.class);
        host.run(1500);
        // This checks every intent started rather than the top screen, so it passes as long as the
        // main screen was asked for.
        assertTrue(host.started.stream().anyMatch(i -> i.getComponent().getClassName().equals(MainActivity.class.getName())));
    }

    @Test
    public void expiredSessionOpensBanner() {
        // A minus-one-minute offset puts the expiry already in the past.
        storeSession(-60 * 1000L);
        AppHost host = new AppHost();
        host.launch(SplashActivity.class);
        assertEquals(SplashBannerActivity.class, host.run(1500).getClass());
    }

    @Test
    public void anExpiryNotInThePatternCountsAsExpired() {
        storeSession(0);
        // The expiry is replaced with text the pattern can't parse, which the screen must treat
        // the same as a past expiry.
        SPUtils.getInstance().put("expireTime", "");
        AppHost host = new AppHost();
        host.launch(SplashActivity.class);
        Activity banner = host.run(1500);
        assertEquals(SplashBannerActivity.class, banner.getClass());
        // From the banner, the skip button continues to login.
        banner.findViewById(R.id.tv_skip_splash).performClick();
        assertEquals(LoginActivity.class, host.run(300).getClass());
    }
}
