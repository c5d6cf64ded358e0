/*
 * Bridges a PDF view control to a rights-management session. It lazily builds one
 * ProtectionManager and turns that session's results into a cancellable progress dialog and timed
 * toasts. It also offers encryption and decryption per stream, keyed by small integer ids. A
 * caller opens a stream with beginStream, which records the session's current user policy under a
 * fresh id and fills a DataChunk with block size, access flags and serialized policy.
 * encryptStream and decryptStream then look that policy up by id until endStream drops it. Toasts
 * go through a handler on the main looper, so any thread can request them.
 */
package com.zaltero.sdk.io;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltero.sdk.PDFViewCtrl;
import com.microsoft.identity.common.logging.Logger;
import com.microsoft.rightsmanagement.UserPolicy;
import com.microsoft.rightsmanagement.exceptions.internal.CryptoException;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;
import com.microsoft.rightsmanagement.streams.crypto.CryptoProviderFactory;
import com.microsoft.rightsmanagement.streams.crypto.interfaces.ICryptoProviderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;

class RmsFileController {

    private Context context;
    private PDFViewCtrl viewCtrl;
    private IssuedToStore host;

    private ProtectionManager session;

    /**
     * Shared by all instances and only advanced through nextStreamKey, so ids stay unique across
     * controllers; starting from zero, the first id handed out is 1, which keeps it apart from the
     * -1 failure value of beginStream.
     */
    private static int streamKeyCounter = 0;
    /**
     * Maps each open stream id to the policy captured when it began, so later encrypt and decrypt
     * calls use that policy even after the session acquires another one.
     */
    private SparseArray<UserPolicy> policyMap;

    private Toast toast;
    private DialogFragment progressDialog;

    /**
     * Attached to each progress dialog, so cancelling the dialog aborts the running session
     * operation.
     */
    private MessageDialogFragment.CancelListener cancelListener = new MessageDialogFragment.CancelListener() {
        @Override
        public void onCancelled(DialogInterface dialog) {
            getSession().cancel();
        }
    };

    private static final int MSG_INIT_TOAST = 0x0f01;
    private static final int MSG_SHOW_TOAST = 0x0f02;
    private static final int MSG_HIDE_TOAST = 0x0f03;

    /**
     * Bound to the main looper, so toast creation and display run on the UI thread whatever thread
     * posts the message; undelayed messages to this handler run in the order sent, so the init
     * sent by the constructor comes before any later show.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_INIT_TOAST:
                    toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                    break;
                case MSG_SHOW_TOAST:
                    // A show that arrives before the toast exists is dropped.
                    if (toast == null)
                        return;
                    Bundle bundle = msg.getData();
                    if (bundle == null)
                        return;
                    Object value = bundle.get("message");
                    if (value == null)
                        return;
                    try {
                        // An Integer is taken as a string resource id, so a missing resource
                        // raises NotFoundException and the previous text stays.
                        if (value instanceof Integer)
                            toast.setText((Integer) value);
                        else if (value instanceof CharSequence)
                            toast.setText((CharSequence) value);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    // Any mode other than 2 goes straight to setDuration, so callers pass
                    // Toast.LENGTH_SHORT or LENGTH_LONG there.
                    int duration = bundle.getInt("mode", Toast.LENGTH_LONG);
                    // mode 2 keeps the toast visible by re-posting the message until it is hidden
                    if (duration == 2) {
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                        // A copy is posted because the handled message is recycled once
                        // handleMessage returns; the copy re-enters this branch every 3000 ms, so
                        // the toast lasts longer than one LENGTH_LONG showing.
                        Message messageHide = Message.obtain();
                        messageHide.copyFrom(msg);
                        messageHandler.sendMessageDelayed(messageHide, 3000L);
                    } else {
                        // Cancels a repeating mode-2 show, so a plain toast replaces it.
                        messageHandler.removeMessages(MSG_SHOW_TOAST);
                        toast.setDuration(duration);
                        toast.show();
                    }
                    break;
                case MSG_HIDE_TOAST:
                    // Removing pending shows stops the mode-2 repetition before the current toast
                    // is cancelled.
                    messageHandler.removeMessages(MSG_SHOW_TOAST);
                    if (toast != null) {
                        toast.cancel();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public RmsFileController(Context context, PDFViewCtrl viewCtrl, IssuedToStore host) {
        this.context = context;
        this.viewCtrl = viewCtrl;
        this.host = host;
        // Turns off logcat output in both rights-management logging libraries.
        Logger.setAllowLogcat(false);
        com.microsoft.rightsmanagement.ui.utils.Logger.getInstance().setAndroidLogEnabled(false);
        initToast();
    }

    /**
     * Created on first use and reused afterwards; the result listener is set before any operation
     * can report.
     */
    private ProtectionManager getSession() {
        if (session == null) {
            session = new ProtectionManager(context, viewCtrl, host);
            session.setListener(getSessionListener());
        }
        return session;
    }

