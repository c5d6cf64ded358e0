// Stand-in for the rights-management SDK's policy viewer. A stand-in can't show real UI, so show()
// answers at once, as a user who closes the viewer (onCancel). onActivityResult then has nothing
// left to deliver.
package com.microsoft.rightsmanagement.ui;

import android.app.Activity;
import android.content.Intent;

import com.microsoft.rightsmanagement.UserPolicy;

import java.util.LinkedHashSet;

public class UserPolicyViewerActivity {
    public static void show(int requestCode, Activity parentActivity, UserPolicy userPolicy, LinkedHashSet<String> supportedRights,
                            int policyViewerActivityRequestOption, CompletionCallback<Integer> policyViewerActivityCompletionCallback) {
        policyViewerActivityCompletionCallback.onCancel();
    }

    public static void onActivityResult(int resultCode, Intent data) {
    }
}
