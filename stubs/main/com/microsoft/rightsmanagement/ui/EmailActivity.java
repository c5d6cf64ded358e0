// Stand-in for the rights-management SDK's email screen. A stand-in can't show real UI, so show()
// answers at once through the callback, as a user who confirms the address offered: the default
// email, or onCancel when there is none. onActivityResult then has nothing left to deliver.
package com.microsoft.rightsmanagement.ui;

import android.app.Activity;
import android.content.Intent;

public class EmailActivity {
    public static void show(int requestCode, Activity parentActivity, CompletionCallback<String> emailActivityCompletionCallback,
                            String defaultEmail) {
        if (defaultEmail == null || defaultEmail.trim().isEmpty()) {
            emailActivityCompletionCallback.onCancel();
        } else {
            emailActivityCompletionCallback.onSuccess(defaultEmail.trim());
        }
    }

    public static void onActivityResult(int resultCode, Intent data) {
    }
}
