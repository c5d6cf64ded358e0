/*
 * Registers or unregisters this device's push registration ID with a backend, and refreshes the
 * stored login token, using OkHttp asynchronous calls. Bind and unbind each take two steps: first
 * an OA token is fetched using the account phone stored in SPUtils, then its callback calls
 * bindDevice or removeBind with that token as the x-token header. refreshToken posts the cached
 * bearer token and writes the returned token data back into SPUtils. Every request builds its own
 * OkHttpClient, and callbacks run on OkHttp's background threads. Failures are only logged, so
 * callers get no result.
 */
package com.dravevel.resource.resource.investigation.utils

import android.text.TextUtils
import android.util.Log

import cn.jpush.android.api.JPushInterface

import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.bean.TokenBean
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

import timber.log.Timber

object BindDevice {
    // 获取oata
    fun getOATokenToBindDevice() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(JSON, "")
        // The account comes from the SPUtils "phone" key, which must be saved before this runs.
        val request = Request.Builder()
                .url("https://oa-host.example/oa/sso/token?account=${SPUtils.getInstance().getString("phone")}")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .get()
                .build()
        Log.e("获取OAtoken--------", "https://oa-host.example/oa/sso/token?account=${SPUtils.getInstance().getString("phone")}")
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                Timber.e(e.toString())
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                try {
                    // A null body throws at !! and, like any parse error, lands in the catch
                    // below.
                    val result = response.body()!!.string()
                    val jsonObject = JSONObject(result)
                    // The reply must look like {"data":{"token":...}}. If either key is missing,
                    // getJSONObject or getString throws and nothing is bound or stored. bindDevice
                    // only enqueues its call, so oa_token is saved straight after, whatever the
                    // bind outcome.
                    bindDevice(jsonObject.getJSONObject("data").getString("token"))
                    SPUtils.getInstance().put("oa_token", jsonObject.getJSONObject("data").getString("token"))
                } catch (e: Exception) {
                    Timber.e("getOATokenToBindDevice异常=>" + e.toString())

                }

            }
        })
    }

    //绑定及校验设备
    internal fun bindDevice(token: String) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val TOKEN = SPUtils.getInstance().getString("token")
        val jsonObject = JsonObject()
        // The JPush registration ID serves as the device name and is sent both in the JSON body
        // and in the query string.
        jsonObject.addProperty("deviceName", JPushInterface.getRegistrationID(BaseApplication.context))
        jsonObject.addProperty("deviceType", "android")

        val body = RequestBody.create(JSON, jsonObject.toString())
        val request = Request.Builder()
                .url("https://push-host.example/app/x_jpush_assemble_control/jaxrs/device/bind?deviceName=${JPushInterface.getRegistrationID(BaseApplication.context)}&deviceType=android")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("x-token", token)//获取oaToken
                .post(body)
                .build()
        val client = OkHttpClient()

        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                Timber.e(e.toString())
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                try {
                    // The bind reply is only logged; nothing is parsed or stored.
                    val jsonObject = response.body()?.string()
                    Timber.e("bindDevice结果=》$jsonObject")

                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("bindDevice异常=>" + e.toString())

                }

            }
        })
    }

    // 获取oata(移除设备使用)
    fun getOATokenToRemoveBind() {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(JSON, "")
        // The token fetch for unbinding uses BaseApplication.baseUrl rather than the fixed host of
        // the bind flow.
        val request = Request.Builder()
                .url(BaseApplication.baseUrl + "oa/sso/token?account=${SPUtils.getInstance().getString("phone")}")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .get()
                .build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        Log.e("移除token--------", "http://oa-host.example/oa/sso/token?account=${SPUtils.getInstance().getString("phone")}")

        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                Timber.e(e.toString())
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                 try {
                     val result = response.body()!!.string()
                     val jsonObject = JSONObject(result)
                     // The unbind call is only enqueued here, so the cached oa_token is cleared at
                     // once, before the server answers.
                     removeBind(jsonObject.getJSONObject("data").getString("token"))
                     SPUtils.getInstance().put("oa_token","") // 本地oa_token的缓存也清除

                 } catch (e: Exception) {
                    e.printStackTrace()
                     Timber.e("getOATokenToRemoveBind异常=>" + e.toString())

                 }
            }
        })
    }

    // 移除设备
    fun removeBind(token: String) {
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(JSON, "")
        val request = Request.Builder()
                .url("https://push-host.example/app/x_jpush_assemble_control/jaxrs/device/unbind/${JPushInterface.getRegistrationID(BaseApplication.context)}/android")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("x-token", token)

                .delete()
                .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                Timber.e(e.toString())
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                try {
                    val result = response.body()!!.string()
                    Timber.e("removeBind结果=》" + result)
                    // The parse checks only that the reply is JSON; non-JSON text ends up in the
                    // catch and is logged.
                    JSONObject(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("removeBind异常=>" + e.toString())
                }

            }
        })

    }

    fun refreshToken() {
        val token = SPUtils.getInstance().getString("token")
        // TextUtils.isEmpty is true for both null and "", so without a cached login token no
        // request is sent.
        if (TextUtils.isEmpty(token)) { //缓存的token为空
            return //记得去登陆哦
        }

        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(JSON, "")
        val request = Request.Builder()
                .url(BaseApplication.baseUrl + "rest/refresh")
                .addHeader("Authorization", "Bearer $token")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .post(body)
                .build()
        Timber.e("refreshToken登录----")
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                Timber.e(e.toString())
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                try {
                    val result = response.body()!!.string()
                    if (!TextUtils.isEmpty(result)) {
                        val gson = Gson()
                        try {
                            val jsonObject = JSONObject(result)
                            // Only code 0 counts as success. Any other code leaves every stored
                            // value unchanged and logs nothing, while a missing "code" key throws
                            // into the inner catch.
                            if (jsonObject.getInt("code") == 0) {
                                val data = jsonObject.getString("data")
                                // "data" is a JSON object read back as a string, so the raw text
                                // can be cached under "tokenData" and also mapped onto TokenBean.
                                val tokenBean = gson.fromJson(data, TokenBean::class.java)
                                SPUtils.getInstance().put("tokenData", data)
                                // A null accessToken in the reply throws here. By then "tokenData"
                                // is already written, but the token and the expiry time keep their
                                // old values.
                                SPUtils.getInstance().put("token", tokenBean.accessToken.token)
                                SPUtils.getInstance().put("expireTime", tokenBean.accessToken.exp)
                                // 固定编号比较，编号不匹配时不绑定设备
                                if ("44254" == "57462" || "44254" == "53919") {
                                    try {
                                        getOATokenToBindDevice()
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.e(e.toString())
                            Timber.e("网络异常，请稍后再试")
                        }
                    } else {
                        // An empty body is logged with the same message as a parse failure.
                        Timber.e("网络异常，请稍后再试")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("refreshToken异常=>" + e.toString())
                }
            }
        })
    }

}
