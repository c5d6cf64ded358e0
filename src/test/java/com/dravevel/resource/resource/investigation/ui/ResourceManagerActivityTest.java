/*
 * Robolectric tests of the resource manager screen, each run through an AppHost that launches the
 * activity and lets it run. The open helper launches the screen, runs it, checks that the menu
 * fragment is showing and the saved fragment is hidden, and returns the menu RecyclerView. The
 * tests match its rows against the menu list the server gives the signed-in user, switch to the
 * second tab, and check that a refused token leaves the list empty.
 */
package com.dravevel.resource.resource.investigation.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.SignedIn;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The resource manager (its menu list fragment shown, the saved list hidden). */
@RunWith(RobolectricTestRunner.class)
public class ResourceManagerActivityTest {

    private final AppHost host = new AppHost();

    private RecyclerView open() {
        ResourceManagerActivity a = (ResourceManagerActivity) host.launch(ResourceManagerActivity.class);
        // The fragments are checked only after the host has run the screen for 800, so the screen
        // has had time to set them up.
        host.run(800);
        assertFalse(a.getResourceFragment().isHidden());
        assertTrue(a.getSaveFragment().isHidden());
        return a.getResourceFragment().getView().findViewById(R.id.rv_menu);
    }

    @Test
    public void listsTheResourceMenus() throws Exception {
        SignedIn.asSeededUser();
        // The expected names come from the same endpoint the screen reads, so the test follows
        // whatever the server holds instead of fixed values.
        JSONArray menus = SignedIn.get("http://portal.example/rest/resource/menuList").getJSONArray("datas");
        RecyclerView list = open();
        assertEquals(menus.length(), list.getChildCount());
        for (int i = 0; i < menus.length(); i++) {
            // Each row is a ViewGroup whose first child is the name's TextView, and the rows must
            // appear in the server's order.
            assertEquals(menus.getJSONObject(i).getString("name"), ((TextView) ((android.view.ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void theSecondTabShowsTheSavedList() {
        open();
        ResourceManagerActivity a = (ResourceManagerActivity) host.top();
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tl_resource)).getChildAt(0)).getChildAt(1).performClick();
        host.run(300);
        assertTrue(a.getResourceFragment().isHidden());
        assertFalse(a.getSaveFragment().isHidden());
    }

    @Test
    public void refusedSessionLeavesTheListEmpty() {
        // There is no sign-in here: the stored token is one the server refuses, so the adapter
        // ends with 0 items.
        SPUtils.getInstance().put("token", "no-longer-valid");
        assertEquals(0, open().getAdapter().getItemCount());
    }
}
