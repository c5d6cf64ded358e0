// Stand-in for the embedded browser SDK's document reader view (SDK not served here). It is a
// renderer, not rebuilt: an empty view whose preOpen reports that no document type can be opened, so
// callers keep their own fallback.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private ReaderCallback mCallback;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mCallback = callback;
    }

    public boolean preOpen(String fileExt, boolean forceOpen) {
        return false;
    }

    public void openFile(Bundle bundle) {
    }

    public void onStop() {
    }
}
