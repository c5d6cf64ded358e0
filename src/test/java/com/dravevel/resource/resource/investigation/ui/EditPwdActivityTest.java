/*
 * Walks the forgot-password screen, reached from login's tv_search link, against the test server
 * behind AppHost. An SMS code is requested and read back from the server's inbox for PHONE, then a
 * new password is saved. The tests check that the new password logs in while the earlier one
 * fails, that a repeat tap sends no new code, and that mismatched passwords or a wrong code keep
 * the user on the screen. screen is whichever activity type and tap act on, so the first test
 * re-points it at login.
 */
package com.dravevel.resource.resource.investigation.ui;

import android.app.Activity;
import android.widget.EditText;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.newjava.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apphost.AppHost;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/** Forgot password — an SMS code, then a new password that the next login takes. */
@RunWith(RobolectricTestRunner.class)
public class EditPwdActivityTest {

    private static final String PHONE = "13900139000";

    private AppHost host;
    private Activity screen;

    @Before
    public void openFromLogin() {
        // Each call for the computation scheduler gets a new TestScheduler that nothing advances,
        // so timed Rx work on that scheduler never fires during these tests.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        host = new AppHost();
        Activity login = host.launch(LoginActivity.class);
        login.findViewById(R.id.tv_search).performClick();
        screen = host.run(1500);
        assertEquals(EditPwdActivity.class, screen.getClass());
    }

    @After
    public void resetRx() {
        // Restores the default schedulers so the handler does not leak into other test classes.
        RxJavaPlugins.reset();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Settles 100 ms of pending work before the click and 1000 ms after it, so the server reply
     * and any screen change have landed when the helper returns.
     */
    private void tap(int id) {
        host.run(100);
        screen.findViewById(id).performClick();
        host.run(1000);
    }

    private String requestCode() {
        type(R.id.et_phone, PHONE);
        tap(R.id.verifyCode);
        return AppHost.server().inbox(PHONE);
    }

    @Test
    public void changedPasswordWorksAtTheNextLoginAndTheOldOneFails() {
        type(R.id.et_verify, requestCode());
        type(R.id.et_new_pwd, "newpass1");
        type(R.id.et_re_new_pwd, "newpass1");
        tap(R.id.tvSavePwd);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        Activity login = host.top();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("", SPUtils.getInstance().getString("phone"));

        screen = login;
        type(R.id.et_account, PHONE);
        // The code field is filled because login requires it; 654321 draws the wrong-credentials
        // toast, and the same form then accepts newpass1.
        type(R.id.et_pwd, "654321");
        type(R.id.et_verify, "0000");
        tap(R.id.btn_login);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        type(R.id.et_pwd, "newpass1");
        tap(R.id.btn_login);
        assertEquals(MainActivity.class, host.run(500).getClass());
    }

    @Test
    public void aSecondTapBeforeTheCountdownShowsSendsNoSecondCode() {
        String code = requestCode();
        tap(R.id.verifyCode);
        // The inbox still holds the first code, so the second tap produced no new one.
        assertEquals(code, AppHost.server().inbox(PHONE));
    }

    @Test
    public void refusesMismatchedPasswordsAndAWrongCode() {
        String code = requestCode();
        type(R.id.et_verify, code);
        type(R.id.et_new_pwd, "newpass1");
        type(R.id.et_re_new_pwd, "newpass2");
        tap(R.id.tvSavePwd);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        // Picks a code sure to differ from the real one: a real 000000 yields 000001, anything
        // else yields 000000.
        type(R.id.et_verify, code.equals("000000") ? "000001" : "000000");
        type(R.id.et_re_new_pwd, "newpass1");
        tap(R.id.tvSavePwd);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(EditPwdActivity.class, host.top().getClass());
        assertNotSame(null, host.top());
    }
}
