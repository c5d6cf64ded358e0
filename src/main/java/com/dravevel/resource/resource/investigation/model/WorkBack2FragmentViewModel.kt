/*
 * Sends authenticated OkHttp requests to list the workbench menus and the daily-work entries,
 * reorder the daily-work entries and delete one. Each successful reply is published as raw text to
 * an inherited observable field, with one field per operation. Every network method reads the
 * bearer token from SPUtils, builds a request against BaseApplication.baseUrl and enqueues it. The
 * method therefore returns before any result exists, and the result arrives on OkHttp's callback
 * thread. A reply is forwarded only when its body is non-empty, parses as JSON and has integer
 * code 0, while a transport failure posts a fixed message to that same field.
 */
package com.dravevel.resource.resource.investigation.model

import android.text.TextUtils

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

import org.json.JSONObject

import timber.log.Timber

class WorkBack2FragmentViewModel : BaseViewModel() {
    fun getdata() {
        val JSON = MediaType.parse("application/json; charset=utf-8")

        // The token is read on every call rather than cached, so a value saved to SPUtils after
        // login applies to the next request.
        val token = SPUtils.getInstance().getString("token")

        val json = JsonObject()
        val body = RequestBody.create(JSON, json.toString())
        // The request is a GET with the stored token sent as a Bearer credential, and the
        // Accept-Language header asks the server for Chinese-language replies.
        val request = Request.Builder().url(BaseApplication.baseUrl + "rest/workbench/menus")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer $token")
                .get()
                .build()
        val client: OkHttpClient

        val builder = OkHttpClient.Builder()

        // A client with default settings and no custom timeouts or interceptors is built for this
        // single call.
        client = builder.build()
        val call = client.newCall(request)
        // enqueue returns immediately, and either onResponse or onFailure runs later on an OkHttp
        // dispatcher thread.
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {

                    // string() reads and closes the whole body in one pass. If there is no body,
                    // the !! throws, and the outer catch only logs it.
                    val string = response.body()!!.string()

                    when {
                        // An empty body skips parsing but is still logged below.
                        !TextUtils.isEmpty(string) -> try {
                            val j = JSONObject(string)
                            // getInt throws if code is missing or not a number, and the inner
                            // catch swallows it. For example, {"code":0,...} posts the full text,
                            // while {"code":401} posts nothing and is only logged.
                            val code1 = j.getInt("code")
                            when (code1) {

                                0 -> {
                                    // The whole JSON text is posted rather than a parsed field, so
                                    // observers must parse it again.
                                    toast.postValue(string)
                                }

                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            Timber.e("" + exception)
                        }
                    }
                    // This line logs every reply that did not throw, including empty bodies and
                    // non-zero codes.
                    Timber.e("结果=》$string")

                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>$e")
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Timber.e("" + e)
                // The failure text goes to toast, the same field that success uses, so observers
                // can tell the two outcomes apart only by their content.
                toast.postValue("网络异常，请稍后重试")
            }
        })

    }

    fun getRiChang() {
        val JSON = MediaType.parse("application/json; charset=utf-8")

        val token = SPUtils.getInstance().getString("token")

        val json = JsonObject()
        val body = RequestBody.create(JSON, json.toString())
        // The same GET flow as the menu request, with siteId fixed at 1 in the query, and the
        // result posted to internet.
        val request = Request.Builder().url(BaseApplication.baseUrl + "rest/dailywork/selectAll?siteId=1")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer $token")
                .get()
                .build()
        val client: OkHttpClient

        val builder = OkHttpClient.Builder()

        client = builder.build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {

                    val string2 = response.body()!!.string()

                    when {
                        !TextUtils.isEmpty(string2) -> try {
                            val j = JSONObject(string2)
                            val code1 = j.getInt("code")
                            when (code1) {

                                0 -> {
                                    internet.postValue(string2)
                                }

                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            Timber.e("" + exception)
                        }
                    }
                    Timber.e("结果=》$string2")

                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>$e")
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Timber.e("" + e)
                internet.postValue("网络异常，请稍后重试")

            }
        })

    }

    /**
     * Makes no network call and only posts an empty string to addcaidan.
     */
    fun addRiChang(id: Long) {

        addcaidan.postValue("")
    }

    fun changeRiChang(str: String) {
        val JSON = MediaType.parse("application/json; charset=utf-8")

        val token = SPUtils.getInstance().getString("token")

        val json = JsonObject()

        val body = RequestBody.create(JSON, json.toString())
        // str is appended to the query as-is, so the caller must supply text that is already valid
        // inside a URL query. The ordering travels in the URL, and the POST body is just the empty
        // JSON object {}.
        val request = Request.Builder().url(BaseApplication.baseUrl + "rest/dailywork/sort?menuIds=$str")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer $token")
                .post(body)
                .build()
        val client: OkHttpClient

        val builder = OkHttpClient.Builder()

        client = builder.build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {

                    val string2 = response.body()!!.string()

                    when {
                        !TextUtils.isEmpty(string2) -> try {
                            val j = JSONObject(string2)
                            val code1 = j.getInt("code")
                            when (code1) {

                                0 -> {
                                    // The reply to the reorder request, on code 0, goes to
                                    // changecaidan, which also receives the failure text.
                                    changecaidan.postValue(string2)
                                }

                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            Timber.e("" + exception)
                        }
                    }
                    Timber.e("结果=》$string2")

                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>$e")
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Timber.e("" + e)
                changecaidan.postValue("网络异常，请稍后重试")
            }
        })

    }

    fun deleteRiChang(id: Long) {

        val JSON = MediaType.parse("application/json; charset=utf-8")

        val token = SPUtils.getInstance().getString("token")

        val json = JsonObject()

        val body = RequestBody.create(JSON, json.toString())
        // id is written in decimal as menuId, for example 42 becomes menuId=42, and the body is
        // again an empty JSON object.
        val request = Request.Builder().url(BaseApplication.baseUrl + "rest/dailywork/delete?menuId=$id")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer $token")
                .post(body)
                .build()
        val client: OkHttpClient

        val builder = OkHttpClient.Builder()

        client = builder.build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {

                    val string2 = response.body()!!.string()

                    when {
                        !TextUtils.isEmpty(string2) -> try {
                            val j = JSONObject(string2)
                            val code1 = j.getInt("code")
                            when (code1) {

                                0 -> {
                                    // deletecaidan carries both the successful delete reply and
                                    // the failure text.
                                    deletecaidan.postValue(string2)
                                }

                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            Timber.e("" + exception)
                        }
                    }
                    Timber.e("结果=》$string2")

                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>$e")
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Timber.e("" + e)
                deletecaidan.postValue("网络异常，请稍后重试")
            }
        })

    }

}
