/*
 * Shows a message in a ProgressDialog hosted by a DialogFragment. newInstance stores the message
 * and the cancelable flag in the fragment arguments. onCreate reads them back, onCreateDialog
 * reads them again from saved state when there is any, and onSaveInstanceState writes the current
 * values. A cancel of the dialog is passed on to the optional CancelListener. The listener is
 * never written to a bundle, so after the fragment is recreated it must be set again.
 */
package com.zaltero.sdk.io;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class MessageDialogFragment extends DialogFragment {

    /**
     * Receives the cancelled dialog from onCancel, after the fragment's own cancel handling has
     * run.
     */
    public interface CancelListener {
        void onCancelled(DialogInterface dialog);
    }

    /**
     * The same keys are used in the arguments bundle and in the saved-state bundle, which is why
     * restoreState can read either one.
     */
    private static final String BUNDLE_KEY_MESSAGE = "BUNDLE_KEY_MESSAGE";
    private static final String BUNDLE_KEY_CANCELABLE = "BUNDLE_KEY_CANCELABLE";

    private String message;
    private boolean cancelable;

    /**
     * Only a field reference, so it is null after recreation until setCancelListener is called
     * again.
     */
    private CancelListener cancelListener;

    /**
     * cancelable controls both the fragment's and the dialog's cancelable flag. A false value keeps
     * back and outside taps from closing it.
     */
    public static MessageDialogFragment newInstance(String message, boolean cancelable) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_MESSAGE, message);
        args.putBoolean(BUNDLE_KEY_CANCELABLE, cancelable);
        fragment.setArguments(args);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    /**
     * Called when a fragment is first attached to its activity.
     * {@link #onCreate(Bundle)} will be called after this.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // With no listener set, a cancel just closes the dialog.
        if (null != cancelListener) {
            cancelListener.onCancelled(dialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fields are filled only from the arguments written by newInstance, so the fragment
        // should be created through that factory.
        Bundle args = getArguments();
        restoreState(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // When there is saved state, it replaces the argument values. onSaveInstanceState writes
        // the same two fields, so both sources normally agree.
        if (null != savedInstanceState) {
            restoreState(savedInstanceState);
        }

        ProgressDialog progressDialog = new ProgressDialog(getActivity(), 0);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle args) {
        super.onSaveInstanceState(args);
        args.putString(BUNDLE_KEY_MESSAGE, message);
        args.putBoolean(BUNDLE_KEY_CANCELABLE, cancelable);
    }

    public void setCancelListener(CancelListener listener) {
        cancelListener = listener;
    }

    private void restoreState(Bundle args) {
        message = args.getString(BUNDLE_KEY_MESSAGE);
        // getBoolean gives false when the key is absent, which makes a bundle without the flag
        // non-cancelable.
        cancelable = args.getBoolean(BUNDLE_KEY_CANCELABLE);
    }
}
