// Stand-in for the embedded browser SDK's DownloadListener (SDK not served here); called by
// com.tencent.smtt.sdk.WebView from the wrapped system WebView's download listener.
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
