// Stand-in for the embedded browser SDK's ValueCallback (SDK not served here): the android.webkit one
// under this name, so a callback handed out by the wrapped system WebView can be passed on as is.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
