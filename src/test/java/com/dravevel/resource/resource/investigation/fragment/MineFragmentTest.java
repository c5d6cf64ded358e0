/*
 * Checks the profile fragment in a bare host after a real sign-in. Its fields and sex icon must
 * match the seeded user, and it must cache the name and resource code in SPUtils. The password row
 * must open the change-password screen. Log-out is tried twice: cancelling first must leave the
 * host in front and the token in place, and confirming must bring up the login screen, finish the
 * host and clear account, password and token.
 */
package com.dravevel.resource.resource.investigation.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.SignedIn;
import com.dravevel.resource.resource.investigation.ui.EditPwdActivity;
import com.dravevel.resource.resource.investigation.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine (the signed-in user's info, change password, log out). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
    }

    /**
     * Reads a TextView under the fragment's view; the fragment must still have its view.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndOpensChangePassword() {
        SignedIn.asSeededUser();
        Fragment mine = FragmentHost.open(host, MineFragment.class);
        // Gives the fragment's user-info request time to answer before the fields are read.
        host.run(1000);
        assertEquals("张三", text(mine, R.id.tv_name));
        assertEquals("510100199001011234", text(mine, R.id.tv_code));
        assertEquals("13800138000", text(mine, R.id.tv_phone));
        assertEquals("zhangsan@portal.example", text(mine, R.id.tv_email));
        // Compares the resource the drawable was created from, so the test proves it is the male
        // icon and not just any image.
        assertEquals(R.mipmap.grzx_nan, shadowOf(((ImageView) mine.getView().findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        assertEquals("张三", SPUtils.getInstance().getString("name"));
        assertEquals("R001", SPUtils.getInstance().getString("resourceCode"));

        mine.getView().findViewById(R.id.ll_edit_pwd).performClick();
        assertEquals(EditPwdActivity.class, host.run(500).getClass());
    }

    @Test
    public void logOutAsksThenClearsTheSessionAndOpensLogin() {
        SignedIn.asSeededUser();
        Fragment mine = FragmentHost.open(host, MineFragment.class);
        // The screen is taken before logging out, because it is checked for finishing after the
        // login screen takes over.
        Activity screen = mine.requireActivity();
        mine.getView().findViewById(R.id.ll_exit_login).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出当前登录账号？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling leaves the host in front and the session untouched.
        assertEquals(FragmentHost.class, host.run(300).getClass());
        assertTrue(!SPUtils.getInstance().getString("token").isEmpty());

        mine.getView().findViewById(R.id.ll_exit_login).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class, host.run(500).getClass());
        assertTrue(screen.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("account"));
        assertEquals("", SPUtils.getInstance().getString("pwd"));
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
