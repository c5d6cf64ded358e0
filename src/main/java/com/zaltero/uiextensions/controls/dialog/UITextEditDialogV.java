/*
 * Builds a text-editing dialog with a title, an input field and cancel and OK buttons, all created
 * once in the constructor around an Android Dialog. Callers set the title and content, optionally
 * attach listeners and the edit flag, then call show. Each edit passes through an internal
 * TextWatcher that forwards to an optional external watcher and otherwise enables OK only when the
 * text differs from the original content. Both buttons dismiss the dialog, hide the soft keyboard
 * and report to the dialog listener, and dismissal re-hides system UI when full-screen mode is
 * active.
 */
package com.zaltero.uiextensions.controls.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltero.uiextensions.R;
import com.zaltero.uiextensions.utils.AppDisplay;
import com.zaltero.uiextensions.utils.AppTheme;
import com.zaltero.uiextensions.utils.AppUtil;
import com.zaltero.uiextensions.utils.SystemUiHelper;

public class UITextEditDialogV {
    /**
     * Only the return value of afterTextChanged is used: true means the watcher has set the OK
     * button state itself. The return values of the other two methods are ignored.
     */
    public interface ITextWatcher {
        boolean beforeTextChanged(CharSequence s, int start, int count, int after);

        boolean onTextChanged(CharSequence s, int start, int before, int count);

        boolean afterTextChanged(Editable s);
    }

    private TextView mTitleView;
    private EditText mInputEditText;
    private Button mCancelButton;
    private Button mOkButton;
    /**
     * The constructor casts the context to Activity, so passing a non-Activity context throws
     * ClassCastException. The Activity is later used to hide system UI on dismiss.
     */
    Activity mAct;
    /**
     * This is the baseline for enabling OK. It stays null until setContent is called, so any text
     * typed before then enables OK, because equals(null) is false.
     */
    private String mOriginContent;
    private boolean mCanEdit = true;

    private Dialog mDialog;
    private IDialogListener mDialogListener;
    private ITextWatcher mTextChangedListener;

    public interface IDialogListener {
        void onNegativeButtonCallback();

        void onPositiveButtonCallback(String result);

        void onDismiss();
    }

    public UITextEditDialogV(Context context) {
        mAct = (Activity) context;
        View contentView = View.inflate(context.getApplicationContext(), R.layout.rd_note_dialog_edit, null);
        mTitleView = contentView.findViewById(R.id.rd_note_dialog_edit_title);
        mInputEditText = contentView.findViewById(R.id.rd_note_dialog_edit);
        mCancelButton = contentView.findViewById(R.id.rd_note_dialog_edit_cancel);
        mOkButton = contentView.findViewById(R.id.rd_note_dialog_edit_ok);

        // Caps the field's height at ten lines; longer text scrolls inside it.
        mInputEditText.setMaxLines(10);
        mInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mTextChangedListener != null) {
                    mTextChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTextChangedListener != null) {
                    mTextChangedListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The external watcher may take over the OK button state by returning true.
                if (mTextChangedListener != null && mTextChangedListener.afterTextChanged(s)) {
                    return;
                }

                // For example, with original content "abc", typing "abcd" enables OK, and deleting
                // back to "abc" disables it again.
                mOkButton.setEnabled(!s.toString().equals(mOriginContent));
            }
        });

        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog = new Dialog(context, AppTheme.getDialogTheme());
        // The dialog's width comes from AppDisplay and its height wraps the content.
        mDialog.setContentView(contentView, new ViewGroup.LayoutParams(AppDisplay.getUITextEditDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.dlg_title_bg_4circle_corner_white);
        }

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDialogListener != null) {
                    mDialogListener.onDismiss();
                }
                // This runs after the listener is notified. Tablets hide the whole system UI,
                // while phones hide only the status bar.
                if (SystemUiHelper.getInstance().isFullScreen() && SystemUiHelper.getInstance().isAllowedHideSystemUI()) {
                    if (AppDisplay.isPad()) {
                        SystemUiHelper.getInstance().hideSystemUI(mAct);
                    } else {
                        SystemUiHelper.getInstance().hideStatusBar(mAct);
                    }
                }
            }
        });
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                AppUtil.dismissInputSoft(mInputEditText);
                if (mDialogListener != null) {
                    mDialogListener.onNegativeButtonCallback();
                }
            }
        });
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is read from the field after dismiss, and dismissing does not clear
                // the field's text.
                mDialog.dismiss();
                AppUtil.dismissInputSoft(mInputEditText);
                if (mDialogListener != null) {
                    mDialogListener.onPositiveButtonCallback(mInputEditText.getText().toString());
                }
            }
        });

    }

    public void setTitle(String text) {
        mTitleView.setText(text);
    }

    public void setContent(String text) {
        // The baseline is stored before setText because setText fires afterTextChanged, which
        // compares the text against it. In this order OK ends up disabled right after the content
        // is set. A null argument becomes "" so that it matches the empty field.
        mOriginContent = (text == null) ? "" : text;
        mInputEditText.setText(text);
    }

    public void show() {

        // Calling show again while the dialog is already visible does nothing.
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }

        // The edit flag takes effect only when show is called. The editable branch re-enables the
        // input but leaves OK in whatever state the watcher last set.
        if (!mCanEdit) {
            mInputEditText.setEnabled(false);
            mOkButton.setEnabled(false);
        } else {
            mInputEditText.setEnabled(true);
            AppUtil.showSoftInput(mInputEditText);
        }

        mDialog.show();
    }

    public boolean isShowing() {
        if (null != mDialog)
            return mDialog.isShowing();
        return false;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setDialogListener(IDialogListener listener) {
        this.mDialogListener = listener;
    }

    public EditText getInputEditText() {
        return mInputEditText;
    }

    public Button getPositiveButton() {
        return mOkButton;
    }

    public Button getNegativeButton() {
        return mCancelButton;
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    public void setTextChangedListener(ITextWatcher listener) {
        mTextChangedListener = listener;
    }
}
