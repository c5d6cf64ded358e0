/*
 * Shows the shared sheet menu content in a UIPopoverFrag placed beside an anchor rectangle, with
 * the drag handle hidden. The show overloads fill in defaults (side BOTTOM, then a 4dp edge
 * padding), measure the content, and either update the visible popover or open it. Update only
 * resizes a popover that is already showing. When the popover is dismissed, the sheet dismiss
 * listener is called with this menu.
 */
package com.zaltero.uiextensions.controls.dialog.sheetmenu;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.zaltero.uiextensions.R;
import com.zaltero.uiextensions.controls.dialog.UIPopoverFrag;
import com.zaltero.uiextensions.utils.AppResource;

public class UIPopSheetMenu extends UISheetMenu {
    public static UIPopSheetMenu create(FragmentActivity act) {
        return new UIPopSheetMenu(act);
    }

    private UIPopoverFrag mSheetMenu;

    private UIPopSheetMenu(FragmentActivity act) {
        super(act, false);

        mSheetMenu = UIPopoverFrag.create(act, mContentView, false, false);

        mSheetMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnSheetDismissListener != null) {
                    mOnSheetDismissListener.onDismiss(UIPopSheetMenu.this);
                }
            }
        });
    }

    @Override
    public boolean isShowing() {
        if (mSheetMenu != null) {
            return mSheetMenu.isShowing();
        } else {
            return false;
        }
    }

    @Override
    public void dismiss() {
        if (mSheetMenu != null && mSheetMenu.isShowing()) {
            mSheetMenu.dismiss();
        }
    }

    @Override
    public void show(ViewGroup container, Rect anchor) {
        // Below the anchor is the default placement passed on to the popover.
        show(container, anchor, UIPopoverFrag.BOTTOM);
    }

    @Override
    public void show(ViewGroup container, Rect anchor, int whichSide) {
        show(container, anchor, whichSide, AppResource.getDimensionPixelSize(mContext, R.dimen.ux_margin_4dp));
    }

    @Override
    public void show(ViewGroup container, Rect anchor, int whichSide, int paddingEnd) {
        // Width is the widest row or the set width, whichever is larger; height covers the rows,
        // dividers, title and handle.
        measure();
        int width = getMeasureWidth();
        int height = getMeasureHeight();

        if (isShowing()) {
            // whichSide and paddingEnd are not passed here, so they only take effect when the
            // popover is first shown.
            mSheetMenu.update(container, anchor, width, height);
        } else {
            mSheetMenu.showAtLocation(container, anchor, width, height, whichSide, paddingEnd);
        }
    }

    @Override
    public void update(ViewGroup container, Rect anchor, int whichSide) {
        measure();
        int width = getMeasureWidth();
        int height = getMeasureHeight();

        // Unlike show, this leaves a hidden popover hidden.
        if (isShowing()) {
            mSheetMenu.update(container, anchor, width, height, whichSide);
        }
    }

    @Override
    public void setAutoResetSystemUiOnShow(boolean autoResetSystemUiOnShow) {
        mSheetMenu.setAutoResetSystemUiOnShow(autoResetSystemUiOnShow);
    }

    public UIPopoverFrag getSheetMenu() {
        return mSheetMenu;
    }

    @Override
    public void updateTheme() {
        super.updateTheme();
        // The arrow takes the same b1 color that the base class gives the content background.
        mSheetMenu.setArrowColor(AppResource.getColor(mContext, R.color.b1));
    }

}
