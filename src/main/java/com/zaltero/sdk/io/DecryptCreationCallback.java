/*
 * Completes decryption once the SDK has opened the protected input stream: it records the user
 * policy and its issued-to email on the manager and in the store, copies the plaintext into the
 * start callback's output, reports the outcome and passes the policy's access flags to the
 * listener. Cancel and failure report instead. Every callback ends by releasing the shared latch,
 * which is what lets decryptFile return.
 */
package com.zaltero.sdk.io;

import android.content.Context;

import com.zaltero.sdk.R;
import com.zaltero.sdk.io.ProtectionManager.ContentMode;
import com.zaltero.sdk.io.ProtectionManager.ProtectionResult;
import com.zaltero.sdk.io.ProtectionManager.ProtectionState;
import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.ProtectedFileInputStream;
import com.microsoft.rightsmanagement.exceptions.ProtectionException;

class DecryptCreationCallback implements CreationCallback<ProtectedFileInputStream> {

  final DecryptStartCallback startCallback;

  DecryptCreationCallback(DecryptStartCallback startCallback) {
    this.startCallback = startCallback;
  }

  @Override
  public void onSuccess(ProtectedFileInputStream stream) {
    try {
      startCallback.manager.onEmailReceived(startCallback.email);
      startCallback.manager.userPolicy = stream.getUserPolicy();
      if(startCallback.manager.userPolicy != null) {
        startCallback.manager.userEmail = startCallback.manager.userPolicy.getIssuedTo();
        startCallback.manager.store.setUserEmail(startCallback.manager.userEmail);
      }
      // Copies in 16 KiB chunks; read returns -1 at the end, and a short read writes only its i
      // bytes.
      byte[] b = new byte[0x4000];
      int i;
      while (-1 != (i = stream.read(b, 0, b.length))) {
        startCallback.output.write(b, 0, i);
      }
      startCallback.output.flush();
      startCallback.output.close();
      stream.close();
      startCallback.manager.reportResult(new ProtectionResult(ProtectionState.Completed,
          startCallback.manager.context.getString(R.string.content_was_consumed), true, ContentMode.Decrypted));
      if(startCallback.listener != null) {
        // Reached only after a full copy and close; the error path below does not call the
        // listener.
        startCallback.listener.accept(true, RmsFileUtils.getAccessFlags(
            startCallback.manager.userPolicy), null, null);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Cleanup errors are ignored; a throw from closing output skips closing stream.
      try {
        startCallback.output.close();
        stream.close();
      } catch (Exception ignored) {
      }
      startCallback.manager.reportResult(
          new ProtectionResult(ProtectionState.Faulted, e.getMessage(), true));
    }
    // Runs after either the try or the catch, so the latch is released whether the copy worked or
    // not.
    startCallback.latch.release();
  }

  @Override
  public Context getContext() {
    return startCallback.manager.context;
  }

  @Override
  public void onCancel() {
    startCallback.manager.reportResult(new ProtectionResult(
        ProtectionState.Cancelled,
        startCallback.manager.context.getString(R.string.protected_fileInputStream_creation_was_cancelled),
        true));
    startCallback.latch.release();
  }

  @Override
  public void onFailure(ProtectionException e) {
    startCallback.manager.reportResult(new ProtectionResult(
        ProtectionState.Faulted, e.getMessage(), true));
    startCallback.latch.release();
  }
}
