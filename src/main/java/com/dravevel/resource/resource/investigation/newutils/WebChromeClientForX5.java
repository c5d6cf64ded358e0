/*
 * Passes file-picker requests from web pages to an OpenFileChooserCallBack. The older
 * openFileChooser path hands over a single-Uri callback, and the newer onShowFileChooser path an
 * array callback plus the first accepted type.
 */
package com.dravevel.resource.resource.investigation.newutils;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 把网页的文件选择交给页面（Activity 实现 OpenFileChooserCallBack）
 */
public class WebChromeClientForX5 extends WebChromeClient {

    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void openFileChooserCallBack5(ValueCallback<Uri[]> uploadMsg, String acceptType);
    }

    public WebChromeClientForX5(OpenFileChooserCallBack openFileChooserCallBack) {
        // Must be non-null, because both overrides call it without a check.
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadFile, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        String acceptType = "";
        // Falls back to "" when no accept types are given; only the first type is passed on.
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
            acceptType = fileChooserParams.getAcceptTypes()[0];
        }
        mOpenFileChooserCallBack.openFileChooserCallBack5(filePathCallback, acceptType);
        // Returning true tells the WebView the request is handled, so the receiver must eventually
        // call filePathCallback.onReceiveValue, with null if the user cancels.
        return true;
    }
}