    private ProtectionManager.ResultListener sessionListener;

    /**
     * Both switches run for each result: the state drives the progress UI, and separately an
     * Encrypted mode makes the session show its user policy. A Faulted result closes the dialog
     * and shows its message through the repeating toast for 6000 ms.
     */
    private ProtectionManager.ResultListener getSessionListener() {
        if (sessionListener == null) {
            sessionListener = new ProtectionManager.ResultListener() {
                @Override
                public void onResult(ProtectionManager.ProtectionResult result) {
                    switch (result.getState()) {
                        case Starting:
                        case Running:
                            showProgress(result.getMessage());
                            break;
                        case Completed:
                        case Cancelled:
                            dismissProgress();
                            break;
                        case Faulted:
                            dismissProgress();
                            showToastDelayed(result.getMessage(), 6000L);
                            break;
                    }
                    switch (result.getMode()) {
                        case Encrypted:
                            getSession().showUserPolicy();
                            break;
                    }
                }
            };
        }
        return sessionListener;
    }


    private SparseArray<UserPolicy> getPolicyMap() {
        if (policyMap == null) {
            policyMap = new SparseArray<>();
        }
        return policyMap;
    }

    /**
     * Synchronized on the class, so concurrent beginStream calls from different threads or
     * instances never receive the same id.
     */
    private static synchronized int nextStreamKey() {
        return ++streamKeyCounter;
    }

    /**
     * Falls back to the literal text "Content Id" when the session holds no policy, whereas the
     * issuer and owner getters below return null.
     */
    public String getContentId() {
        UserPolicy policy = getSession().getUserPolicy();
        if (policy == null)
            return "Content Id";
        return policy.getContentId();
    }

    public String getIssuedTo() {
        UserPolicy policy = getSession().getUserPolicy();
        if (policy == null)
            return null;
        return policy.getIssuedTo();
    }

    public String getOwner() {
        UserPolicy policy = getSession().getUserPolicy();
        if (policy == null)
            return null;
        return policy.getOwner();
    }

    private static final String WATERMARK_KEY = "FXRMSDWM-";

    /**
     * Scans the policy's encrypted app data for the first key whose trimmed text starts with
     * WATERMARK_KEY and returns that value encoded with the platform default charset; if several
     * keys match, map iteration order decides. Returns null when there is no policy, no data or no
     * match.
     */
    public byte[] getWatermarkBytes() {
        UserPolicy policy = getSession().getUserPolicy();
        if (policy == null)
            return null;
        Map<String, String> map = policy.getEncryptedAppData();
        if (map == null || map.keySet() == null)
            return null;
        for (String key : map.keySet()) {
            if (key.trim().startsWith(WATERMARK_KEY)) {
                String value = map.get(key);
                return value.getBytes();
            }
        }
        return null;
    }


    /**
     * Uses the policy stored for streamId by beginStream; an id that was never begun or has
     * already ended yields null from the map, and that null is passed to the session.
     */
    public byte[] encryptStream(int streamId, byte[] data) {
        log("### encrypt stream key = " + streamId);
        return getSession().encrypt(getPolicyMap().get(streamId), data);
    }

