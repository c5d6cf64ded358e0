/*
 * Holds the shared content and state of a sheet menu: a title, an optional drag handle, and a
 * ListView backed by a SheetMenuAdapter whose rows are keyed by an integer type. Subclasses own
 * the window that shows mContentView. They call measure before showing, then read getMeasureWidth
 * and getMeasureHeight to size it. The single current selection, mSelectedItem, is shared by the
 * row click handler, setSheetItemSelected and the two bulk setters, which reset it. newInstance
 * returns a popover menu on pads and a bottom sheet otherwise.
 */
package com.zaltero.uiextensions.controls.dialog.sheetmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaltero.uiextensions.R;
import com.zaltero.uiextensions.utils.AppDisplay;
import com.zaltero.uiextensions.utils.AppResource;

import java.util.ArrayList;
import java.util.List;

public abstract class UISheetMenu implements ISheetMenu {

    public static ISheetMenu newInstance(final FragmentActivity act) {
        return AppDisplay.isPad() ? UIPopSheetMenu.create(act) : UIBottomSheetMenu.create(act);
    }

    private OnSheetItemClickListener mOnSheetItemClickListener;
    protected OnSheetDismissListener mOnSheetDismissListener;

    protected Activity mAct;
    protected Context mContext;
    protected View mContentView;

    protected LinearLayout mSheetContentView;
    protected TextView mTitleTv;
    protected ImageView mDragView;
    protected ListView mListView;
    /**
     * Holds the types added through addSheetItem and setSheetItems and is used to reject duplicate
     * types; custom items are not recorded here.
     */
    protected List<Integer> mItems;
    protected SheetMenuAdapter mSheetMenuAdapter;
    /**
     * This is the selected row, or null. Its selected flag is cleared before another row is
     * selected, so these paths leave at most one row flagged.
     */
    private SheetItemBean mSelectedItem;

    /**
     * Minimum list width set through setWidth; 0 leaves the width to the rows.
     */
    private int mWidth;
    private int mMeasureWidth, mMeasureHeight;

