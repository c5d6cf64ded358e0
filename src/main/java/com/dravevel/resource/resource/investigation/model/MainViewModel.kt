/*
 * Fetches data from workbench REST endpoints under BaseApplication.baseUrl by calling OkHttp
 * directly. Each method builds a GET request with a Chinese Accept-Language header and a Bearer
 * token read from SPUtils under the key "token", so a token must already be stored for the request
 * to carry credentials. Calls are enqueued asynchronously, and results arrive on an OkHttp worker
 * thread, which is why the inherited toast value is updated with postValue. getdata reports
 * network failures and code-0 responses through toast, while getToken only logs.
 */
package com.dravevel.resource.resource.investigation.model

import android.text.TextUtils
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.utils.SPUtils
import com.google.gson.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

class MainViewModel : BaseViewModel() {

    /**
     * 获取底部菜单
     */
    fun getdata():Unit{
         val JSON = MediaType.parse("application/json; charset=utf-8")

         val token=SPUtils.getInstance().getString("token")
         val text=JsonObject()

         val body: RequestBody = RequestBody.create(JSON, text.toString())
         val request= Request.Builder()
             .url("${BaseApplication.baseUrl}rest/workbench/footmenus?siteId=1")
             .addHeader("Accept-Language","zh-cn,zh;q=0.9")
             .addHeader("Authorization","Bearer $token")
             .get()
             .build();
         val client= OkHttpClient()
         // enqueue returns at once; later, exactly one of onFailure or onResponse runs on an
         // OkHttp background thread.
         client.newCall(request).enqueue(object: Callback {
             override fun onFailure(call: Call, e: IOException) {
                 Timber.e(e.toString());
                 toast.postValue("网络异常，请稍后重试")
             }

             override fun onResponse(call: Call, response: Response) {
                 try {
                     // body()!! throws on a null body, and string() reads the whole stream; either
                     // failure lands in the outer catch and is only logged.
                     val result = response.body()!!.string();
                     if(!TextUtils.isEmpty(result)){
                         try {
                             val jsonObj=JSONObject(result)
                             // If code is missing or not an integer, getInt throws into the inner
                             // catch. Only code 0 posts the raw body: {"code":0,"data":[]} reaches
                             // toast, while {"code":1} is only logged below.
                             if(jsonObj.getInt("code")==0){
                                 toast.postValue("$result")
                             }
                         }catch (e:Exception){
                             e.printStackTrace()
                             Timber.e(e.toString())
                         }
                     }
                     // This runs for empty and non-empty bodies alike, after any toast has been
                     // posted.
                     Timber.e("结果=》${result}");
                 }catch (e :Exception){
                     e.printStackTrace()
                     Timber.e("异常=>$e");
                 }

             }
         })
    }

    fun getToken():Unit{
        val JSON = MediaType.parse("application/json; charset=utf-8")

        val body: RequestBody = RequestBody.create(JSON, "")
        val request= Request.Builder()
            .url("${BaseApplication.baseUrl}rest/workbench/apply/token")
            .addHeader("Accept-Language","zh-cn,zh;q=0.9")
            .addHeader("Authorization","Bearer ${SPUtils.getInstance().getString("token")}")
            .get()
            .build();
        val client= OkHttpClient()
        client.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e.toString());
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val result = response.body()!!.string();

                    // 响应内容含令牌，只记录长度
                    Timber.e("结果长度=》${result.length}");
                }catch (e :Exception){
                    e.printStackTrace()
                    Timber.e("异常=>$e");
                }

            }
        })
    }

}
