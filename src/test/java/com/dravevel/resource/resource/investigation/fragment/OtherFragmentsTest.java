/*
 * Runs fragments that no app screen hosts inside FragmentHost and checks what their taps start.
 * Most expected values come from the server through SignedIn.get, so the tests follow whatever
 * menus it holds. ids turns a menu array into its id order, and dailyWork fetches the first
 * section's sub-menus, the list the edit grid changes. Started screens are read from Robolectric's
 * ShadowApplication, whose getNextStartedActivity removes and returns the next started intent, or
 * null when none remain.
 */
package com.dravevel.resource.resource.investigation.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.SignedIn;
import com.dravevel.resource.resource.investigation.web.WebActivity;
import com.dravevel.resource.resource.investigation.web.WebActivity2;
import com.dravevel.resource.resource.investigation.web.WebActivity3;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The fragments no screen hosts (MainFragment, WorkBackFragment2/3, fragment.WorkFragment), run in a bare screen. */
@RunWith(RobolectricTestRunner.class)
public class OtherFragmentsTest {

    private final AppHost host = new AppHost();

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Keeps the array's order, so two lists are equal only when the same ids appear in the same
     * sequence.
     */
    private static List<Long> ids(JSONArray menus) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < menus.length(); i++) {
            ids.add(menus.getJSONObject(i).getLong("id"));
        }
        return ids;
    }

    private static JSONArray dailyWork() throws Exception {
        // Section 0 of the workbench menus is the one the edit grid changes. The test reads it
        // before and after each edit to see what the server stored.
        return SignedIn.get("http://portal.example/rest/workbench/menus").getJSONArray("datas").getJSONObject(0).getJSONArray("subMenus");
    }

    @Test
    public void mainFragmentBannersOpenTheirPages() {
        Fragment main = FragmentHost.open(host, MainFragment.class);
        ListView list = main.getView().findViewById(R.id.listview_index);
        // The banner list has six rows, and row 4 starts nothing, as the null check at the end
        // shows.
        assertEquals(6, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent page = app().getNextStartedActivity();
        assertEquals(WebActivity2.class.getName(), page.getComponent().getClassName());
        assertEquals("http://portal.example/sc/index.html#/home", page.getStringExtra("htmlUrl"));
        // Row 1 opens WebActivity with a relative page name, and the region travels as a separate
        // params extra.
        list.performItemClick(list.getChildAt(1), 1, 0);
        page = app().getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("index.html", page.getStringExtra("htmlUrl"));
        assertEquals("region=510000", page.getStringExtra("params"));
        list.performItemClick(list.getChildAt(4), 4, 0);
        assertNull(app().getNextStartedActivity());
    }

    @Test
    public void workBackFragment2ShowsTheMenusAndEditsTheDailyWork() throws Exception {
        // Signs in with a second account; every later expectation is read back from the server
        // under its token.
        SignedIn.as("13900139000", "654321");
        JSONArray menus = SignedIn.get("http://portal.example/rest/workbench/menus").getJSONArray("datas");
        Fragment f = FragmentHost.open(host, WorkBackFragment2.class);
        // Waits for the menus request to answer and the sections to be built.
        host.run(800);
        ViewGroup work = f.getView().findViewById(R.id.layout_work);
        assertEquals(menus.length(), work.getChildCount());
        for (int i = 0; i < menus.length(); i++) {
            assertEquals(menus.getJSONObject(i).getString("name"), text(work.getChildAt(i), R.id.titlename));
            // A section's edit button is visible exactly when its tag is 1.
            assertEquals(menus.getJSONObject(i).getInt("tag") == 1, work.getChildAt(i).findViewById(R.id.title_edit).getVisibility() == View.VISIBLE);
        }
        ViewGroup firstRow = work.getChildAt(0).findViewById(R.id.container_layout);
        // Only the first cell of the first section is checked against sub-menu 0.
        assertEquals(menus.getJSONObject(0).getJSONArray("subMenus").getJSONObject(0).getString("name"), text(firstRow.getChildAt(0), R.id.textview1));

        // Edit: the first section in a drag-and-delete grid, the menus that can still be added below it.
        List<Long> before = ids(dailyWork());
        // Entering edit mode hides the section list and shows layout_edit. Child 1 of layout_edit
        // lists the menus the selectAll reply says can still be added.
        work.getChildAt(0).findViewById(R.id.title_edit).performClick();
        host.run(800);
        assertEquals(View.GONE, work.getVisibility());
        ViewGroup edit = f.getView().findViewById(R.id.layout_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        RecyclerView grid = f.getView().findViewById(R.id.layout_container);
        // The grid starts with as many items as the stored daily work.
        assertEquals(before.size(), grid.getAdapter().getItemCount());
        JSONArray addable = SignedIn.get("http://portal.example/rest/dailywork/selectAll?siteId=1").getJSONObject("data").getJSONArray("subMenus");
        assertEquals(addable.getJSONObject(0).getString("name"), text(edit.getChildAt(1), R.id.textview1));

        // Dragging the first item past the second saves the new order.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(((WorkBackFragment2) f).getHelper());
        // onMove moves the adapter item at position 0 to position 1, and clearView ends the drag,
        // after which the fragment saves the order.
        drag.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(1));
        drag.clearView(grid, grid.findViewHolderForAdapterPosition(1));
        host.run(500);
        List<Long> sorted = new ArrayList<>(before);
        // Worked example: ids [a, b, c] become [b, a, c] by moving the element at index 1 to the
        // front.
        sorted.add(0, sorted.remove(1));
        assertEquals(sorted, ids(dailyWork()));

        // Delete removes the item from the user's daily work on the server.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        host.run(500);
        // Deleting position 0 (b in the example) must leave [a, c] on the server and one fewer
        // item in the grid.
        assertEquals(sorted.subList(1, sorted.size()), ids(dailyWork()));
        assertEquals(before.size() - 1, grid.getAdapter().getItemCount());

        // Plus adds an item to the grid shown.
        edit.getChildAt(1).findViewById(R.id.iv_delete1).performClick();
        host.run(300);
        // Adding brings the grid back to its first size; the server list is not checked for this
        // step.
        assertEquals(before.size(), grid.getAdapter().getItemCount());
    }

    @Test
    public void workBackFragment3AndWorkFragment() {
        // WorkBackFragment3 starts with 50 children in its flow layout, and tv_ok appends one
        // more.
        Fragment lines = FragmentHost.open(host, WorkBackFragment3.class);
        ViewGroup flow = lines.getView().findViewById(R.id.flowlayout);
        assertEquals(50, flow.getChildCount());
        lines.getView().findViewById(R.id.tv_ok).performClick();
        assertEquals(51, flow.getChildCount());

        Fragment work = FragmentHost.open(host, WorkFragment.class);
        // The workbench layout's ids come from a different R class than the rest of this test.
        work.getView().findViewById(com.dravevel.resource.investigation.yinchuan.R.id.layout_txl).performClick();
        Intent douyin = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, douyin.getAction());
        // The tap starts an ACTION_VIEW intent carrying a custom-scheme URI, not a screen of this
        // app.
        assertEquals("snssdk1128://user/profile/1000000000000001", douyin.getDataString());
        work.getView().findViewById(com.dravevel.resource.investigation.yinchuan.R.id.ric_ap).performClick();
        Intent agenda = app().getNextStartedActivity();
        // The agenda row opens WebActivity3 with a fixed page address.
        assertEquals(WebActivity3.class.getName(), agenda.getComponent().getClassName());
        assertEquals("http://10.252.251.54:8080/#/leaderAgenda", agenda.getStringExtra("htmlUrl"));
    }
}