    public UISheetMenu(final FragmentActivity act, boolean showCap) {
        mAct = act;
        mContext = mAct.getApplicationContext();

        mItems = new ArrayList<>();

        mContentView = View.inflate(mContext, R.layout.bottom_sheet_layout, null);
        mSheetContentView = mContentView.findViewById(R.id.rd_sheet_menu_container);
        mTitleTv = mContentView.findViewById(R.id.rd_sheet_menu_title);
        // The title stays hidden until setTitle is called, and only a visible title adds to the
        // measured height.
        mTitleTv.setVisibility(View.GONE);
        mDragView = mContentView.findViewById(R.id.rd_sheet_menu_top_line);
        // showCap decides whether the drag handle is shown, and so whether measure counts its
        // height.
        mDragView.setVisibility(showCap ? View.VISIBLE : View.GONE);
        mListView = mContentView.findViewById(R.id.rd_sheet_menu_list);
        mSheetMenuAdapter = new SheetMenuAdapter(mContext);
        mListView.setAdapter(mSheetMenuAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SheetItemBean item = (SheetItemBean) parent.getItemAtPosition(position);
                // mode 1: single selection
                if (mSheetMenuAdapter.getMode() == 1 && item.enabled) {
                    // Tapping the row that is already selected returns here before the click
                    // listener runs, so a repeat tap gets no callback.
                    if (mSelectedItem != null) {
                        if (mSelectedItem.type == item.type) {
                            return;
                        } else {
                            mSelectedItem.selected = false;
                        }
                    }
                    item.selected = true;
                    mSelectedItem = item;
                    mSheetMenuAdapter.notifyDataSetChanged();
                }

                // Outside mode 1, or for a disabled row, the selection is left alone but the
                // listener still receives the type.
                if (mOnSheetItemClickListener != null) {
                    mOnSheetItemClickListener.onItemClick(item.type);
                }
            }
        });
    }

    public void addSheetItem(int type) {
        // Duplicate types are ignored, and this overload adds the row enabled.
        if (mItems.contains(type)) return;
        mItems.add(type);
        mSheetMenuAdapter.addSubMenu(type, true);
        mSheetMenuAdapter.notifyDataSetChanged();
    }

    public void setSheetItemEnabled(int type, boolean enable) {
        mSheetMenuAdapter.setSheetItemEnabled(type, enable);
    }

    public void setSheetItemSelected(int type, boolean selected) {
        List<SheetItemBean> items = mSheetMenuAdapter.getSheetItems();
        for (SheetItemBean item : items) {
            // Only the first enabled row of that type is selected. A disabled or unknown type
            // changes nothing, and selecting the current selection again is a no-op.
            if (type == item.type && item.enabled) {
                if (mSelectedItem != null) {
                    if (mSelectedItem.type == type) {
                        return;
                    } else {
                        mSelectedItem.selected = false;
                    }
                }
                item.selected = true;
                mSelectedItem = item;
                mSheetMenuAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void addSheetItem(int type, boolean enabled) {
        if (mItems.contains(type)) return;
        mItems.add(type);
        mSheetMenuAdapter.addSubMenu(type, enabled);
        mSheetMenuAdapter.notifyDataSetChanged();
    }

    public void addCustomSheetItem(SheetItemBean item) {
        List<SheetItemBean> items = mSheetMenuAdapter.getSheetItems();
        // Duplicates are found through the list's contains, so SheetItemBean's equals decides
        // them. The row is appended to the list getSheetItems returns, with no adapter
        // notification and no change to the selection.
        if (items.contains(item)) return;
        items.add(item);
    }

    /**
     * Only the first item flagged selected keeps the flag and becomes the selection. All later
     * flagged items are cleared.
     */
    public void setCustomSheetItem(List<SheetItemBean> items) {
        mSheetMenuAdapter.clear();
        mSelectedItem = null;
        for (SheetItemBean item : items) {
            if (item.selected && mSelectedItem == null) {
                mSelectedItem = item;
            } else {
                item.selected = false;
            }
        }
        // The adapter gets its own list copy, but the row objects are shared with the caller, so
        // their selected flags were edited in place above.
        mSheetMenuAdapter.setSheetItems(new ArrayList<>(items));
        mSheetMenuAdapter.notifyDataSetChanged();
    }

    public void setSheetItems(List<Integer> items) {
        if (items == null) return;
        mSheetMenuAdapter.clear();
        mSelectedItem = null;
        mItems.clear();
        // The caller's list is copied, so clearing or adding items here never changes it. A null
        // list leaves the menu unchanged.
        mItems = new ArrayList<>(items);
        for (int i = 0; i < items.size(); i++) {
            // Rows start enabled, and duplicate types in the input are added as given.
            mSheetMenuAdapter.addSubMenu(items.get(i), true);
        }
        mSheetMenuAdapter.notifyDataSetChanged();
    }

    public void setSheetItemClickListener(OnSheetItemClickListener listener) {
        mOnSheetItemClickListener = listener;
    }

    public void setOnSheetDismissListener(OnSheetDismissListener onSheetDismissListener) {
        mOnSheetDismissListener = onSheetDismissListener;
    }

    public void setMode(int mode) {
        mSheetMenuAdapter.setMode(mode);
    }

    public void setTitle(String title) {
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(title);
    }

    /**
     * Sizes the menu by measuring every row unconstrained, then sets the list's layout height to
     * the row total. For example, three 48 px rows with a 1 px divider give 147 px. A visible
     * title whose height is still 0 then adds the ux_divider_with_desc_height dimension.
     */
    public void measure() {
        SheetMenuAdapter adapter = (SheetMenuAdapter) mListView.getAdapter();
        if (adapter == null) {
            return;
        }

        int count = adapter.getCount();
        int totalHeight = 0;
        int needWidth = 0;

        for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, null, mListView);
            // A 0 spec is UNSPECIFIED, so each row reports its natural size, and a divider is
            // counted after every row, including the last.
            view.measure(0, 0);
            totalHeight += (view.getMeasuredHeight() + mListView.getDividerHeight());
            int w = view.getMeasuredWidth();
            if (w > needWidth)
                needWidth = w;
        }
        ViewGroup.LayoutParams lp = mListView.getLayoutParams();
        lp.height = totalHeight;
        // A set width larger than the widest row widens both the result and the list. A smaller
        // one is ignored, and lp.width keeps its previous value.
        if (mWidth > needWidth) {
            needWidth = mWidth;
            lp.width = mWidth;
        }
        mListView.setLayoutParams(lp);
        if (mTitleTv.getVisibility() == View.VISIBLE) {
            mTitleTv.measure(0, 0);
            // The title uses its laid-out height rather than its measured one, and falls back to a
            // dimension resource while that height is 0.
            totalHeight += (mTitleTv.getHeight() == 0 ? AppResource.getDimensionPixelSize(mContext, R.dimen.ux_divider_with_desc_height) : mTitleTv.getHeight());
        }

        if (mDragView.getVisibility() == View.VISIBLE) {
            mDragView.measure(0, 0);
            // The handle height falls back to a dimension resource whenever it is 0, for example
            // before layout.
            int dragHeight = mDragView.getHeight();
            totalHeight += (dragHeight == 0 ? AppResource.getDimensionPixelSize(mContext, R.dimen.ux_menu_drag_view_height) : dragHeight);
        }
        mMeasureWidth = needWidth;
        mMeasureHeight = totalHeight;
    }

    public int getMeasureWidth() {
        return mMeasureWidth;
    }

    public int getMeasureHeight() {
        return mMeasureHeight;
    }

    public void setWidth(int width) {
        // The width is only stored here and takes effect at the next measure.
        mWidth = width;
    }

    public void setHeight(int height) {
    }

    @Override
    public void setAutoResetSystemUiOnShow(boolean autoResetSystemUiOnShow) {
    }

    @Override
    public View getContentView() {
        return mContentView;
    }

    public void setDivider(Drawable divider) {
        mListView.setDivider(divider);
    }

    public void setDividerHeight(int height) {
        mListView.setDividerHeight(height);
    }

    @Override
    public void update(ViewGroup container, Rect anchor, int whichSide) {
    }

    @Override
    public void updateTheme() {
        // Resets the background and handle from resources, then notifies the adapter so the rows
        // are redrawn.
        mSheetContentView.setBackgroundColor(AppResource.getColor(mContext, R.color.b1));
        mDragView.setBackgroundResource(R.drawable.shape_drag_bg);
        mSheetMenuAdapter.notifyDataSetChanged();
    }
}
