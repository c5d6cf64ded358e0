/*
 * Gives any Activity its layout's WebView, looked up on every read.
 */
package kotlinx.android.synthetic.main.activity_web_test

import android.app.Activity
import android.webkit.WebView
import com.dravevel.resource.resource.investigation.R

val Activity.mWebView: WebView
    get() = findViewById(R.id.mWebView)
