package com.zaltero.uiextensions.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen facts from the system resources, so they need no context.
 */
public class AppDisplay {
    private static Resources res() {
        // System resources describe the whole screen, not the app's window, and ignore the app's
        // configuration overrides.
        return Resources.getSystem();
    }

    /**
     * A pad has a smallest screen width of 600dp or more.
     */
    public static boolean isPad() {
        return res().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape() {
        return res().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dp2px(int dp) {
        // Example: 8 dp at density 2.75 is round(22.0) = 22 px.
        return Math.round(dp * res().getDisplayMetrics().density);
    }

    /**
     * 480dp on a pad, 320dp on a phone, never wider than the short screen side less 16dp a side.
     */
    public static int getUITextEditDialogWidth() {
        DisplayMetrics metrics = res().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // Example: a 360 dp phone at density 3 has a 1080 px short side, so min(960, 1080 - 96) =
        // 960. At 320 dp and density 2 the result is min(640, 640 - 64) = 576.
        return Math.min(dp2px(isPad() ? 480 : 320), shortSide - dp2px(32));
    }

    public static int getRawScreenHeight() {
        return res().getDisplayMetrics().heightPixels;
    }

    /**
     * The screen height an activity gets below the status bar.
     */
    public static int getActivityHeight() {
        return getRawScreenHeight() - systemDimen("status_bar_height");
    }

    public static int getNavBarHeight() {
        return systemDimen(isLandscape() ? "navigation_bar_height_landscape" : "navigation_bar_height");
    }

    static int systemDimen(String name) {
        int id = res().getIdentifier(name, "dimen", "android");
        // Returns 0 when the platform defines no dimen of that name.
        return id == 0 ? 0 : res().getDimensionPixelSize(id);
    }
}
