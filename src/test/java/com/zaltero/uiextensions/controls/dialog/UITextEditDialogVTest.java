/*
 * Robolectric test of the text-edit dialog. It checks that OK is enabled only while the input
 * differs from the content set before showing. It also checks that each button press fires its
 * listener callback, closes the dialog and then reports dismissal, in that order.
 */
package com.zaltero.uiextensions.controls.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UITextEditDialogVTest {

    @Test
    public void okIsEnabledOnlyForChangedTextAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        UITextEditDialogV dialog = new UITextEditDialogV(activity);
        dialog.setTitle("Rename");
        dialog.setContent("draft.pdf");
        dialog.setDialogListener(new UITextEditDialogV.IDialogListener() {
            @Override
            public void onNegativeButtonCallback() {
                events.add("cancel");
            }

            @Override
            public void onPositiveButtonCallback(String result) {
                events.add("ok " + result);
            }

            @Override
            public void onDismiss() {
                events.add("dismiss");
            }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        // Right after show, with the content still unchanged, OK is disabled.
        assertFalse(dialog.getPositiveButton().isEnabled());

        dialog.getInputEditText().setText("final.pdf");
        assertTrue(dialog.getPositiveButton().isEnabled());
        // Typing the original text back disables OK again, so the check compares the text with the
        // content rather than noting that an edit happened.
        dialog.getInputEditText().setText("draft.pdf");
        assertFalse(dialog.getPositiveButton().isEnabled());
        dialog.getInputEditText().setText("final.pdf");
        dialog.getPositiveButton().performClick();
        // Idling the main looper runs any work posted by the click, such as the dismissal, before
        // the dialog's state and events are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("[ok final.pdf, dismiss]", events.toString());

        // The same dialog is shown again after its dismissal; cancel reports no text and is
        // likewise followed by dismiss.
        events.clear();
        dialog.show();
        dialog.getNegativeButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancel, dismiss]", events.toString());
    }
}
