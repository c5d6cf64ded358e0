/*
 * Receives the user's answer from the consent screen in the decrypt flow. Accepted consents go
 * back to the SDK so stream creation can continue; a submission failure or a cancel instead ends
 * the flow, releasing the shared latch and reporting the outcome.
 */
package com.zaltero.sdk.io;

import com.zaltero.sdk.R;
import com.zaltero.sdk.io.ProtectionManager.ProtectionResult;
import com.zaltero.sdk.io.ProtectionManager.ProtectionState;
import com.microsoft.rightsmanagement.Consent;
import com.microsoft.rightsmanagement.ConsentCompletionCallback;
import com.microsoft.rightsmanagement.exceptions.ProtectionException;
import com.microsoft.rightsmanagement.ui.CompletionCallback;

import java.util.Collection;

class ConsentResultCallback implements CompletionCallback<Collection<Consent>> {
  final ConsentHandler handler;
  final ConsentCompletionCallback completion;

  ConsentResultCallback(ConsentHandler handler, ConsentCompletionCallback completion) {
    this.handler = handler;
    this.completion = completion;
  }

  @Override
  public void onSuccess(Collection<Consent> consents) {
    try {
      completion.submitConsentsWithConsentResults(consents);
    } catch (ProtectionException e) {
      // Released here only on failure; when submission succeeds, the creation callback releases
      // the latch later.
      handler.startCallback.latch.release();
      handler.startCallback.manager.reportResult(new ProtectionResult(
          ProtectionState.Faulted, e.getMessage(), true));
    }
  }

  @Override
  public void onCancel() {
    handler.startCallback.latch.release();
    // Built with postToUi false, so reportResult delivers nothing for this cancel.
    handler.startCallback.manager.reportResult(new ProtectionResult(
        ProtectionState.Cancelled,
        handler.startCallback.manager.context.getString(R.string.consent_activity_was_cancelled),
        false));
  }
}
