// Stand-in for the embedded browser SDK's WebChromeClient (SDK not served here): the hooks the app
// overrides, with the system WebChromeClient's defaults. com.tencent.smtt.sdk.WebView calls them from
// the wrapped system WebView's chrome client.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;
import android.net.Uri;

public class WebChromeClient {

    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        uploadFile.onReceiveValue(null);
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }
}
