/*
 * Opens the workbench by tapping the main screen's fourth tab, then checks its menu groups and the
 * daily-work edits against what the server stores. Each group is a row of an outer RecyclerView
 * with its own grid. group waits until that row is laid out and returns its grid, and names reads
 * the labels of the grid's attached children. The same iv_delete icon adds an item in the lower
 * group and deletes one in the daily-work group. The edit test presses tv_ok1 before reading the
 * server.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.SignedIn;
import com.dravevel.resource.resource.investigation.web.WebActivity4;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apphost.AppHost;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The workbench (tab 4 of the main screen): menu grid, item taps, editing the daily-work list. */
@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest {

    private static WorkFragment openWorkbench(AppHost host) {
        MainActivity main = MainActivityTest.openAfterLogin(host);
        main.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.layou_04).performClick();
        host.run(1000);
        // Tab 4 sits at index 3 of the activity's fragment list.
        return (WorkFragment) main.list.get(3);
    }

    /** The grid of one group, as shown (once the list has been laid out). */
    private static RecyclerView group(AppHost host, WorkFragment work, int i) {
        // Polls in 100 ms steps for up to five seconds of wall time; if the row never appears, the
        // final lookup throws NullPointerException.
        long end = System.currentTimeMillis() + 5000;
        while (work.recyclerView.findViewHolderForAdapterPosition(i) == null && System.currentTimeMillis() < end) {
            host.run(100);
        }
        return work.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rv);
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Only attached children are counted, so items of a long grid that are off screen would be
        // missing.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_rv)).getText().toString());
        }
        return names;
    }

    private static void tapIcon(RecyclerView grid, int i) {
        grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_delete).performClick();
    }

    @Test
    public void dailyWorkAddedDeletedAndSortedIsWhatServerReturns() throws Exception {
        AppHost host = new AppHost();
        SignedIn.as("13900139000", "654321");
        WorkFragment work = openWorkbench(host);
        assertEquals(Arrays.asList("通知公告", "会议管理", "通讯录"), names(group(host, work, 0)));

        ((View) group(host, work, 0).getParent()).findViewById(R.id.title_edit).performClick();
        host.run(1000);
        assertEquals("资源调查", names(group(host, work, 1)).get(0));
        tapIcon(group(host, work, 1), 0);                  // add 资源调查
        host.run(800);
        tapIcon(group(host, work, 0), 1);                  // delete 会议管理
        host.run(800);
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) f.get(work.helper);
        RecyclerView mine = group(host, work, 0);
        // Worked example: the list starts as [通知公告, 会议管理, 通讯录]. Adding makes it [通知公告, 会议管理, 通讯录,
        // 资源调查], and deleting position 1 gives [通知公告, 通讯录, 资源调查]. Moving position 0 to 2 and
        // dropping it then gives [通讯录, 资源调查, 通知公告].
        drag.onMove(mine, mine.findViewHolderForAdapterPosition(0), mine.findViewHolderForAdapterPosition(2));
        drag.clearView(mine, mine.findViewHolderForAdapterPosition(2));   // drop 通知公告 last
        host.run(800);
        work.tv_ok1.performClick();
        host.run(1000);

        // Reads the saved list straight from the server with the stored token, independent of the
        // UI.
        JSONArray server = new JSONObject(new OkHttpClient().newCall(new Request.Builder()
                .url("http://api.example/rest/workbench/menus?siteId=1")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token")).build())
                .execute().body().string()).getJSONArray("datas").getJSONObject(0).getJSONArray("subMenus");
        List<String> served = new ArrayList<>();
        for (int i = 0; i < server.length(); i++) {
            served.add(server.getJSONObject(i).getString("name"));
        }
        assertEquals(Arrays.asList("通讯录", "资源调查", "通知公告"), served);
        // After saving, the grid must show the same order the server returns.
        assertEquals(served, names(group(host, work, 0)));
    }

    @Test
    public void itemTapsOpenTheirPageOrApp() throws Exception {
        AppHost host = new AppHost();
        SignedIn.asSeededUser();
        WorkFragment work = openWorkbench(host);

        // Outside edit mode, group 1 holds the shortcut items.
        RecyclerView shortcuts = group(host, work, 1);
        assertEquals("短视频号", names(shortcuts).get(0));
        shortcuts.getChildAt(0).performClick();
        host.run(300);
        // host.started records every started intent; the last one belongs to this tap.
        Intent app = host.started.get(host.started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("snssdk1128://user/profile/88001234", app.getDataString());
        // With no component set, the intent goes to whatever app handles its scheme.
        assertNull(app.getComponent());

        group(host, work, 0).getChildAt(0).performClick();   // 通知公告
        host.run(300);
        Intent web = host.started.get(host.started.size() - 1);
        assertEquals(WebActivity4.class.getName(), web.getComponent().getClassName());
        assertEquals("掌上管", web.getStringExtra("title"));
        assertEquals("http://portal.example/app/notice.html?menuId=1", web.getStringExtra("htmlUrl"));
        // The page receives the region as a separate params extra, alongside the title and the
        // page address.
        assertEquals("region=510000", web.getStringExtra("params"));
    }
}