    /**
     * Prefers the fragment found by tag, which survives activity recreation, and falls back to the
     * kept reference. A detached dialog returns early and leaves progressDialog set. The attached
     * activity must be a FragmentActivity, or the cast throws.
     */
    public void dismissProgress() {
        FragmentActivity activity = (FragmentActivity) viewCtrl.getAttachedActivity();
        if (activity == null)
            return;
        FragmentManager manager = activity.getSupportFragmentManager();
        MessageDialogFragment fragment = (MessageDialogFragment) manager.findFragmentByTag("TAG_FRAGMENT_PROGRESS");
        if (fragment != null) {
            if (fragment.isDetached())
                return;
            fragment.dismissAllowingStateLoss();
        } else if (progressDialog != null) {
            if (progressDialog.isDetached())
                return;
            progressDialog.dismissAllowingStateLoss();
        }
        progressDialog = null;
    }


    /**
     * The host registers this listener with the view control, so results from activities launched
     * during the protection flow reach ProtectionManager's static handler.
     */
    public PDFViewCtrl.IActivityResultListener getActivityResultListener() {
        return activityResultListener;
    }

    private PDFViewCtrl.IActivityResultListener activityResultListener = new PDFViewCtrl.IActivityResultListener() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ProtectionManager.onActivityResult(requestCode, resultCode, data);
        }
    };

    /**
     * For decryption the session first acquires the policy embedded in contentBytes; for
     * encryption the session's existing policy is used. If fillCryptoInfo accepts that policy, it
     * is stored under a new id and the id is returned; otherwise -1 comes back and the consumed id
     * is skipped. For example, the first successful call in the process returns 1.
     */
    public int beginStream(boolean encrypt, byte[] contentBytes, DataChunk outputChunk) {
        log("### begin RMS is encrypt:" + encrypt);
        int streamId = nextStreamKey();
        if (!encrypt) {
            getSession().acquirePolicy(contentBytes);
        }
        if (fillCryptoInfo(outputChunk, getSession().getUserPolicy())) {
            getPolicyMap().put(streamId, getSession().getUserPolicy());
            log("### begin RMS end succeed!");
            return streamId;
        }
        log("### begin RMS end failed!");
        return -1;
    }

    /**
     * Deletes the pfile folder together with everything in it.
     */
    public void clearCache() {
        String cachePath = context.getCacheDir() + File.separator + "pfile";
        File file = new File(cachePath);
        if (file.exists()) {
            RmsFileUtils.deleteDirectory(file, false);
        }
    }

    /**
     * Returns the path of fileName inside the pfile cache folder, creating the folder if needed.
     * An existing file comes back as is unless deletePrevious is set; then it is deleted and
     * recreated empty. Null means the folder or the file could not be created.
     */
    public String createCacheFile(String fileName, boolean deletePrevious) {
        String cachePath = context.getCacheDir() + File.separator + "pfile";
        File cachePathFile = new File(cachePath);
        boolean result = false;
        if (cachePathFile.exists()) {
            result = true;
        } else {
            result = cachePathFile.mkdirs();
        }

        if (result && cachePathFile.exists()) {
            File file = new File(cachePathFile, fileName);
            if (file.exists() && deletePrevious) {
                file.delete();
            } else if (file.exists()) {
                return file.getPath();
            }
            try {
                if (file.createNewFile())
                    return file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same as createCacheFile, but only the part of name after its last '/' is used, so
     * "docs/a.pdf" creates "a.pdf" in the cache folder.
     */
    public String createNamedCacheFile(String name, boolean deletePrevious) {
        String cachePath = context.getCacheDir() + File.separator + "pfile";
        File cachePathFile = new File(cachePath);
        boolean result = false;
        if (cachePathFile.exists()) {
            result = true;
        } else {
            result = cachePathFile.mkdirs();
        }

        if (result && cachePathFile.exists()) {
            File file = new File(cachePathFile, RmsFileUtils.getFileName(name));
            if (file.exists() && deletePrevious) {
                file.delete();
            } else if (file.exists()) {
                return file.getPath();
            }
            try {
                if (file.createNewFile())
                    return file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Mirror of encryptStream, using the policy recorded for streamId.
     */
    public byte[] decryptStream(int streamId, byte[] data) {
        log("### decrypt stream key = " + streamId);
        return getSession().decrypt(getPolicyMap().get(streamId), data);
    }

    /**
     * Returns how many streams are still open; removing an unknown id does nothing, so a second
     * call for the same id just reports the current count.
     */
    public int endStream(int streamId) {
        log("### end RMS key = " + streamId);
        getPolicyMap().remove(streamId);
        return getPolicyMap().size();
    }

    /**
     * A single transaction removes any earlier progress fragment with the same tag and adds the
     * new one, so at most one is shown; commitAllowingStateLoss lets this run after the activity
     * has saved its state.
     */
    public void showProgress(String message) {
        FragmentActivity activity = (FragmentActivity) viewCtrl.getAttachedActivity();
        if (activity == null)
            return;
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag("TAG_FRAGMENT_PROGRESS");
        if (prev != null)
            ft.remove(prev);
        MessageDialogFragment fragment = MessageDialogFragment.newInstance(message, false);
        fragment.setCancelListener(cancelListener);
        ft.add(fragment, "TAG_FRAGMENT_PROGRESS");
        ft.commitAllowingStateLoss();
        this.progressDialog = fragment;
    }


    /**
     * Only an InternalUserPolicy carries the publishing policy and serialized content policy read
     * here; a null or other policy returns false and leaves the chunk untouched. The block size
     * comes from a crypto provider built for the policy's protocol, and a CryptoException there
     * also returns false.
     */
    private boolean fillCryptoInfo(DataChunk fillChunk, UserPolicy policy) {
        if (policy == null || !(policy instanceof InternalUserPolicy))
            return false;
        try {
            ICryptoProviderFactory factory = new CryptoProviderFactory();
            InternalUserPolicy innerPolicy = (InternalUserPolicy) policy;
            fillChunk.blockSize = factory.create(innerPolicy.getPublishingPolicy().getUsageRestrictions().getCryptoProtocol())
                    .getBlockSize();
            fillChunk.accessFlags = RmsFileUtils.getAccessFlags(policy);
            fillChunk.serializedPolicy = innerPolicy.getSerializedContentPolicy();
            return true;
        } catch (CryptoException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Errors while opening the files, such as a missing input, are caught here and passed to the
     * same callback handed to decryptFile, with false as its first argument.
     */
    public void processFileWithKey(String encryptedFile, String outputFile, String license, TripleCallback<Integer, Void, Void> notifyCallback) {
        try {
            getSession().decryptFile(new FileInputStream(encryptedFile), new FileOutputStream(outputFile), license, notifyCallback);
        } catch (Exception e) {
            e.printStackTrace();
            if (notifyCallback != null)
                notifyCallback.accept(false, null, null, null);
        }
    }

    /**
     * Encryption counterpart of processFileWithKey, with the same handling when opening the files
     * fails.
     */
    public void processFile(String inputFile, String outputFile, TripleCallback<Void, Void, Void> notifyCallback) {
        try {
            getSession().encryptFile(new FileInputStream(inputFile), new FileOutputStream(outputFile), notifyCallback);
        } catch (Exception e) {
            e.printStackTrace();
            if (notifyCallback != null)
                notifyCallback.accept(false, null, null, null);
        }
    }

    void log(Object message) {
    }

    /**
     * Pending shows are cancelled first. A mode-2 show then starts at once and repeats every 3000
     * ms until the hide posted delayMillis later removes it, so with 6000 ms the toast is shown
     * about twice.
     */
    private void showToastDelayed(CharSequence text, long delayMillis) {
        messageHandler.removeMessages(MSG_SHOW_TOAST);
        Message message = messageHandler.obtainMessage(MSG_SHOW_TOAST);
        Bundle bundle = new Bundle();
        bundle.putCharSequence("message", text);
        bundle.putInt("mode", 2);
        message.setData(bundle);
        message.sendToTarget();
        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_TOAST, delayMillis);
    }

    /**
     * Toast.makeText needs a looper thread, so creation is posted to the main-thread handler
     * instead of run inline.
     */
    private void initToast() {
        Message message = messageHandler.obtainMessage(MSG_INIT_TOAST);
        message.sendToTarget();
    }
}
