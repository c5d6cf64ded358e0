/*
 * Runs rights-management protection for a PDF viewer: it gets the user's email from the store or
 * an email screen, acquires user policies, and encrypts or decrypts byte arrays and file streams
 * through the SDK's asynchronous create calls. Each blocking method arms a fresh BlockingLatch,
 * starts the SDK call and awaits, so the caller's thread waits until some callback releases it.
 * Fields userPolicy, userEmail, succeeded and acquireControl are shared by all flows and
 * overwritten by each. Outcomes go through reportResult, which posts to a main-looper handler; SDK
 * screen results must be routed back through the static onActivityResult.
 */
package com.zaltero.sdk.io;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.R;
import com.microsoft.rightsmanagement.Consent;
import com.microsoft.rightsmanagement.ConsentCallback;
import com.microsoft.rightsmanagement.ConsentCompletionCallback;
import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.CustomProtectedInputStream;
import com.microsoft.rightsmanagement.CustomProtectedOutputStream;
import com.microsoft.rightsmanagement.IAsyncControl;
import com.microsoft.rightsmanagement.ProtectedFileOutputStream;
import com.microsoft.rightsmanagement.UserPolicy;
import com.microsoft.rightsmanagement.exceptions.ProtectionException;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;
import com.microsoft.rightsmanagement.ui.CompletionCallback;
import com.microsoft.rightsmanagement.ui.ConsentActivity;
import com.microsoft.rightsmanagement.ui.EmailActivity;
import com.microsoft.rightsmanagement.ui.PolicyPickerActivity;
import com.microsoft.rightsmanagement.ui.UserPolicyViewerActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

class ProtectionManager {
  /**
   * Handle of the latest started SDK operation; each encrypt, decrypt, acquire or write overwrites
   * it, so cancel affects only the most recent one.
   */
  private IAsyncControl  acquireControl;
  private Handler        uiHandler;
  private AuthTokenProvider session;
  Context                context;
  PDFViewCtrl            viewCtrl;
  UserPolicy             userPolicy;
  /**
   * Cleared before and set inside the creation callbacks of encrypt and decrypt, then read after
   * the latch wait; both methods share this one flag.
   */
  private boolean        succeeded;
  /**
   * Refreshed from the store at the start of each flow and replaced by a policy's issued-to value
   * after acquisition or decryption.
   */
  String                 userEmail;
  private ResultListener listener;
  /**
   * Holds a posted result that found no listener; it is cleared when a later result reaches a
   * listener.
   */
  private ProtectionResult pendingResult;
  IssuedToStore            store;

  public ProtectionManager(Context context, PDFViewCtrl viewCtrl, IssuedToStore store) {
    this.context = context;
    this.viewCtrl = viewCtrl;
    this.store = store;
  }

  /**
   * Builds one AuthTokenProvider lazily and reuses it; its checked exceptions propagate, and the
   * flows that call this catch them and report Faulted.
   */
  public AuthTokenProvider getSession() throws NoSuchAlgorithmException,
      InvalidKeySpecException, UnsupportedEncodingException {

    if(session == null) {
      session = new AuthTokenProvider(context, viewCtrl);
    }
    return session;
  }

