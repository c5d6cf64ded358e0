/*
 * Drives LoginActivity against the test server behind AppHost, with Rx's computation scheduler
 * replaced by the TestScheduler in clock so the SMS countdown moves only when a test advances it.
 * Tests fill the form with type, click with tap, and read the outcome from toasts, SPUtils and the
 * activity host.run reports. The SMS path passes through the captcha screen.
 * slideUntilTheCaptchaFits solves it by dragging its SeekBar step by step until the screen
 * finishes, after which the code appears in the server's inbox. find and touch are the view-search
 * and touch-event helpers that path uses.
 */
package com.dravevel.resource.resource.investigation.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravevel.android.ProjectConfig;
import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.newjava.MainActivity;
import com.dravevel.resource.resource.investigation.newweb.VerfiryNetActivity;
import com.dravevel.resource.resource.investigation.web.WebActivity4WLY;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import apphost.AppHost;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Login by password or SMS code (through the captcha screen) with the form's checks; the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800138000";

    private AppHost host;
    private Activity login;
    private TestScheduler clock;

    @Before
    public void open() {
        clock = new TestScheduler();
        // Every request for the computation scheduler returns this one clock, so advancing it
        // drives timed Rx work the screen scheduled.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        host = new AppHost();
        login = host.launch(LoginActivity.class);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Settles 100 ms of pending work before clicking but waits nothing afterwards, so callers run
     * the host themselves when they need the result.
     */
    private void tap(int id) {
        host.run(100);
        login.findViewById(id).performClick();
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensTheMainScreen() {
        type(R.id.et_account, PHONE);
        type(R.id.et_pwd, "123456");
        type(R.id.et_verify, "0000");
        tap(R.id.btn_login);
        Activity main = host.run(1500);
        assertEquals(MainActivity.class, main.getClass());
        // The main screen learns it came from a login through the isloginin extra: 1 here, against
        // a default of 0.
        assertEquals(1, main.getIntent().getIntExtra("isloginin", 0));
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(PHONE, SPUtils.getInstance().getString("phone"));
        assertEquals("510000", SPUtils.getInstance().getString("region"));
        // The session keeps token, phone and region, while the password is stored as empty.
        assertEquals("", SPUtils.getInstance().getString("pwd"));
    }

    @Test
    public void refusesAWrongPhoneAnEmptyCodeAndAWrongPassword() {
        // Three refusals in turn: a malformed number, then a valid number with an empty code
        // field, then a complete form the server rejects, which must leave no token and keep login
        // on top.
        type(R.id.et_account, "2380013800");
        type(R.id.et_pwd, "123456");
        tap(R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.et_account, PHONE);
        tap(R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        type(R.id.et_pwd, "654321");
        type(R.id.et_verify, "0000");
        tap(R.id.btn_login);
        host.run(1000);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, host.top().getClass());
        assertTrue(SPUtils.getInstance().getString("token").isEmpty());
    }

    @Test
    public void passwordToggleAndClearButtons() {
        EditText pwd = login.findViewById(R.id.et_pwd);
        type(R.id.et_account, PHONE);
        type(R.id.et_pwd, "123456");
        tap(R.id.iv_pwd_hide);
        // The full input type is compared with the bare variation constants; each tap of
        // iv_pwd_hide switches between showing and masking the password.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        tap(R.id.iv_pwd_hide);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());

        tap(R.id.iv_pwd_clear);
        tap(R.id.iv_account_clear);
        host.run(100);
        assertEquals("", pwd.getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.et_account)).getText().toString());
        // Clearing both fields also disables btn_login, so its state follows the form's content.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void smsCodeAfterTheCaptchaLogsIn() {
        type(R.id.et_account, PHONE);
        tap(R.id.verifyCode);
        // Asking for a code with a phone filled in opens the captcha screen first; the code is
        // read from the inbox only after the captcha is solved.
        Activity captcha = host.run(500);
        assertEquals(VerfiryNetActivity.class, captcha.getClass());
        slideUntilTheCaptchaFits(captcha);
        host.run(1500);
        String code = AppHost.server().inbox(PHONE);
        assertNotNull(code);
        // One simulated second starts the visible countdown: the label becomes a number of seconds
        // ending in s, and the button is disabled.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        host.run(200);
        assertTrue(((TextView) login.findViewById(R.id.verifyCode)).getText().toString().endsWith("s"));
        assertFalse(login.findViewById(R.id.verifyCode).isEnabled());

        type(R.id.et_verify, code);
        tap(R.id.btn_login);
        assertEquals(MainActivity.class, host.run(1500).getClass());
    }

    @Test
    public void countdownRunsOutAndUnlocksTheCodeButton() {
        type(R.id.et_account, PHONE);
        tap(R.id.verifyCode);
        slideUntilTheCaptchaFits(host.run(500));
        host.run(1500);
        TextView button = login.findViewById(R.id.verifyCode);

        clock.advanceTimeBy(11, TimeUnit.SECONDS);
        host.run(200);
        // Eleven simulated seconds in, the label reads 110s, and a tap at that point keeps login
        // on top instead of opening the captcha again.
        assertEquals("110s", button.getText().toString());
        tap(R.id.verifyCode);
        assertEquals(LoginActivity.class, host.run(300).getClass());

        // Another 120 seconds, 131 in all, runs the countdown out, restoring the label and
        // re-enabling the button.
        clock.advanceTimeBy(120, TimeUnit.SECONDS);
        host.run(200);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void privacyLinkOpensTheStatementPage() {
        tap(R.id.userPrivacyRights);
        Activity page = host.run(500);
        assertEquals(WebActivity4WLY.class, page.getClass());
        assertEquals(ProjectConfig.PRIVATER_PATH, find((ViewGroup) page.getWindow().getDecorView(), WebView.class).getUrl());
    }

    /** Plays a user on the captcha screen: drags the slider, trying positions until the piece fits. */
    private void slideUntilTheCaptchaFits(Activity captcha) {
        // Searched from the decor view because the captcha's SeekBar is reached by type, not by
        // id.
        SeekBar bar = find((ViewGroup) captcha.getWindow().getDecorView(), SeekBar.class);
        // width is the track length inside the padding; progress p maps to x = paddingLeft + width
        // * p / max, so padding 10, width 200 and max 100 put p = 50 at x = 110.
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Tries every second progress value from 0 to max and stops as soon as the captcha screen
        // starts finishing, which is the sign the piece fit.
        for (int p = 0; p <= bar.getMax() && !captcha.isFinishing(); p += 2) {
            float x = bar.getPaddingLeft() + width * p / bar.getMax();
            touch(bar, MotionEvent.ACTION_DOWN, x);
            touch(bar, MotionEvent.ACTION_UP, x);
        }
        assertTrue(captcha.isFinishing());
    }

    /**
     * Sends one touch at x and half the view's height, with down time and event time both now and
     * no meta state, and recycles the event once dispatched.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Depth-first over the group's descendants in child order, returning the first instance of
     * type; the group itself is not tested, and null means none was found.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
