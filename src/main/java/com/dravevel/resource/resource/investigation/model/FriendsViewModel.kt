/*
 * Posts an empty JSON object with the stored bearer token to the mail-list endpoint and reports
 * the outcome through the toast field. The call runs asynchronously on OkHttp's threads, so
 * results go out with postValue instead of being set directly.
 */
package com.dravevel.resource.resource.investigation.model

import android.app.Activity

import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.utils.SPUtils
import com.google.gson.JsonObject

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import timber.log.Timber

class FriendsViewModel : BaseViewModel() {


    fun getdata(activity: Activity) {

        var MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        var token = SPUtils.getInstance().getString("token");
        val obj = JsonObject()
        // The object has no properties, so the body sent is "{}".
        var body=RequestBody.create(MEDIA_TYPE_JSON, obj.toString());
        var request =
                Request.Builder().url("${BaseApplication.baseUrl}rest/dailywork/selectMailList")
                        .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                        .addHeader("Authorization", "Bearer " + token)
                        .post(body)
                        .build();
        val client = OkHttpClient()
        //创建/Call
        client.newCall(request).enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                Timber.e("${e.toString()}")
                // A network failure shows a fixed message, and the exception text is only logged.
                toast.postValue("网络异常，请稍后重试")

            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // The whole body string is shown whatever the HTTP status; a null body throws
                    // here and falls into the catch.
                    var result = response.body()!!.string();
                    toast.postValue(result)
                    Timber.e("结果=》${result}")

                } catch (e: Exception) {
                    // Errors while reading the body are logged only, so no toast is posted.
                    e.printStackTrace()
                    Timber.e("异常=>${e.toString()}")

                }
            }

        })
    }


}
