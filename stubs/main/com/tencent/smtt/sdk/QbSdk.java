// Stand-in for the embedded browser SDK's QbSdk (SDK not served here): there is no browser core to
// download or load, so initialisation reports at once that the core is ready and that the SDK's own
// view is not loaded (onViewInitFinished(false)); pages then run in the system WebView wrapped by
// com.tencent.smtt.sdk.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private static boolean sDownloadWithoutWifi = false;

    public static void setDownloadWithoutWifi(boolean enable) {
        sDownloadWithoutWifi = enable;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
