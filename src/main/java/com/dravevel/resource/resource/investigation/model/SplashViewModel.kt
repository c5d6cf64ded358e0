/*
 * Performs the splash screen's network calls with OkHttp directly. login authenticates with an
 * account and password, and getSysLaunch fetches the startup image data for site 1. Both enqueue
 * asynchronously and post a retry message to toast when the network fails. On any response, both
 * post the raw body to toast and to the log.
 */
package com.dravevel.resource.resource.investigation.model

import android.app.Activity
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.resource.resource.investigation.utils.EncodeUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

class SplashViewModel : BaseViewModel() {

    /**
     * 登录
     * * @param activity 上下文
     * * @param account 账号
     * * @param pwd 密码
     */
    fun login(activity: Activity, account: String, pwd: String) {
        val JSON = MediaType.parse("application/json; charset=utf-8")

        // OkHttp requires a non-null body for post(), so an empty string with the JSON media type
        // is sent.
        val body: RequestBody = RequestBody.create(JSON, "")
        val request =
                Request.Builder().url("${BaseApplication.baseUrl}rest/authenticate")
                        .addHeader("Authorization", "Basic ${EncodeUtils.base64Encode2String("$account:$pwd".toByteArray())}")
                        .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                        .post(body)
                        .build();

        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e.toString());
                toast.postValue("网络异常，请稍后重试")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A null body throws at !! and is caught and logged below, with no toast.
                    val result = response.body()!!.string();
                    // The body is posted for any HTTP status, so error responses reach toast as
                    // well.
                    toast.postValue("$result")
                    Timber.e("结果=》${result}");
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>$e");
                }

            }
        })
    }


    /**
     * No Authorization header is sent, so this call does not depend on a stored token.
     */
    fun getSysLaunch(activity: Activity): Unit {
        val JSON = MediaType.parse("application/json; charset=utf-8")

        val body: RequestBody = RequestBody.create(JSON, "")
        val request = Request.Builder()
                .url("${BaseApplication.baseUrl}app/workbench/startupImg?siteId=1")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .get()
                .build();
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e.toString());
                toast.postValue("网络异常，请稍后重试")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val result = response.body()!!.string();
                    toast.postValue("$result")
                    Timber.e("结果=》${result}");
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>$e");
                }

            }
        })
    }

}
