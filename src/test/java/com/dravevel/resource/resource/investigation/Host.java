package com.dravevel.resource.resource.investigation;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Test set-up for the parts of the system AppHost does not play (yet). */
public final class Host {

    private Host() {
    }

    /**
     * ARouter initialises once per JVM and keeps the first test's Application for the navigations that name no context
     * (navigation()), so the activities they start would go to an earlier test's app. This points it at this test's app.
     */
    public static void routerOnThisApp() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The window lays itself out again, as the system has it do on a resize or insets change (a dialog coming and going,
     * the keyboard ...). The app sets icons from Glide's threads (submit() + listener), which throws in the window's
     * thread check after marking the views above for layout, so later layout requests stop there until the window
     * itself asks for one.
     */
    public static void relayout(Activity a) {
        a.getWindow().getDecorView().getParent().requestLayout();
    }
}
