/*
 * Supplies the rows of a sheet menu from a list of SheetItemBean: each row shows the item's icon,
 * hidden when the id is 0, and its text, or its type number when the text is null. An item's
 * enabled flag drives both tap handling, through isEnabled, and the row's look; in mode 1 the
 * selected item's row is marked activated. Items arrive through addSubMenu, setSheetItems or the
 * list returned by getSheetItems.
 */
package com.zaltero.uiextensions.controls.dialog.sheetmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltero.uiextensions.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a sheet menu: icon and text of each item; an item added by type alone shows its type.
 * Disabled items are greyed and cannot be tapped; in mode 1 (single selection) the selected item
 * is highlighted.
 */
public class SheetMenuAdapter extends BaseAdapter {
    private Context mContext;
    private List<SheetItemBean> mSheetItems = new ArrayList<>();
    private int mMode;

    public SheetMenuAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mSheetItems.size();
    }

    @Override
    public SheetItemBean getItem(int position) {
        return mSheetItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the item's type, not its position.
        return mSheetItems.get(position).type;
    }

    @Override
    public boolean isEnabled(int position) {
        // The list view ignores taps on rows reported as not enabled.
        return mSheetItems.get(position).enabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows keep the previous item's state, so visibility, text, alpha and activation
        // are set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.rd_sheet_menu_item, parent, false);
        }
        SheetItemBean item = mSheetItems.get(position);
        ImageView iconView = convertView.findViewById(R.id.rd_sheet_menu_item_icon);
        TextView textView = convertView.findViewById(R.id.rd_sheet_menu_item_text);
        iconView.setVisibility(item.iconResId == 0 ? View.GONE : View.VISIBLE);
        if (item.iconResId != 0) {
            iconView.setImageResource(item.iconResId);
        }
        textView.setText(item.text != null ? item.text : String.valueOf(item.type));
        convertView.setEnabled(item.enabled);
        // Disabled rows are drawn at half opacity.
        convertView.setAlpha(item.enabled ? 1f : 0.5f);
        // Activation shows only in mode 1; in other modes the selected flag has no effect on the
        // row.
        convertView.setActivated(mMode == 1 && item.selected);
        return convertView;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void addSubMenu(int type, boolean enabled) {
        SheetItemBean item = new SheetItemBean(type, null, 0);
        item.enabled = enabled;
        mSheetItems.add(item);
    }

    /**
     * Only the first item with the given type changes, and the list refreshes once; an absent type
     * leaves everything as it is.
     */
    public void setSheetItemEnabled(int type, boolean enabled) {
        for (SheetItemBean item : mSheetItems) {
            if (item.type == type) {
                item.enabled = enabled;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The adapter's own list: changes to it show on the next refresh.
     */
    public List<SheetItemBean> getSheetItems() {
        return mSheetItems;
    }

    public void clear() {
        mSheetItems.clear();
    }

    /**
     * Stores the caller's list itself, so later changes to it affect the menu; no refresh is
     * triggered here.
     */
    public void setSheetItems(List<SheetItemBean> items) {
        mSheetItems = items;
    }
}
