// Stand-in for the embedded browser SDK's resource request (SDK not served here); wraps the
// android.webkit one in com.tencent.smtt.sdk.WebView.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/**
 * Only the URL here; the SDK's request also gives method, headers and main-frame flag.
 */
public interface WebResourceRequest {
    Uri getUrl();
}
