/*
 * Bridges the email step and protected-stream creation for decryptFile. It carries the state every
 * later callback needs (manager, latch, input, output, listener, email); on success it starts
 * ProtectedFileInputStream creation with the obtained email, the manager's session and the consent
 * and creation handlers, which from then on are responsible for releasing the latch.
 */
package com.zaltero.sdk.io;

import com.zaltero.sdk.R;
import com.zaltero.sdk.io.ProtectionManager.ProtectionResult;
import com.zaltero.sdk.io.ProtectionManager.ProtectionState;
import com.microsoft.rightsmanagement.ProtectedFileInputStream;
import com.microsoft.rightsmanagement.ui.CompletionCallback;

import java.io.FileInputStream;
import java.io.FileOutputStream;

class DecryptStartCallback implements CompletionCallback<String> {

  final ProtectionManager manager;
  final BlockingLatch latch;
  final String email;
  final FileOutputStream output;
  final TripleCallback listener;
  final FileInputStream input;

  DecryptStartCallback(ProtectionManager manager, BlockingLatch latch, String email,
               FileOutputStream output, TripleCallback listener, FileInputStream input) {
    this.manager = manager;
    this.latch = latch;
    this.email = email;
    this.output = output;
    this.listener = listener;
    this.input = input;
  }

  @Override
  public void onSuccess(final String userEmail) {
    manager.reportResult(
        new ProtectionResult(
            ProtectionState.Completed,
            manager.context.getString(R.string.email_id_was_recieved),
            false));
    try {
      ConsentHandler consentCallback = new ConsentHandler(this);
      DecryptCreationCallback creationCallback = new DecryptCreationCallback(this);
      manager.reportResult(new ProtectionResult(ProtectionState.Starting,
          manager.context.getString(R.string.rv_sign_waiting), true));
      // The session may be created here on first use; its checked exceptions land in the catch
      // below.
      ProtectedFileInputStream.create(
          input, userEmail,
          manager.getSession(),
          consentCallback,
          0,
          creationCallback);
    } catch (Exception e) {
      e.printStackTrace();
      manager.reportResult(
          new ProtectionResult(ProtectionState.Faulted, e.getMessage(), true));
      // Released here only when creation could not start; once started, the creation or consent
      // callbacks release it.
      latch.release();
    }
  }

  @Override
  public void onCancel() {
    manager.reportResult(
        new ProtectionResult(
            ProtectionState.Cancelled,
            manager.context.getString(R.string.email_activity_cancelled),
            false));
    // Cancelling the email screen releases the latch so decryptFile stops waiting.
    latch.release();
  }
}
