package com.zaltero.uiextensions.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Full-screen state of the reader and the calls that hide the system bars for it; dialogs and
 * popovers read the state to hide the bars again after they brought them back.
 */
public class SystemUiHelper {
    /**
     * Created when the class loads; it holds no state of its own.
     */
    private static final SystemUiHelper sInstance = new SystemUiHelper();

    public static SystemUiHelper getInstance() {
        return sInstance;
    }

    /**
     * Whether the reader is full screen. Nothing sets it, so it is always false and dialogs leave
     * the system bars shown.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Immersive mode, which keeps the bars hidden, exists from API 19.
     */
    public boolean isAllowedHideSystemUI() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public void hideSystemUI(Activity activity) {
        // The LAYOUT flags keep the content laid out as if the bars were hidden, so it does not
        // jump when they reappear. With IMMERSIVE_STICKY, a swipe shows the bars for a moment and
        // they hide again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void hideStatusBar(Activity activity) {
        // Sets only the window flag; isStatusBarShown also checks the view flag.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public boolean isStatusBarShown(Activity activity) {
        // The bar counts as shown only when neither the window flag nor the view flag hides it.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0
                && (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
    }

    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no status_bar_height dimen.
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
