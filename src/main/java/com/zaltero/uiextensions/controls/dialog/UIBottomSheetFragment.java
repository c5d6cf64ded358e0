package com.zaltero.uiextensions.controls.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltero.uiextensions.utils.AppTheme;

/**
 * Dialog fragment showing a content view at an edge of the screen, placed like a popup window:
 * showAtLocation(gravity, x, y), update(x, y, width, height). The size defaults to the full width
 * and the content's height.
 */
public class UIBottomSheetFragment extends DialogFragment {
    private static final String TAG = "UIBottomSheetFragment";

    private FragmentActivity mActivity;
    private View mContentView;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mGravity = Gravity.BOTTOM;
    private int mX;
    private int mY;

    public static UIBottomSheetFragment newInstance(FragmentActivity activity, View contentView) {
        UIBottomSheetFragment fragment = new UIBottomSheetFragment();
        fragment.mActivity = activity;
        fragment.mContentView = contentView;
        return fragment;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * Shows the sheet at once (the dialog exists when this returns).
     */
    public void showAtLocation(int gravity, int x, int y) {
        mGravity = gravity;
        mX = x;
        mY = y;
        // When already added, only the new gravity and offsets are stored. They take effect at the
        // next onStart or update.
        if (!isAdded()) {
            // showNow commits the transaction synchronously, so getDialog() is available as soon
            // as this returns.
            showNow(mActivity.getSupportFragmentManager(), TAG);
        }
    }

    public void update(int x, int y, int width, int height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        // Before the dialog exists, this only stores the values; onStart applies them once the
        // dialog is shown.
        applyWindowLayout();
    }

    /**
     * Dismisses the sheet if it is shown; otherwise there is nothing to dismiss.
     */
    @Override
    public void dismiss() {
        if (isAdded()) {
            // Allows state loss so that dismissing after the activity has saved its state does not
            // throw.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), AppTheme.getDialogTheme());
        // The same content view is shown again after a dismissal: take it out of the old dialog.
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        dialog.setContentView(mContentView);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, so the stored size and position apply every time the dialog is
        // shown.
        applyWindowLayout();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    private void applyWindowLayout() {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // x and y are offsets from the edge named by gravity. Example: BOTTOM with y = 20 puts the
        // window 20 px above the bottom.
        lp.gravity = mGravity;
        lp.x = mX;
        lp.y = mY;
        // Either MATCH_PARENT, WRAP_CONTENT or a size in pixels.
        lp.width = mWidth;
        lp.height = mHeight;
        window.setAttributes(lp);
    }
}
