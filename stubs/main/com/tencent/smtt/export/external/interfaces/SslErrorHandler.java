// Stand-in for the embedded browser SDK's SSL error handler (SDK not served here); wraps the
// android.webkit one in com.tencent.smtt.sdk.WebView.
package com.tencent.smtt.export.external.interfaces;

/**
 * Only cancel here; the SDK's handler can also proceed.
 */
public interface SslErrorHandler {
    void cancel();
}
