/*
 * Shows a web page in a web view and gives the page a JavaScript bridge named "android". Through
 * that bridge the page can step back in history, open other apps or links, or ask for a new token.
 * For a token request, getH5Token sends a GET to a REST endpoint, using the stored "token"
 * preference as the bearer credential. It saves the returned token under "tokenw" and hands it to
 * the page by calling setToken. Bridge callbacks and the network callback reach the web view by
 * posting through the shared handler. The isrefresh flag lets only one page-initiated refresh run
 * at a time.
 */
package com.dravevel.resource.resource.investigation.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import com.dravevel.baselib.base.BaseFragment
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.FragmentWebBinding
import com.dravevel.resource.resource.investigation.model.WebFragmentViewModel
import com.dravevel.resource.resource.investigation.web.RequestHtmlData
import com.tencent.smtt.sdk.WebSettings
import kotlinx.android.synthetic.main.fragment_web.*
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

/**
 * strUrl defaults to a fixed address and is the page that setWebInfo loads last.
 */
class WebFragment(var strUrl: String = "http://10.252.251.54:8080/tfwl-app/#/home-travel") : BaseFragment<FragmentWebBinding, WebFragmentViewModel>() {


    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the fragment; posts from bridge and network callbacks run on that looper.
     */
    val handler = Handler()




    override fun getLayout(): Int {
        return R.layout.fragment_web
    }

    override fun injectVm(): Class<WebFragmentViewModel> {
        return WebFragmentViewModel::class.java
    }

    override fun initView() {
        setWebInfo()
    }

