/*
 * Checks the main screen opened with the seeded signed-in user. It covers the bottom bar built
 * from the footmenus reply, one fragment per tab with only the selected one visible, and the
 * statistics and workbench tabs built from the menus reply. It also checks that the web bridge's
 * token refresh hands the page a new token and how back presses are handled. Expected data is read
 * from the same replies through SignedIn.get, so the asserts follow the seeded server data rather
 * than fixed values. shown, pageOf and names turn fragments, web views and JSON sections into
 * plain values for the asserts.
 */
package com.dravevel.resource.resource.investigation.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.SignedIn;
import com.dravevel.resource.resource.investigation.fragment.WebFragment;
import com.dravevel.resource.resource.investigation.fragment.WorkBackFragment;
import com.dravevel.resource.resource.investigation.fragment.WorkBackFragment4;
import com.dravevel.resource.resource.investigation.web.RequestHtmlData;
import com.dravevel.resource.resource.investigation.web.WebActivity3;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Kotlin main screen (route /main/ManiActivity): bar from footmenus, one fragment per tab, back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final AppHost host = new AppHost();

    /**
     * Seeds the user before launching so the screen opens signed in; the 1500 ms run lets its
     * loads finish before the returned activity is used.
     */
    private MainActivity open() {
        SignedIn.asSeededUser();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return (MainActivity) host.run(1500);
    }

    /** The index of the one fragment shown; fails if none or several are. */
    private static int shown(MainActivity a) {
        // -1 means no visible fragment found yet; a second visible one fails the assert, and -1 is
        // returned if none is visible.
        int shown = -1;
        for (int i = 0; i < a.getFragments().size(); i++) {
            Fragment f = a.getFragments().get(i);
            // A fragment counts only when it is not hidden and its view is actually shown on
            // screen.
            if (!f.isHidden() && f.getView().isShown()) {
                assertEquals("only one fragment shows", -1, shown);
                shown = i;
            }
        }
        return shown;
    }

    private static String pageOf(Fragment f) {
        WebView web = f.getView().findViewById(R.id.mWebView);
        // The SDK WebView is read through its first child, a platform WebView whose Robolectric
        // shadow records the last URL loaded, javascript: calls included.
        return shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl();
    }

    private static List<String> names(JSONArray sections) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sections.length(); i++) {
            names.add(sections.getJSONObject(i).getString("name"));
        }
        return names;
    }

    @Test
    public void showsOneFragmentPerTabWithTheBarFromFootmenus() throws Exception {
        MainActivity a = open();
        // The screen starts on fragment 4, whose page is the home-travel route and whose bridge
        // object is exposed to the page under the name android.
        assertEquals(4, shown(a));
        assertEquals("http://project.example/tfwl-app/#/home-travel", pageOf(a.getFragments().get(4)));
        assertTrue(a.getFragments().get(4).getView().<WebView>findViewById(R.id.mWebView).getJavascriptInterface("android") instanceof RequestHtmlData);
        JSONArray foot = SignedIn.get("http://portal.example/rest/workbench/footmenus?siteId=1").getJSONObject("data").getJSONArray("subMenus");
        for (int i = 0; i < foot.length(); i++) {
            JSONObject m = foot.getJSONObject(i);
            // sort is 1-based, so sort 1 names slot 0; at start the sort 3 slot is coloured as
            // selected and all others gray.
            TextView slot = (TextView) a.getBottomText().get(m.getInt("sort") - 1);
            assertEquals(m.getString("name"), slot.getText().toString());
            assertEquals(a.getResources().getColor(m.getInt("sort") == 3 ? R.color.main_selected : R.color.text_gray), slot.getCurrentTextColor());
        }

        a.findViewById(R.id.layou_01).performClick();
        host.run(300);
        assertEquals(0, shown(a));
        assertEquals("http://project.example/tfwl-app/#/toBbeIssued", pageOf(a.getFragments().get(0)));
        assertEquals(a.getResources().getColor(R.color.main_selected), ((TextView) a.findViewById(R.id.tv_bt_01)).getCurrentTextColor());

        // The statistics tab: one row per section; the editable ones offer "编辑".
        JSONArray menus = SignedIn.get("http://portal.example/rest/workbench/menus").getJSONArray("datas");
        // Tab ids and fragment indices differ: layou_05 shows fragment 2 and layou_04 shows
        // fragment 3, which is why rows are read from those indices.
        a.findViewById(R.id.layou_05).performClick();
        host.run(500);
        assertTrue(a.getFragments().get(shown(a)) instanceof WorkBackFragment4);
        RecyclerView rows = a.getFragments().get(2).getView().findViewById(R.id.layout_container);
        // One row per section of the menus reply, in order; title_edit is visible only where the
        // section's tag is 1.
        assertEquals(menus.length(), rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            JSONObject section = menus.getJSONObject(i);
            assertEquals(section.getString("name"), ((TextView) rows.getChildAt(i).findViewById(R.id.titlename)).getText().toString());
            assertEquals(section.getInt("tag") == 1, rows.getChildAt(i).findViewById(R.id.title_edit).getVisibility() == View.VISIBLE);
        }

        // The workbench tab: the user's menu sections, each with its grid; a menu opens its page.
        a.findViewById(R.id.layou_04).performClick();
        host.run(500);
        assertTrue(a.getFragments().get(shown(a)) instanceof WorkBackFragment);
        ViewGroup sections = a.getFragments().get(3).getView().findViewById(R.id.layout_container);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            titles.add(((TextView) sections.getChildAt(i).findViewById(R.id.titlename)).getText().toString());
        }
        // The workbench lists the same section names, in the same order, as the menus reply.
        assertEquals(names(menus), titles);
        JSONObject first = menus.getJSONObject(0).getJSONArray("subMenus").getJSONObject(0);
        RecyclerView grid = sections.getChildAt(0).findViewById(R.id.rv);
        assertEquals(first.getString("name"), ((TextView) grid.getChildAt(0).findViewById(R.id.tv_rv)).getText().toString());
        // Its reload button (shown in edit mode) takes the stored reply again.
        a.getFragments().get(3).getView().findViewById(R.id.tv_ok).performClick();
        host.run(700);
        assertEquals(View.INVISIBLE, a.getFragments().get(3).getView().findViewById(R.id.tv_ok).getVisibility());
        // The click target id comes from another module's R class. Tapping the first item starts
        // WebActivity3 with htmlUrl set to the menu's url, or to its link when url is empty.
        grid.getChildAt(0).findViewById(com.dravevel.resource.investigation.yinchuan.R.id.ric_ap).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity3.class.getName(), page.getComponent().getClassName());
        assertEquals(first.getString("url").isEmpty() ? first.getString("link") : first.getString("url"), page.getStringExtra("htmlUrl"));
    }

    @Test
    public void eachTokenRefreshOfATabPageHandsItANewToken() {
        MainActivity a = open();
        Fragment home = a.getFragments().get(4);
        RequestHtmlData bridge = (RequestHtmlData) home.getView().<WebView>findViewById(R.id.mWebView).getJavascriptInterface("android");
        // Each refreshToken stores a token under tokenw and hands it to the page: two calls must
        // store two different values, and the page's last load is the setToken call with the
        // second one.
        bridge.refreshToken();
        host.run(800);
        String first = SPUtils.getInstance().getString("tokenw");
        bridge.refreshToken();
        host.run(800);
        String next = SPUtils.getInstance().getString("tokenw");
        assertNotEquals(first, next);
        assertEquals("javascript:setToken('" + next + "')", pageOf(home));
    }

    @Test
    public void backGoesBackInThePageThenExitsOnASecondPressWithinTwoSeconds() {
        MainActivity a = open();
        WebFragment home = (WebFragment) a.getFragments().get(4);
        // The page has gone on from its start page to another one.
        ShadowWebView page = shadowOf((android.webkit.WebView) home.getView().<WebView>findViewById(R.id.mWebView).getChildAt(0));
        // Two history entries give the page somewhere to go back to, so the first back press goes
        // to the page's goBack rather than to the activity.
        page.pushEntryToHistory("http://project.example/tfwl-app/#/home-travel");
        page.pushEntryToHistory("http://project.example/tfwl-app/#/detail");
        // Clears earlier toasts so a null latest toast proves the first back press showed none.
        ShadowToast.reset();
        host.back();
        assertEquals(1, page.getGoBackInvocations());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // After the page's goBack, the second press only shows the exit hint; the third, made with
        // no time run in between, finishes the activity.
        host.back();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        host.back();
        assertTrue(a.isFinishing());
    }
}
