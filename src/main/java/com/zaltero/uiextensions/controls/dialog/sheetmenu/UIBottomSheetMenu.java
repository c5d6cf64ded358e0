/*
 * Shows the shared sheet menu content as a full-width bottom sheet, using a UIBottomSheetFragment
 * that the constructor builds around the base class's content view. Each show call first runs the
 * base measure, then sizes the fragment from the container, and then either resizes the visible
 * sheet or opens it at the bottom. The direction and padding overloads, and update, all lead to
 * the two-argument show. When the fragment is dismissed, the sheet dismiss listener is called with
 * this menu.
 */
package com.zaltero.uiextensions.controls.dialog.sheetmenu;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zaltero.uiextensions.controls.dialog.UIBottomSheetFragment;
import com.zaltero.uiextensions.utils.AppDevice;
import com.zaltero.uiextensions.utils.AppDisplay;
import com.zaltero.uiextensions.utils.SystemUiHelper;

public class UIBottomSheetMenu extends UISheetMenu {
    public static UIBottomSheetMenu create(FragmentActivity act) {
        return new UIBottomSheetMenu(act);
    }

    private UIBottomSheetFragment mBottomSheetDialog;

    private UIBottomSheetMenu(FragmentActivity act) {
        super(act, true);

        mBottomSheetDialog = UIBottomSheetFragment.newInstance(act, mContentView);

        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnSheetDismissListener != null) {
                    mOnSheetDismissListener.onDismiss(UIBottomSheetMenu.this);
                }
            }
        });
    }

    @Override
    public void show(ViewGroup container, Rect anchor) {
        // An empty menu is never shown or resized, so the call does nothing.
        if (mSheetMenuAdapter.getCount() > 0) {
            measure();
            int height = getMeasureHeight();

            int containerW = container.getWidth();
            int containerH = container.getHeight();
            // In landscape the width becomes the container's short side plus the status bar height
            // when the bar is shown. For example, a 2000 by 1000 container with a 60 px status bar
            // gives a width of 1060.
            if (AppDisplay.isLandscape()) {
                int statusBarHeight = SystemUiHelper.getInstance().isStatusBarShown(mAct) ? SystemUiHelper.getInstance().getStatusBarHeight(mContext) : 0;
                containerW = Math.min(containerW, containerH) + statusBarHeight;
            }

            int screenHeight = AppDevice.isChromeOs(mAct) ? AppDisplay.getActivityHeight() : AppDisplay.getRawScreenHeight();
            // When the container height differs from the activity height (on ChromeOS) or the raw
            // screen height, the navigation bar height from AppDisplay is added to the measured
            // height.
            if (screenHeight != containerH) {
                height += AppDisplay.getNavBarHeight();
            }
            mBottomSheetDialog.setWidth(containerW);
            mBottomSheetDialog.setHeight(height);
            if (isShowing()) {
                mBottomSheetDialog.update(0, 0, containerW, height);
            } else {
                mBottomSheetDialog.showAtLocation(Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @Override
    public void show(ViewGroup container, Rect anchor, int direction) {
        // The side and padding arguments have no effect on a bottom sheet.
        show(container, anchor);
    }

    @Override
    public void show(ViewGroup container, Rect anchor, int direction, int paddingEdge) {
        show(container, anchor);
    }

    @Override
    public void update(ViewGroup container, Rect anchor, int direction) {
        // This delegates to show, so calling update on a hidden sheet opens it.
        show(container, anchor, direction);
    }

    @Override
    public boolean isShowing() {
        // Before the fragment has created its dialog this reports false.
        if (mBottomSheetDialog.getDialog() != null) {
            return mBottomSheetDialog.getDialog().isShowing();
        } else {
            return false;
        }
    }

    @Override
    public View getContentView() {
        return mContentView;
    }

    @Override
    public void dismiss() {
        mBottomSheetDialog.dismiss();
    }

}
