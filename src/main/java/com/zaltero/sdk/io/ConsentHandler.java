/*
 * Answers the SDK's consent request during decryption by showing the consent screen, under the
 * consent request code, on the viewer's attached activity; the SDK completion is wrapped so the
 * user's answer or cancel is handled with the same start callback and latch.
 */
package com.zaltero.sdk.io;

import com.microsoft.rightsmanagement.Consent;
import com.microsoft.rightsmanagement.ConsentCallback;
import com.microsoft.rightsmanagement.ConsentCompletionCallback;
import com.microsoft.rightsmanagement.ui.ConsentActivity;

import java.util.Collection;

class ConsentHandler implements ConsentCallback {
  final DecryptStartCallback startCallback;

  ConsentHandler(DecryptStartCallback startCallback) {
    this.startCallback = startCallback;
  }

  @Override
  public void consents(Collection<Consent> consents,
                       final ConsentCompletionCallback callback) {
    ConsentResultCallback completionCallback =
        new ConsentResultCallback(this, callback);
    ConsentActivity.show(
        ProtectionManager.ACTIVITY_CONSENT,
        startCallback.manager.viewCtrl.getAttachedActivity(),
        consents,
        completionCallback);
  }
}
