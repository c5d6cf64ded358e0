// Stand-in for the rights-management SDK's consent screen. A stand-in can't show real UI, so show()
// answers at once through the callback, as a user who accepts every consent. cancelNext() makes
// the next request end as if the user backed out (onCancel), for hosts and tests that need to
// play that answer. onActivityResult then has nothing left to deliver.
package com.microsoft.rightsmanagement.ui;

import android.app.Activity;
import android.content.Intent;

import com.microsoft.rightsmanagement.Consent;

import java.util.Collection;

public class ConsentActivity {
    private static volatile boolean cancelNext;

    public static void show(int requestCode, Activity parentActivity, Collection<Consent> consents,
                            CompletionCallback<Collection<Consent>> consentActivityCompletionCallback) {
        if (cancelNext) {
            cancelNext = false;
            consentActivityCompletionCallback.onCancel();
            return;
        }
        for (Consent consent : consents) {
            consent.setAccepted(true);
        }
        consentActivityCompletionCallback.onSuccess(consents);
    }

    public static void cancelNext() {
        cancelNext = true;
    }

    public static void onActivityResult(int resultCode, Intent data) {
    }
}