  /**
   * Created once on the main looper. Runnables given to post, as reportResult uses, run directly;
   * handleMessage only serves sent messages whose obj holds a Runnable, and a non-Runnable obj
   * would fail the cast.
   */
  public Handler getHandler() {
    if (uiHandler == null) {
      uiHandler = new Handler(Looper.getMainLooper()) {

        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          Runnable r = (Runnable) msg.obj;
          if (r != null) {
            r.run();
          }
        }
      };
    }
    return uiHandler;
  }

  public UserPolicy getUserPolicy() {
    return userPolicy;
  }

  /**
   * Shows the current policy in the SDK's policy viewer on the attached activity, passing whether
   * it was issued to the owner (1) or not (0). Without a policy or activity it returns quietly;
   * any thrown error, including a policy that is not an InternalUserPolicy, is reported as
   * Faulted.
   */
  public void showUserPolicy() {
    CompletionCallback<Integer> cb = new CompletionCallback<Integer>() {
      @Override
      public void onSuccess(Integer result) {
        // A viewer result of 1 restarts the email flow in offline mode with no follow-up runnable;
        // other results and a cancel do nothing.
        if(result == 1) {
          proceedWithEmail(true, null);
        }
      }

      @Override
      public void onCancel() {
      }
    };
    try{
      final UserPolicy policy = userPolicy;
      if (policy != null) {
        Activity activity = viewCtrl.getAttachedActivity();
        if(activity==null){
          return;}
        // The default right names are replaced by the policy's own rights before every launch of
        // the viewer.
        rights.clear();
        rights.addAll(((InternalUserPolicy) policy).getUserRights());
        UserPolicyViewerActivity.show(ACTIVITY_USER_POLICY,
            activity, policy, rights, userPolicy.isIssuedToOwner() ? 1 : 0, cb);
      }
    }catch(Exception e){
      e.printStackTrace();
      reportResult(
          new ProtectionResult(
              ProtectionState.Faulted,
              e.getMessage(),
              true));
    }
  }

  /**
   * Uses the stored email when there is one, otherwise asks through the email screen; both routes
   * end in continueWithEmail with the email, the policy captured on entry, the offline flag and
   * the runnable. Unlike acquirePolicy and decryptFile, nothing here waits for the screen.
   */
  private void requestEmailThen(final boolean offline, final Runnable runnable) {
    // Captured now so the email callback later uses the policy that was current when the request
    // began.
    UserPolicy userPolicy = this.userPolicy;

    // Also refreshes the userEmail field from the store.
    String email = this.userEmail = store.getUserEmail();
    if (RmsFileUtils.isEmpty(email)) {
      CompletionCallback<String> cb = new CompletionCallback<String>() {
        @Override
        public void onSuccess(String userEmail) {
          reportResult(
              new ProtectionResult(
                  ProtectionState.Completed,
                  context.getString(R.string.email_id_was_recieved),
                  false));
          continueWithEmail(userEmail, userPolicy, offline, runnable);
        }

        @Override
        public void onCancel() {
          reportResult(
              new ProtectionResult(
                  ProtectionState.Cancelled,
                  context.getString(R.string.email_activity_cancelled),
                  false));
        }
      };
      reportResult(
          new ProtectionResult(
              ProtectionState.Starting,
              context.getString(R.string.getting_user_email_id),
              false));
      try{
        // The stored email is passed again as the screen's initial value; in this branch it is
        // empty.
        EmailActivity.show(
            ACTIVITY_EMAIL,
            viewCtrl.getAttachedActivity(),
            cb,
            store.getUserEmail());
      }catch(Exception e){
        e.printStackTrace();
        reportResult(
            new ProtectionResult(ProtectionState.Faulted, e.getMessage(), true));
      }
    } else {
      continueWithEmail(email, userPolicy, offline, runnable);
    }
  }

  /**
   * Request codes given to the SDK screens; onActivityResult maps each back to its screen, so the
   * values must stay distinct.
   */
  private static final int ACTIVITY_EMAIL = 1;
  private static final int ACTIVITY_POLICY_PICKER = 2;
  private static final int ACTIVITY_USER_POLICY = 3;
  static final int ACTIVITY_CONSENT = 4;

  /**
   * Hands a host activity result to the SDK screen that the request code belongs to; unknown codes
   * are ignored.
   */
  public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case ACTIVITY_EMAIL:
        EmailActivity.onActivityResult(resultCode, data);
        break;

      case ACTIVITY_POLICY_PICKER:
        PolicyPickerActivity.onActivityResult(resultCode, data);
        break;

      case ACTIVITY_USER_POLICY:
        UserPolicyViewerActivity.onActivityResult(resultCode, data);
        break;

      case ACTIVITY_CONSENT:
        ConsentActivity.onActivityResult(resultCode, data);
        break;

    }
  }

  public void setListener(ResultListener listener) {
    this.listener = listener;
  }

  private void continueWithEmail(String userEmail, UserPolicy userPolicy, boolean offline, Runnable runnable) {
    // Intentionally left empty.
  }

  public void onEmailReceived(String userEmail) {
    // Intentionally left empty.
  }

  /**
   * Does nothing when no operation has started; otherwise whichever SDK callback follows is what
   * releases the waiting latch.
   */
  public void cancel() {
    if (this.acquireControl != null) {
      this.acquireControl.cancel();
    }
  }

  /**
   * Only results with postToUi true are posted; with false nothing happens, so the Starting and
   * email-received statuses and the email-screen and consent cancels never reach a listener or
   * pendingResult. The listener is read when the runnable runs on the main thread, not when the
   * result is posted.
   */
  public void reportResult(final ProtectionResult result){
    if(result.postToUi) {
      getHandler().post(new Runnable() {

        @Override
        public void run() {
          if(listener != null) {
            pendingResult = null;
            listener.onResult(result);
          }else {
            pendingResult = result;
          }
        }
      });
    }
  }
  public void proceedWithEmail(boolean offline, Runnable r){
    requestEmailThen(offline, r);
  }

  /**
   * Blocks until a user policy for the given protected bytes is acquired, cancelled or fails. The
   * email comes from the store or the email screen; on success the policy goes into userPolicy and
   * its issued-to email into userEmail and the store, so callers read the result through
   * getUserPolicy.
   */
  public void acquirePolicy(final byte[] bytes) {

    final BlockingLatch latch = new BlockingLatch();
    // Every callback path below releases this latch; a path without a release would leave the
    // caller blocked in await.
    latch.reset();

    CompletionCallback<String> cb = new CompletionCallback<String>() {
      @Override
      public void onCancel() {
        latch.release();
        reportResult(
            new ProtectionResult(
                ProtectionState.Cancelled,
                context.getString(R.string.email_activity_cancelled),
                false));
      }

      @Override
      public void onSuccess(final String email) {
        reportResult(
            new ProtectionResult(
                ProtectionState.Completed,
                context.getString(R.string.email_id_was_recieved), false));
        try {
          ConsentCallback consentCallback = new ConsentCallback() {
            @Override
            public void consents(Collection<Consent> consents,
                                 final ConsentCompletionCallback completionCallback) {
              // Same consent handling as ConsentResultCallback, but tied to this method's latch;
              // successful submission leaves the release to the acquire callbacks.
              CompletionCallback<Collection<Consent>> cb =
                  new CompletionCallback<Collection<Consent>>() {
                @Override
                public void onSuccess(Collection<Consent> consentsResult) {
                  try {
                    completionCallback.submitConsentsWithConsentResults(consentsResult);
                  } catch (ProtectionException e) {
                    latch.release();
                    reportResult(new ProtectionResult(ProtectionState.Faulted, e.getMessage(),
                        true));
                  }
                }

                @Override
                public void onCancel() {
                  latch.release();
                  reportResult(new ProtectionResult(ProtectionState.Cancelled,
                      context.getString(R.string.consent_activity_was_cancelled), false));
                }
              };
              ConsentActivity.show(ACTIVITY_CONSENT, viewCtrl.getAttachedActivity(), consents, cb);
            }
          };
          // Zero: no policy acquisition flags.
          acquireControl = UserPolicy.acquire(
              bytes, email, getSession(),
              consentCallback,
              0,
              new CreationCallback<UserPolicy>() {

                @Override
                public void onSuccess(UserPolicy object) {
                  // Persisting the issued-to email lets later flows find it in the store and skip
                  // the email screen.
                  userEmail = object.getIssuedTo();
                  store.setUserEmail(userEmail);
                  userPolicy = object;
                  // Success releases without reporting any result.
                  latch.release();
                }

                @Override
                public Context getContext() {
                  return context;
                }

                @Override
                public void onCancel() {
                  latch.release();
                  reportResult(new ProtectionResult(
                      ProtectionState.Cancelled,
                      context.getString(R.string.acquire_userPolicy_cancelled),
                      true));
                }

                @Override
                public void onFailure(ProtectionException e) {
                  latch.release();
                  e.printStackTrace();
                  reportResult(new ProtectionResult(
                      ProtectionState.Faulted,
                      e.getMessage(),
                      true));
                }
              });
        } catch (Exception e) {
          // Catches failures from getSession or from starting the acquisition, so the latch is
          // released and the caller does not block.
          e.printStackTrace();
          latch.release();
          reportResult(new ProtectionResult(
              ProtectionState.Faulted,
              e.getMessage(),
              true));
        }
      }
    };
    String email = this.userEmail = store.getUserEmail();
    if (RmsFileUtils.isEmpty(email)) {
      reportResult(
          new ProtectionResult(
              ProtectionState.Starting,
              context.getString(R.string.getting_user_email_id),
              false));
      try {
        EmailActivity.show(ACTIVITY_EMAIL, viewCtrl.getAttachedActivity(), cb, store.getUserEmail());
        // Waits for cb or one of its nested callbacks; if show throws, the catch runs and this
        // wait is skipped.
        latch.await();
      } catch (Exception e) {
        e.printStackTrace();
        reportResult(
            new ProtectionResult(ProtectionState.Faulted, e.getMessage(), true));
      }
    } else {
      // With a stored email the callback runs synchronously here, and the await then waits for the
      // acquire callbacks.
      cb.onSuccess(email);
      latch.await();
    }
  }

  /**
   * Encrypts bytes under policy into memory and blocks until the SDK callback finishes. Returns
   * the protected bytes only when succeeded was set; a null policy, a cancel, a failure or a write
   * error all give null.
   */
  public byte[] encrypt(UserPolicy policy, final byte[] bytes) {
    if (policy == null) {
      return null;
    }
    final BlockingLatch latch = new BlockingLatch();
    latch.reset();
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    succeeded = false;
    try {
      acquireControl = CustomProtectedOutputStream.create(baos, policy,
          new CreationCallback<CustomProtectedOutputStream>() {

            @Override
            public void onSuccess(CustomProtectedOutputStream object) {
              if (object != null) {
                try {
                  object.write(bytes);
                  object.flush();
                  object.close();
                  // Set only after write, flush and close all complete; an error leaves it false,
                  // so the caller gets null.
                  succeeded = true;
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
              latch.release();
            }

            @Override
            public Context getContext() {
              return context;
            }

            @Override
            public void onCancel() {
              reportResult(new ProtectionResult(
                  ProtectionState.Cancelled,
                  context.getString(R.string.custom_protected_creation_was_cancelled),
                  true));
              latch.release();
            }

            @Override
            public void onFailure(ProtectionException e) {
              e.printStackTrace();
              reportResult(new ProtectionResult(
                  ProtectionState.Faulted,
                  e.getMessage(),
                  true));
              latch.release();
            }
          });
      // Every callback releases the latch, including the null-object case in onSuccess, which
      // leaves succeeded false.
      latch.await();
      if (succeeded) {
        try {
          baos.flush();
          return baos.toByteArray();
        } finally {
          baos.close();
        }
      }
    } catch (Exception e) {
      // A release after the latch already reached zero has no effect, so this is harmless when a
      // callback ran first.
      latch.release();
      e.printStackTrace();
      reportResult(
          new ProtectionResult(ProtectionState.Faulted, e.getMessage(), true));
    }
    return null;
  }

  /**
   * Decrypts a protected file stream into fos and blocks until done. servicePrincipalId is handed
   * to onEmailReceived and stored as the start callback's email, while the email used to open the
   * stream comes from the store or the email screen; the listener receives access flags on
   * success.
   */
  public void decryptFile(final FileInputStream in, final FileOutputStream fos,
                          final String servicePrincipalId, final TripleCallback<Integer, Void, Void> stateListener) {
    onEmailReceived(servicePrincipalId);
    final BlockingLatch latch = new BlockingLatch();
    latch.reset();
    CompletionCallback<String> cb = new DecryptStartCallback(this, latch, servicePrincipalId, fos, stateListener, in);
    // The same stored-email-or-screen choice as acquirePolicy; with a stored email the start
    // callback runs synchronously before the await.
    String email = this.userEmail = store.getUserEmail();
    if (RmsFileUtils.isEmpty(email)) {
      reportResult(
          new ProtectionResult(
              ProtectionState.Starting,
              context.getString(R.string.getting_user_email_id),
              false));
      try {
        EmailActivity.show(ACTIVITY_EMAIL, viewCtrl.getAttachedActivity(), cb, store.getUserEmail());
        latch.await();
      } catch (Exception e) {
        e.printStackTrace();
        reportResult(
            new ProtectionResult(ProtectionState.Faulted, e.getMessage(), true));
      }
    } else {
      cb.onSuccess(email);
      latch.await();
    }
  }

  /**
   * Without a policy it goes through requestEmailThen, which only schedules the write as the
   * runnable; with a policy it writes immediately and blocks.
   */
  public void encryptFile(final FileInputStream in, final FileOutputStream fos,
                          final TripleCallback<Void, Void, Void> stateListener) {
    if(userPolicy == null) {
      requestEmailThen(false, new Runnable() {

        @Override
        public void run() {
          writeProtected(in, fos, stateListener);
        }
      });
    }else {
      writeProtected(in, fos, stateListener);
    }
  }

  /**
   * Writes in into a protected stream over fos under userPolicy with a .pdf extension, blocking
   * until a callback releases the latch. The listener gets true only after a full copy and close,
   * and false on copy errors, cancel, failure or a throw while starting.
   */
  private void writeProtected(final InputStream in, final OutputStream fos,
                              final TripleCallback<Void, Void, Void> stateListener) {
    final BlockingLatch latch = new BlockingLatch();
    latch.reset();
    CreationCallback<ProtectedFileOutputStream> cb =
        new CreationCallback<ProtectedFileOutputStream>() {

          @Override
          public void onSuccess(ProtectedFileOutputStream object) {
            byte[] b = new byte[0x4000];
            try {
              int i;
              // Same 16 KiB chunked copy as decryption; only the i bytes actually read are
              // written.
              while (-1 != (i = in.read(b, 0, b.length))) {
                object.write(b, 0, i);
              }
              // in is closed only on this success path; callers own it otherwise.
              in.close();
              object.flush();
              object.close();
              reportResult(new ProtectionResult(ProtectionState.Completed,
                  context.getString(R.string.content_protected), true, ContentMode.Decrypted));
              if(stateListener != null) {
                stateListener.accept(true, null, null, null);
              }
            } catch (Exception e) {
              // A copy error reports no result, only the listener's false.
              e.printStackTrace();
              if(stateListener != null) {
                stateListener.accept(false, null, null, null);
              }
            }
            latch.release();
          }

          @Override
          public Context getContext() {
            return context;
          }

          @Override
          public void onCancel() {
            reportResult(new ProtectionResult(
                ProtectionState.Cancelled,
                context.getString(R.string.protected_fileoutputStream_creation_was_cancelled),
                true));
            latch.release();

            if(stateListener != null) {
              stateListener.accept(false, null, null, null);
            }
          }

          @Override
          public void onFailure(ProtectionException e) {
            reportResult(new ProtectionResult(
                ProtectionState.Faulted,
                e.getMessage(),
                true));
            latch.release();
            if(stateListener != null) {
              stateListener.accept(false, null, null, null);
            }
          }
        };
    try {
      // An exception here, for example a null policy rejected by create, skips the await and falls
      // to the catch, so there is no wait.
      acquireControl = ProtectedFileOutputStream.create(fos, userPolicy, ".pdf", cb);
      latch.await();
    } catch (Exception e) {
      reportResult(
          new ProtectionResult(
              ProtectionState.Faulted,
              e.getMessage(),
              true));
      if(stateListener != null) {
        stateListener.accept(false, null, null, null);
      }
    }
  }

  /**
   * Decrypts protected bytes in memory under policy and blocks until the callback finishes,
   * passing the full array length as the content size. Returns null for a null policy, a cancel, a
   * failure or a read error; null bytes throw at bytes.length and are reported as Faulted.
   */
  public byte[] decrypt(UserPolicy policy, final byte[] bytes) {
    if (policy == null) {
      return null;
    }
    final BlockingLatch latch = new BlockingLatch();
    latch.reset();
    succeeded = false;
    try {
      final ByteArrayOutputStream out = new ByteArrayOutputStream();
      ByteArrayInputStream in = new ByteArrayInputStream(bytes);
      acquireControl = CustomProtectedInputStream.create(policy, in, bytes.length,
          new CreationCallback<CustomProtectedInputStream>() {

            @Override
            public Context getContext() {
              return context;
            }

            @Override
            public void onSuccess(CustomProtectedInputStream object) {
              if (object != null) {
                try {
                  // Reads in 8 KiB chunks until read returns -1; the object is closed in finally
                  // whether or not reading worked.
                  byte[] b = new byte[0x2000];
                  int i;
                  while (-1 != (i = object.read(b))) {
                    out.write(b, 0, i);
                  }
                  // Set only after the whole stream was read, so a partial read returns null to
                  // the caller.
                  succeeded = true;
                } catch (Exception e) {
                  e.printStackTrace();
                } finally {
                  try {
                    object.close();
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                }
              }
              latch.release();
            }

            @Override
            public void onCancel() {
              reportResult(new ProtectionResult(
                  ProtectionState.Cancelled,
                  context.getString(R.string.custom_protected_creation_was_cancelled),
                  true));
              latch.release();
            }

            @Override
            public void onFailure(ProtectionException e) {
              e.printStackTrace();
              reportResult(new ProtectionResult(
                  ProtectionState.Faulted,
                  e.getMessage(),
                  true));
              latch.release();
            }
          });
      latch.await();
      // After the wait, only a completed read returns bytes; cancel and failure leave succeeded
      // false.
      if (succeeded) {
        try {
          out.flush();
          return out.toByteArray();
        } finally {
          out.close();
        }
      }
    } catch (Exception e) {
      latch.release();
      e.printStackTrace();
      reportResult(new ProtectionResult(ProtectionState.Faulted, e.getMessage(), true));
    }
    return null;
  }

  /**
   * Default right names, kept in insertion order without duplicates; showUserPolicy replaces them
   * with the policy's rights each time it opens the viewer.
   */
  private LinkedHashSet<String> rights = new LinkedHashSet<>(Arrays.asList(
      "OWNER",
      "VIEW",
      "EDIT",
      "EXTRACT",
      "PRINT"
  ));

  /**
   * Status record passed to the listener: state, message, content mode and whether it is delivered
   * at all. The three-argument constructor defaults the mode to None.
   */
  public static class ProtectionResult {


    ProtectionResult(ProtectionState state, String message, boolean postToUi) {
      this(state, message, postToUi, ContentMode.None);
    }

    public ContentMode getMode() {
      return mode;
    }

    public ProtectionState getState() {
      return state;
    }

    ProtectionResult(ProtectionState state, String message, boolean postToUi, ContentMode mode) {
      this.message = message;
      this.state = state;
      this.postToUi = postToUi;
      this.mode = mode;
    }

    public String getMessage() {
      return message;
    }

    /**
     * Read only by reportResult; false means the result is dropped there.
     */
    private boolean postToUi;
    private String message;
    private ProtectionState state;
    private ContentMode mode;
  }

  /**
   * Called on the main thread with each delivered result.
   */
  public interface ResultListener {
    public void onResult(ProtectionResult result) ;
  }

  /**
   * States carried by reported results; the flows here produce Starting, Completed, Cancelled and
   * Faulted.
   */
  public enum ProtectionState {
    NotStarted, Starting, Running, Completed, Cancelled, Faulted,
  }

  public enum ContentMode {
    Encrypted, Decrypted, None
  }
}