    /**
     * Cache settings from initWebView are applied first and loadUrl comes last. This way the
     * bridge and every setting are in place before the page starts running.
     */
    protected fun setWebInfo() {
        initWebView()
        mWebView.requestFocus()
        // The bridge object is exposed to page scripts as window.android; each setter returns the
        // same builder so the listeners chain.
        mWebView.addJavascriptInterface(RequestHtmlData()
                .setOnGetWebTitle(object : RequestHtmlData.OnGetWebTitle {
                    override fun setTitle(title: String) {
                        // The title argument is not passed on; only an empty runnable is posted
                        // after 100 ms.
                        handler.postDelayed({
                        }, 100)
                    }
                }).setOnWebViewRefresh(object : RequestHtmlData.OnWebViewRefresh {
                    override fun refreshToken() {
                        // Type 0 marks a page-initiated refresh, so getH5Token ignores this call
                        // while an earlier one is still in flight.
                        getH5Token(0)


                    }
                }).setOnWebViewRefreshHG(object : RequestHtmlData.OnWebViewRefreshHG {
                    override fun refreshHGToken() {
                        Timber.e("刷新token")
                    }
                }).setOnWebGoBack(object : RequestHtmlData.OnWebGoBack {
                    override fun goBack() {
                        //返回上一页面
                        handler.post {
                            // If there is no history, the request is ignored and the page stays
                            // where it is.
                            if (mWebView.canGoBack()) {
                                mWebView.goBack()
                            }
                        }
                    }
                }).setOnWebGoToWeiXin(object : RequestHtmlData.OnWebGoToWeiXin {
                    override fun webGotoWx() {
                        //打开微信
                        handler.post {
                            try {
                                // If the app is not installed, getLaunchIntentForPackage returns
                                // null and the !! throws; a detached fragment makes activity!!
                                // throw. The catch swallows both, so the tap simply does nothing.
                                val intent = activity!!.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                                startActivity(intent!!)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }).setOnWebGoToDouYin(object : RequestHtmlData.OnWebGoToDouYin {
                    override fun webGotoDy(data: String) {
                        //打开抖音链接
                        handler.post {
                            try {
                                // The page's string is opened by whatever activity handles
                                // ACTION_VIEW for that URI; if none exists, startActivity throws
                                // and the catch swallows it.
                                val uri = Uri.parse(data)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }), "android")
        mWebView.settings.javaScriptEnabled = true
        mWebView.requestFocusFromTouch()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebView.settings.allowFileAccessFromFileURLs = true
        }
        mWebView.settings.useWideViewPort = true
        // 设置允许访问文件数据
        mWebView.settings.allowFileAccess = true
        val useragent = mWebView.settings.userAgentString
        // Two extra tokens are appended to the default user agent so the page can tell it runs
        // inside the app.
        mWebView.settings.userAgentString = useragent + " mobile" + " app.example"


        CookieManager.getInstance().setAcceptCookie(true)

        // 开启DOM storage API 功能
        mWebView.settings.domStorageEnabled = true

        // The cast throws when the fragment has no activity, so this must run while attached.
        val appCachePath = activity?.cacheDir?.absolutePath as String

        //设置  Application Caches 缓存目录
        mWebView.settings.setAppCachePath(appCachePath)
        // 设置允许访问文件数据
        mWebView.settings.allowFileAccess = true
        //开启 Application Caches 功能
        mWebView.settings.setAppCacheEnabled(true)
        mWebView.settings.useWideViewPort = true
        mWebView.settings.loadWithOverviewMode = true
        // Returning true consumes every long press, so the web view shows no default long-press
        // behaviour.
        mWebView.setOnLongClickListener(View.OnLongClickListener { return@OnLongClickListener true })
        mWebView.loadUrl(strUrl)
    }

    private fun initWebView() {
        val settings = mWebView.getSettings()
        settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        // 8 * 1024 * 1024L is 8,388,608 bytes, the application cache limit.
        settings.setAppCacheMaxSize(8 * 1024 * 1024L)
    }


    /**
     * The same teardown runs in onDestroyView and here. Any exception, including one from tearing
     * down an already destroyed view, is printed and caught, so super.onDestroy always runs.
     */
    override fun onDestroy() {
        try {
            mWebView.destroy()
            mWebView.clearCache(true)
            mWebView.clearHistory()
            mWebView.clearFormData()
            mWebView.clearMatches()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    /**
     * This teardown runs when the view goes away; the catch ensures super.onDestroyView is still
     * reached.
     */
    override fun onDestroyView() {
        try {
            mWebView.destroy()
            mWebView.clearCache(true)
            mWebView.clearHistory()
            mWebView.clearFormData()
            mWebView.clearMatches()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroyView()
    }


    /**
     * isload makes loadData call setWebInfo at most once; calls from initView do not set it.
     */
    var isload: Boolean = false

    fun loadData() {
        if (!isload) {
            setWebInfo()
            isload = true
        }
    }

    var isrefresh: Boolean = false

    /**
     * Only type 0 checks and sets isrefresh; any other type sends a request regardless. Both
     * network callbacks clear the flag, so a failed call does not block later refreshes.
     */
    fun getH5Token(type: Int) {
        if (type == 0) {
            if (isrefresh) {
                return
            }
            isrefresh = true
        }
        println("geth5token")
        //获取token
        val body = FormBody.Builder()
                .build()

        // A new client is created for every call.
        val okHttpClient = OkHttpClient()

        val request = Request.Builder()
                .url("https://api.example/rest/workbench/apply/token")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token"))
                .get().build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                //获取token失败
                isrefresh = false
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                isrefresh = false
                val string = response.body()!!.string()
                println(string)
                if (!TextUtils.isEmpty(string)) {
                    try {
                        val obj = JSONObject(string)
                        // The expected reply looks like {"code":0,"data":{"token":"..."}}. Any
                        // other code, a missing key or invalid JSON only logs, and the page gets
                        // no new token.
                        if (obj.getInt("code") == 0) {
                            val jdata: JSONObject
                            jdata = obj.getJSONObject("data")
                            //获取token成功，保存并传给H5页面
                            val data = jdata.getString("token")
                            SPUtils.getInstance().put("tokenw", data)
                            // OkHttp delivers this callback off the handler's looper, so the
                            // script call is posted through the handler with a 100 ms delay.
                            handler.postDelayed({
                                mWebView.loadUrl("javascript:setToken('$data')")
                            }, 100)
                        } else {
                            Timber.e("重新登录")
                        }
                    } catch (e: Exception) {
                        Timber.e("重新登录")
                    }

                }
            }
        })

    }

    var isHgRefresh: Boolean = false


    override fun initData() {
    }

    /**
     * Returns false when the back press was spent on web history and true when there is no history
     * left, so the caller can handle back itself.
     */
    fun myFragmentGoBack(): Boolean {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
            return false
        } else {
            return true
        }
    }
}
