/*
 * Issues the same five authenticated requests as WorkBack4FragmentViewModel and posts to the same
 * inherited fields. Each method reads the saved token, builds a request on BaseApplication.baseUrl
 * with a Bearer header, enqueues it on a new OkHttpClient and returns at once. Its callback then
 * runs on a background thread. On a transport error it posts a fixed network-error message, and on
 * a reply whose JSON code is 0 it posts the raw text. The methods keep no state between calls, and
 * each writes only its own field: toast, internet, addcaidan, changecaidan or deletecaidan.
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

class WorkBackFragmentViewModel: BaseViewModel() {

    /**
     * GETs the workbench menus; only a body that parses with code 0 reaches toast, and every other
     * reply is just logged.
     */
    fun getdata() {


        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The Authorization header is "Bearer " joined with the string stored under "token".
        val token = SPUtils.getInstance().getString("token")
        val body = RequestBody.create(JSON, JsonObject().toString())
        var request = Request.Builder()
            .url(BaseApplication.baseUrl + "rest/workbench/menus")
            .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
            .addHeader("Authorization", "Bearer "+token)
            .get()
            .build()
        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        // The callback runs later on OkHttp's thread, so the fields below are written after
        // getdata has already returned.
        call.enqueue(object : Callback {
            // Covers failures where no HTTP reply arrived, such as refused connections or
            // timeouts; error statuses are handled in onResponse.
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e.toString())
                // toast receives either this message or JSON, so a consumer must check which one
                // it got.
                toast.postValue("网络异常，请稍后重试")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {//回调的方法执行在子线程。
                try {
                    // The body is read fully into a string; a null body throws through !! and is
                    // caught by the outer handler, so nothing is posted.
                    val result = response.body()!!.string()
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            val content = JSONObject(result)
                            // The HTTP status is not consulted: a 500 reply whose JSON has code 0
                            // would still be posted, while code 1 or an absent code posts nothing.
                            if (content.getInt("code") == 0) {
                                toast.postValue(result)
                            }
                        } catch (e: Exception) {
                            // Parsing errors are logged and swallowed, leaving toast with its
                            // previous value.
                            e.printStackTrace()
                            Timber.e(e.toString())
                        }

                    }
                    // Runs for empty, rejected and accepted bodies alike, after any posting.
                    Timber.e("结果=》$result")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>" + e.toString())

                }

            }
        })
    }


    /**
     * Requests the daily-work list for siteId 1 with a GET and posts an accepted body to internet.
     */
    fun getRiChang() {


        val JSON = MediaType.parse("application/json; charset=utf-8")
        val token = SPUtils.getInstance().getString("token")
        val body = RequestBody.create(JSON, JsonObject().toString())
        // The query string is fixed, so every call asks for the same list.
        var request = Request.Builder()
            .url(BaseApplication.baseUrl + "rest/dailywork/selectAll?siteId=1")
            .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
            .addHeader("Authorization", "Bearer "+token)
            .get()
            .build()
        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e.toString())
                // The failure message shares internet with the list JSON.
                internet.postValue("网络异常，请稍后重试")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {//回调的方法执行在子线程。
                try {
                    val result = response.body()!!.string()
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            val content = JSONObject(result)
                            // Only code 0 counts as success; a reply such as {"code":2} is logged
                            // and dropped.
                            if (content.getInt("code") == 0) {
                                internet.postValue(result)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.e(e.toString())
                        }

                    }
                    Timber.e("结果=》$result")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>" + e.toString())

                }

            }
        })
    }

    /**
     * Adds a menu by POSTing to setting with menuId taken from id; for example, id 7 produces
     * setting?menuId=7.
     */
    fun addRiChang(id: Int) {


        val JSON = MediaType.parse("application/json; charset=utf-8")
        val token = SPUtils.getInstance().getString("token")
        // The POST body is always "{}", the string form of an empty JsonObject.
        val body = RequestBody.create(JSON, JsonObject().toString())
        var request = Request.Builder()
            .url(BaseApplication.baseUrl + "rest/dailywork/setting?menuId=$id")
            .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
            .addHeader("Authorization", "Bearer "+token)
            .post(body)
            .build()
        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e.toString())
                // addcaidan receives this text when the request never got a reply.
                addcaidan.postValue("网络异常，请稍后重试")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {//回调的方法执行在子线程。
                try {
                    val result = response.body()!!.string()
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            val content = JSONObject(result)
                            if (content.getInt("code") == 0) {
                                addcaidan.postValue(result)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.e(e.toString())
                        }

                    }
                    Timber.e("结果=》$result")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>" + e.toString())

                }

            }
        })
    }

    /**
     * POSTs str unchanged as menuIds; passing "4,1,9" sends sort?menuIds=4,1,9, and the order of
     * the values is whatever the caller built.
     */
    fun changeRiChang(str: String) {


        val JSON = MediaType.parse("application/json; charset=utf-8")
        val token = SPUtils.getInstance().getString("token")
        val body = RequestBody.create(JSON, JsonObject().toString())
        var request = Request.Builder()
            .url(BaseApplication.baseUrl + "rest/dailywork/sort?menuIds=$str")
            .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
            .addHeader("Authorization", "Bearer "+token)
            .post(body)
            .build()
        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e.toString())
                changecaidan.postValue("网络异常，请稍后重试")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {//回调的方法执行在子线程。
                try {
                    val result = response.body()!!.string()
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            val content = JSONObject(result)
                            if (content.getInt("code") == 0) {
                                // changecaidan is written only for code 0, so a rejected or
                                // unparseable reply leaves it as it was.
                                changecaidan.postValue(result)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.e(e.toString())
                        }

                    }
                    Timber.e("结果=》$result")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>" + e.toString())

                }

            }
        })
    }

    /**
     * Deletes through a POST of "{}" to delete?menuId=id and feeds deletecaidan with the failure
     * message or an accepted body.
     */
    fun deleteRiChang(id: Int) {


        val JSON = MediaType.parse("application/json; charset=utf-8")
        val token = SPUtils.getInstance().getString("token")
        val body = RequestBody.create(JSON, JsonObject().toString())
        var request = Request.Builder()
            .url(BaseApplication.baseUrl + "rest/dailywork/delete?menuId=$id")
            .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
            .addHeader("Authorization", "Bearer "+token)
            .post(body)
            .build()
        val mOkHttpClient = OkHttpClient()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e.toString())
                deletecaidan.postValue("网络异常，请稍后重试")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {//回调的方法执行在子线程。
                try {
                    val result = response.body()!!.string()
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            val content = JSONObject(result)
                            if (content.getInt("code") == 0) {
                                deletecaidan.postValue(result)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.e(e.toString())
                        }

                    }
                    Timber.e("结果=》$result")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>" + e.toString())

                }

            }
        })
    }

}
