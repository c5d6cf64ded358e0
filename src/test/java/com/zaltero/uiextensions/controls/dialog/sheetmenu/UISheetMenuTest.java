/*
 * Robolectric tests of the sheet menu. newInstance gives a bottom sheet on a phone-sized screen
 * and a popover on a wide landscape screen. With either one, tapping an item passes the item's
 * type to the click listener, which here dismisses the menu, so the dismiss listener receives that
 * same menu. Another test checks that setting the same items twice leaves two rows, keeps the
 * caller's list and selection as they were, and still reports clicked types. The fields tapped and
 * dismissed are one-element arrays so the anonymous listeners can write into them.
 */
package com.zaltero.uiextensions.controls.dialog.sheetmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.zaltero.uiextensions.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UISheetMenuTest {
    private final int[] tapped = {0};
    private final ISheetMenu[] dismissed = {null};

    private ISheetMenu showMenu(FragmentActivity activity) {
        final ISheetMenu menu = UISheetMenu.newInstance(activity);
        UISheetMenu sheet = (UISheetMenu) menu;
        sheet.addSheetItem(1);
        // One item is added by type and one as a custom bean, so the list holds two rows and the
        // second row has type 2.
        sheet.addCustomSheetItem(new SheetItemBean(2, "Share", 0));
        sheet.setSheetItemClickListener(new OnSheetItemClickListener() {
            @Override
            public void onItemClick(int type) {
                tapped[0] = type;
                menu.dismiss();
            }
        });
        sheet.setOnSheetDismissListener(new OnSheetDismissListener() {
            @Override
            public void onDismiss(ISheetMenu sheetMenu) {
                dismissed[0] = sheetMenu;
            }
        });
        ViewGroup container = activity.findViewById(android.R.id.content);
        menu.show(container, new Rect(100, 100, 140, 140));
        // The main looper is idled so any work posted by show has run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isShowing());
        return menu;
    }

    private void tapSecondItem(ISheetMenu menu) {
        ListView list = menu.getContentView().findViewById(R.id.rd_sheet_menu_list);
        assertEquals(2, list.getAdapter().getCount());
        // Row position 1 with id 2 is the Share item; its listener records type 2 and dismisses
        // the menu, which should reach the dismiss listener.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tapped[0]);
        assertFalse(menu.isShowing());
        assertSame(menu, dismissed[0]);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void phoneShowsABottomSheet() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ISheetMenu menu = showMenu(activity);
        assertTrue(menu instanceof UIBottomSheetMenu);
        // measured again once laid out: the drag handle counts with its height in pixels
        UISheetMenu sheet = (UISheetMenu) menu;
        View handle = menu.getContentView().findViewById(R.id.rd_sheet_menu_top_line);
        // Subtracting the handle's dimension from the first measurement leaves the height of the
        // rows alone.
        int rows = sheet.getMeasureHeight() - activity.getResources().getDimensionPixelSize(R.dimen.ux_menu_drag_view_height);
        assertEquals(8, handle.getHeight());
        sheet.measure();
        // For example, if the first measure was rows plus the dimension, measuring again after
        // layout must give rows plus 8, the handle's laid-out height.
        assertEquals(rows + 8, sheet.getMeasureHeight());
        tapSecondItem(menu);
    }

    @Test
    public void itemsSetAgainReplaceTheMenuAndItsSelection() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UISheetMenu sheet = (UISheetMenu) UISheetMenu.newInstance(activity);
        sheet.setMode(1);
        sheet.setSheetItemClickListener(new OnSheetItemClickListener() {
            @Override
            public void onItemClick(int type) {
                tapped[0] = type;
            }
        });
        // The ListView is fetched before any items are set, so the later asserts show that this
        // same view's adapter reflects each new set of items.
        ListView list = sheet.getContentView().findViewById(R.id.rd_sheet_menu_list);
        List<Integer> types = new ArrayList<>(Arrays.asList(1, 2));
        sheet.setSheetItems(types);
        // Setting the same list twice must not append: the adapter still has two rows and the
        // caller's list is left unchanged.
        sheet.setSheetItems(types);
        assertEquals(Arrays.asList(1, 2), types);
        assertEquals(2, list.getAdapter().getCount());
        // No row view is needed for this click; position 0 with id 1 yields the first item's type
        // 1.
        list.performItemClick(null, 0, 1);
        assertEquals(1, tapped[0]);

        List<SheetItemBean> items = Arrays.asList(new SheetItemBean(1, "Copy", 0), new SheetItemBean(2, "Share", 0));
        // selected is set before the beans are handed over and must still be true after they are
        // set twice.
        items.get(1).selected = true;
        sheet.setCustomSheetItem(items);
        sheet.setCustomSheetItem(items);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(items.get(1).selected);
        // The reset lets the next click prove that the listener still fires after custom beans
        // replace the type-based items.
        tapped[0] = 0;
        list.performItemClick(null, 0, 1);
        assertEquals(1, tapped[0]);
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void padShowsAPopover() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ISheetMenu menu = showMenu(activity);
        assertTrue(menu instanceof UIPopSheetMenu);
        tapSecondItem(menu);
    }
}
