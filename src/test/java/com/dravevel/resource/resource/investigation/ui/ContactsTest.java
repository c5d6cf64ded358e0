/*
 * Exercises the contacts screens with the seeded signed-in user: the root list of departments,
 * drilling into a department and a team, and a person's card whose phone row dials only after a
 * two-item dialog. It also covers searching the whole tree and a refused token sending the user to
 * login. openContacts starts FriendsActivity with an empty tree. rows reads the names on the
 * list's current rows, and tapRow clicks one by name and returns the screen that follows. Each
 * drill-down level is its own screen, and host.back returns to the one before.
 */
package com.dravevel.resource.resource.investigation.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts (FriendsActivity, its drill-down and search) and a person's card (UsersActivity). */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
    }

    /** The contacts screen as a top-level screen: its route with an empty tree, so it loads the tree itself. */
    private Activity openContacts() {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), FriendsActivity.class)
                .putExtra(FriendsActivity.ALLDATA, "{}").putExtra(FriendsActivity.CUSTOMDATA, "[]"));
        return host.run(1000);
    }

    /** The texts of the rows shown: a department's name or a person's name. */
    private static List<String> rows(Activity a) {
        // Only rows the ListView has laid out are its children, so a list longer than the screen
        // is cut to its visible rows.
        ListView list = a.findViewById(R.id.listview_txl);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_title);
            // A row shows either a department title or, when that title is not visible, a person's
            // name, so tv_title's visibility picks which text counts.
            names.add(title.getVisibility() == View.VISIBLE ? title.getText().toString()
                    : ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private Activity tapRow(Activity a, String name) {
        ListView list = a.findViewById(R.id.listview_txl);
        // A name not among the rows gives index -1, getChildAt then returns null, and the click
        // throws.
        list.getChildAt(rows(a).indexOf(name)).findViewById(R.id.layout_click).performClick();
        return host.run(800);
    }

    @Test
    public void departmentTapOpensMembersAndPhoneTapDialsAfterAsking() {
        SignedIn.asSeededUser();
        Activity root = openContacts();
        assertEquals(Arrays.asList("办公室", "资源调查处"), rows(root));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_title012).getVisibility());

        Activity dept = tapRow(root, "资源调查处");
        // A drill-down opens a new FriendsActivity instance rather than reloading the root's list.
        assertTrue(dept instanceof FriendsActivity && dept != root);
        assertEquals(Arrays.asList("李四", "野外调查组", "数据分析组"), rows(dept));
        // A department with no members or subgroups shows an empty list; host.back then returns to
        // the department screen for the next tap.
        assertEquals(Arrays.asList(), rows(tapRow(dept, "数据分析组")));
        host.back();
        Activity team = tapRow(dept, "野外调查组");
        assertEquals(Arrays.asList("孙强", "周杰", "第一分队"), rows(team));

        Activity card = tapRow(team, "孙强");
        assertEquals(UsersActivity.class, card.getClass());
        assertEquals("孙强", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("组长", ((TextView) card.findViewById(R.id.tv_address_name)).getText().toString());
        assertEquals("sunqiang@portal.example", ((TextView) card.findViewById(R.id.tv_email)).getText().toString());

        // Counting AppHost's starts first shows that dialog item 1 starts nothing, while item 0
        // adds an ACTION_DIAL intent with a tel: URI for the number shown as the dialog's title.
        int before = host.started.size();
        card.findViewById(R.id.tv_phone).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("13700137003", shadowOf(ask).getTitle().toString());
        shadowOf(ask).clickOnItem(1);
        host.run(300);
        assertEquals(before, host.started.size());
        card.findViewById(R.id.tv_phone).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        host.run(300);
        Intent dial = host.started.get(host.started.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700137003", dial.getDataString());
    }

    @Test
    public void searchMatchesDepartmentsAndPeopleAtAnyDepthAndCancelRestores() {
        SignedIn.asSeededUser();
        Activity a = openContacts();
        a.findViewById(R.id.tv_sssss).performClick();
        EditText search = a.findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        // One character finds a person who is not among the root rows, and the next query finds a
        // root department and a team nested inside one, so search reaches every depth.
        search.setText("吴");
        host.run(300);
        assertEquals(Arrays.asList("吴兰"), rows(a));
        search.setText("调查");
        host.run(300);
        assertEquals(Arrays.asList("资源调查处", "野外调查组"), rows(a));
        a.findViewById(R.id.tv_cancel).performClick();
        host.run(300);
        assertEquals(Arrays.asList("办公室", "资源调查处"), rows(a));
        assertEquals(View.GONE, search.getVisibility());
    }

    @Test
    public void refusedSessionLogsOut() {
        // An account whose token the server refuses, with no SignedIn seeding: the contacts load
        // is rejected, the app lands on login and the stored token is emptied.
        SPUtils.getInstance().put("account", "13800138000");
        SPUtils.getInstance().put("token", "no-longer-valid");
        openContacts();
        assertEquals(LoginActivity.class, host.run(1000).getClass());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
