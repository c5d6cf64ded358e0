/*
 * Drives the splash screen's progress ring under Robolectric and checks where it routes. On a
 * first launch it routes to the guide, whose three-page pager shows its entry button only on the
 * last page and leads to login; otherwise it goes straight to login. tapRing builds the splash,
 * lets the main looper run, clicks the ring and returns the class names of every activity the
 * splash started. The first-in flag in SPUtils is the state the two tests share: the first reads
 * it after the tap, the second seeds it before.
 */
package com.dravevel.resource.resource.investigation.newweb;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.ui.LoginActivity;
import com.dravevel.resource.resource.investigation.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-launch guide, opened by a tap on the splash's progress ring. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * JUnit makes a fresh instance for each test method, so each test gets its own AppHost.
     */
    private final AppHost host = new AppHost();

    /** Taps the splash's ring once it is armed (the splash starts its routing at the same moment); the screens it asked for. */
    private static List<String> tapRing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Any start made by the splash's timed routing during these 800 ms is collected below
        // along with the tap's own, so callers check membership, not order or count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        splash.get().findViewById(R.id.roundProgressBar).performClick();
        List<String> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(splash.get()).getNextStartedActivityForResult()) != null) {
            started.add(next.intent.getComponent().getClassName());
        }
        // Drains the application's record of the same starts so a later read of that queue does
        // not see them.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the same starts, as the application records them
        }
        return started;
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, testing a view
     * before its children; null when nothing in the tree matches.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstLaunchOpensTheGuideWhoseLastPageOpensLogin() {
        assertTrue(tapRing().contains(GuideActivity.class.getName()));
        assertEquals("yes", SPUtils.getInstance().getString("IsUserFirstIn"));

        Activity guide = host.launch(GuideActivity.class);
        ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        // With the pager on item 0, ViewPager's default offscreen limit of one leaves the third
        // page unbuilt, so no view carries the button text yet.
        assertEquals(null, withText(pages, "立即体验"));
        pages.setCurrentItem(2);
        host.run(500);
        withText(pages, "立即体验").performClick();
        assertEquals(LoginActivity.class, host.run(500).getClass());
    }

    @Test
    public void laterLaunchesSkipTheGuide() {
        SPUtils.getInstance().put("IsUserFirstIn", "yes");
        List<String> started = tapRing();
        assertTrue(started.contains(LoginActivity.class.getName()));
        assertTrue(!started.contains(GuideActivity.class.getName()));
    }
}
