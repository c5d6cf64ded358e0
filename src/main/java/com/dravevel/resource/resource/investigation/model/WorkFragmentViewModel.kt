/*
 * Requests a workbench apply token with an authenticated GET and posts the whole reply text to
 * toast. getToken builds the request from BaseApplication.baseUrl and the saved token, then
 * enqueues it. The OkHttp callback runs on a background thread and posts either a fixed
 * network-error message or the body.
 */
package com.dravevel.resource.resource.investigation.model

import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.utils.SPUtils

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import timber.log.Timber

class WorkFragmentViewModel: BaseViewModel() {

    fun getToken() {


        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(JSON, "")
        var request = Request.Builder()
            .url(BaseApplication.baseUrl + "rest/workbench/apply/token")
            .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
            .addHeader("Authorization", "Bearer "+SPUtils.getInstance().getString("token"))
            .get()

            .build()
        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e.toString())
                toast.postValue("网络异常，请稍后重试")

            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {//回调的方法执行在子线程。
                try {
                    // A null body makes !! throw; the catch logs it and toast gets nothing.
                    val result = response.body()!!.string()
                    // There is no empty check and no code check here: any body, even an error
                    // payload, reaches toast as is.
                    toast.postValue(result)
                    // the response carries a token, so only its length is logged
                    Timber.e("结果=》" + result.length)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>" + e.toString())

                }

            }
        })
    }



}
