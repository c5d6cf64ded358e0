/*
 * Hides or shows the soft keyboard for an EditText through the input method service; hiding uses
 * the field's window token, showing takes focus first.
 */
package com.zaltero.uiextensions.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class AppUtil {
    public static void dismissInputSoft(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Focuses the field and opens the keyboard for it once the field is on screen.
     */
    public static void showSoftInput(final EditText editText) {
        editText.requestFocus();
        // Posted to run after the current work on the view's thread, so the keyboard request comes
        // after the focus change has taken effect.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
