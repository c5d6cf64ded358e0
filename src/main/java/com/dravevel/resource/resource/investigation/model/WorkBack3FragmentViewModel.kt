/*
 * Issues the same set of workbench and daily-work calls as its sibling, but it takes Int
 * identifiers for adding and deleting. Each network method builds a Bearer-authenticated request
 * from the SPUtils token and BaseApplication.baseUrl, then enqueues it without waiting for the
 * reply. The reply comes back on an OkHttp worker thread. It is pushed to an inherited observable
 * field only when the body is non-empty JSON whose code is 0. Parse errors and other codes are
 * only logged, and a network failure posts a fixed message to the field that the same operation
 * uses for success.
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

class WorkBack3FragmentViewModel : BaseViewModel() {
    fun getdata() {
        val JSON = MediaType.parse("application/json; charset=utf-8")

        // The token is fetched anew each time, so whatever SPUtils holds at call time is what the
        // server sees.
        val token = SPUtils.getInstance().getString("token")

        val json = JsonObject()
        val body = RequestBody.create(JSON, json.toString())
        // GET to the menu endpoint, with the token in the Authorization header and a
        // Chinese-language preference in Accept-Language.
        val request = Request.Builder().url(BaseApplication.baseUrl + "rest/workbench/menus")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", "Bearer $token")
                .get()
                .build()
        val client: OkHttpClient

        val builder = OkHttpClient.Builder()

        // This is a fresh client with default configuration, used only for this request.
        client = builder.build()
        val call = client.newCall(request)
        // The call runs asynchronously, so the caller gets control back at once and the callbacks
        // fire later off the calling thread.
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {

                    // The body is read fully and closed here. A missing body makes !! throw into
                    // the outer catch, and nothing is posted.
                    val string = response.body()!!.string()

                    when {
                        // An empty reply skips JSON parsing entirely but still reaches the log
                        // line below.
                        !TextUtils.isEmpty(string) -> try {
                            val j = JSONObject(string)
                            // A missing or non-numeric code makes getInt throw, which the inner
                            // catch absorbs. So {"code":0} posts the text, and {"code":500} only
                            // logs.
                            val code1 = j.getInt("code")
                            when (code1) {

                                0 -> {
                                    // The raw reply text itself is posted, so observers have to
                                    // parse it themselves.
                                    toast.postValue(string)
                                }

                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            Timber.e("" + exception)
                        }
                    }
                    // This log runs for every reply that did not throw, whether or not anything
                    // was posted.
                    Timber.e("结果=》$string")

                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>$e")
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Timber.e("" + e)
                // The failure message shares toast with successful replies, so observers must tell
                // the two apart by their text.
                toast.postValue("网络异常，请稍后重试")
            }
        })

    }
    /**
     * 获取日常信息
     */

    fun getRiChang() {
        val JSON = MediaType.parse("application/json; charset=utf-8")

        val token = SPUtils.getInstance().getString("token")

        val json = JsonObject()
        val body = RequestBody.create(JSON, json.toString())
        // Same GET pattern with siteId fixed at 1, and a successful reply is routed to internet.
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
     * Performs no request and only posts an empty string to addcaidan.
     */
    fun addRiChang(id: Int) {

        addcaidan.postValue("")
    }

    fun changeRiChang(str: String) {
        val JSON = MediaType.parse("application/json; charset=utf-8")

        val token = SPUtils.getInstance().getString("token")

        val json = JsonObject()

        val body = RequestBody.create(JSON, json.toString())
        // str goes into the query unencoded, so it must already be legal inside a URL. The POST
        // body is the empty JSON object {}, and only the query carries the ordering.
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
                                    // On code 0 the reorder reply reaches changecaidan, which also
                                    // gets the failure text.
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

    fun deleteRiChang(id: Int) {

        val JSON = MediaType.parse("application/json; charset=utf-8")

        val token = SPUtils.getInstance().getString("token")

        val json = JsonObject()

        val body = RequestBody.create(JSON, json.toString())
        // The Int id is formatted in decimal, so 7 becomes menuId=7. The body is an empty JSON
        // object.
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
                                    // deletecaidan receives both the successful delete reply and
                                    // the failure message.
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
