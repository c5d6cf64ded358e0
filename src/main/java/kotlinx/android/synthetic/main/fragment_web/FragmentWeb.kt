/*
 * Gives a Fragment its SDK WebView, not android.webkit's, from its view.
 */
package kotlinx.android.synthetic.main.fragment_web

import androidx.fragment.app.Fragment
import com.dravevel.resource.resource.investigation.R
import com.tencent.smtt.sdk.WebView

val Fragment.mWebView: WebView
    get() = view!!.findViewById(R.id.mWebView)
