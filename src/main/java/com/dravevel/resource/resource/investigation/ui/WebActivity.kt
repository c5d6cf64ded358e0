/*
 * Shows either a remote page or an HTML string in a WebView inside a title-bar screen. The
 * injector fills the two fields from intent extras, and initView then sets the title, configures
 * the WebView through initWebView, and chooses loadUrl or loadData by the prefix of html. The
 * WebViewClient keeps http and https links inside the view and hands other schemes to outside
 * apps. A key listener turns back presses into steps through the WebView's history.
 */
package com.dravevel.resource.resource.investigation.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.base.TitleBarActivity
import com.dravevel.baselib.utils.Utils
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.ActivityWebTestBinding

import kotlinx.android.synthetic.main.activity_web_test.*

import timber.log.Timber

class WebActivity :TitleBarActivity<ActivityWebTestBinding, BaseViewModel>() {

    @JvmField
    var mTitle: String? = "" //标题

    /**
     * Holds either a URL or raw HTML markup; initView tells them apart by prefix.
     */
    @JvmField
    var html: String? = ""  //内容

    override fun injectVm(): Class<BaseViewModel>? {
        return BaseViewModel::class.java
    }

    /**
     * initWebView runs before any load so the settings and clients already apply to the first
     * page.
     */
    override fun initView() {
        title = mTitle ?: ""
        initWebView()

        Timber.d(html)

        //如果是http/https/file 加载网络上的内容
        if (html?.startsWith("http://") == true || html?.startsWith("https://") == true || html?.startsWith("file:///") == true) {
            mWebView.loadUrl(html)
        } else {
            // Anything without one of the three prefixes is treated as HTML markup, first passed
            // through Utils.getNewContent; a null html becomes "".
            mWebView.loadData(Utils.getNewContent(html ?: ""), "text/html; charset=UTF-8", null)
        }
    }

    private fun initWebView() {
        val webViewSetting = mWebView.settings
        //设置自动加载图片
        webViewSetting.loadsImagesAutomatically = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)//开启软件渲染加载
        }
        // This hardware call comes after the conditional software call, so the hardware layer is
        // the one left in effect.
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webViewSetting.javaScriptEnabled = true
        //支持缩放
        webViewSetting.setSupportZoom(true)
        //启用内置缩放装置
        webViewSetting.builtInZoomControls = true
        //不显示缩放控件
        webViewSetting.displayZoomControls = false
        //设置此属性，可任意比例缩放。提高WebView的缩放比例，以适配手机屏幕
        webViewSetting.useWideViewPort = true
        //设置网页的自适应手机屏幕大小
        webViewSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webViewSetting.loadWithOverviewMode = true
        //启用数据库存储
        webViewSetting.databaseEnabled = true
        webViewSetting.savePassword = true
        webViewSetting.domStorageEnabled = true

        //设置此属性，可以被保存
        mWebView.isSaveEnabled = true
        //一直保持屏幕常亮
        mWebView.keepScreenOn = true
        mWebView.webChromeClient = WebChromeClient()
        mWebView.webViewClient = object : WebViewClient() {

            // A null request turns into the string "null", which fails both http checks and is
            // routed to the external-intent branch.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (!request?.url.toString().startsWith("http:") && !request?.url.toString().startsWith("https:")) {
                    try {
                        // Non-http(s) schemes are sent out as an ACTION_VIEW intent marked
                        // BROWSABLE. Clearing the component and the selector leaves the choice of
                        // target to normal intent resolution.
                        val intent = Intent(Intent.ACTION_VIEW,
                                Uri.parse((request?.url ?: null).toString()))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                    } catch (e: Exception) {
                        // When no app can handle the intent, the error is only printed, and the
                        // URL is still reported as handled.
                        e.printStackTrace()
                    }

                    // Returning true stops the WebView from trying to load a scheme it cannot open
                    // itself.
                    return true
                }
                val hitTestResult = view?.hitTestResult
                // With no hit-test result, the http(s) URL is loaded into the same view by hand
                // and reported as handled.
                if (!TextUtils.isEmpty(request?.url.toString()) && hitTestResult == null) {
                    view?.loadUrl(request?.url.toString())
                    if ((request?.url?: null).toString() == "https://m.ctrip.com/webapp/vacations/tour/vacations") {
                    }
                    return true
                }
                // In all other cases the decision goes to the default string-URL overload of the
                // base client.
                return super.shouldOverrideUrlLoading(view, (request?.url?: null).toString())
            }
        }
        // The listener consumes only the key-up of Back, and only when there is history to go back
        // to. Every other event returns false and reaches the activity's default handling, so Back
        // closes the screen once the history is empty.
        mWebView.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && mWebView.canGoBack()) {
                //返回上一页面
                mWebView.goBack()
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun getLayout(): Int = R.layout.activity_web_test

    override fun initData() {
    }

   /**
    * This hook returns an empty string; the visible title comes from initView assigning mTitle to
    * title.
    */
   override fun setTitle(): String = ""
}
