/*
 * Drives a phone-number login screen: two-way bound fields hold the account, password and typed
 * code, and the methods send OkHttp requests asynchronously. Results reach the view through the
 * inherited toast and internet values, or as toasts posted through mHandler. getVerifyCode asks
 * the server for an SMS code, and a reply code of 0 calls start. start counts the time label down
 * once a second until resetCounter restores the idle label. The time label also works as a lock,
 * because any text other than the idle label makes getVerifyCode return at once.
 */
package com.dravevel.resource.resource.investigation.model

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.base.BaseObserver
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.extend.excute
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.resource.resource.investigation.base.MyApplication
import com.dravevel.resource.resource.investigation.utils.EncodeUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber

class LoginViewModel : BaseViewModel() {

    val account = ObservableField<String>()//账号

    var pwd = ObservableField<String>()//密码

    val code = ObservableField<String>()//输入的验证码

    val imgCode = ObservableField<String>()

    var rCode = ""//验证码

    val verifyUrl = ObservableField<String>()//验证码URL

    val time = ObservableField<String>("获取验证码")//获取验证码

    /**
     * Start of the countdown: start subtracts each tick index from it, so with 120 the label runs
     * 120s, 119s … 0s, and tick 121 (120 − 121 = −1) triggers the reset.
     */
    var seconds = 120 //获取验证码倒计时

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the view model; the OkHttp callbacks use it to show toasts there instead of on the worker
     * thread.
     */
    val mHandler = Handler()

    val counts = ObservableField<Int>()

    /**
     * Starts unchecked, so a fresh screen counts as not having accepted the privacy statement.
     */
    val haveChecked = ObservableField<Boolean>(false)//是否已勾选隐私政策


    var picList = MutableLiveData<BaseResponse<String>>()

    var verifyBitmap = MutableLiveData<ByteArray>()

    var verifySession = ""



    fun login(activity:Activity){
        // Only an 11-character account starting with 1 passes; anything else falls through to the
        // wrong-number toast at the end of the method.
        if(!TextUtils.isEmpty(account.get())&&account.get()!!.startsWith("1")&&account.get()!!.length==11){
            if(TextUtils.isEmpty(code.get())){
                Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show()
                return
            }
            // 当前渠道标识与需要隐私确认的渠道比较；未勾选隐私声明时不允许登录
            if("44254" != "57462" && "44254" != "53919"
                    ||haveChecked.get() != false){
                // The agreement flag is written only once, so initNormalSdk runs on the first
                // login attempt that gets this far and is skipped on later ones.
                if (!SPUtils.getInstance().getBoolean("agree_private", false)) {
                    SPUtils.getInstance().put("agree_private", true)
                    MyApplication.appcontext.initNormalSdk()
                }
                val JSON = MediaType.parse("application/json; charset=utf-8")
                val body: RequestBody
                var api_key = ""
                // With no password, account and code go in a JSON body and the Basic header is
                // left empty; with a password the body is empty and the header carries Base64 of
                // account:password, e.g. "13800000000:abc".
                if (TextUtils.isEmpty(pwd.get())) {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("account", account.get())
                    jsonObject.addProperty("verCode", code.get())
                    body = RequestBody.create(JSON, jsonObject.toString())
                } else {
                    body = RequestBody.create(JSON, "")
                    val apiKey = account.get() + ":" + pwd.get()
                    api_key = EncodeUtils.base64Encode2String(apiKey.toByteArray())
                }
                val request = Request.Builder()
                        .url(BaseApplication.baseUrl + "rest/authenticateByCode?account=${account.get()}&verCode=${code.get()}")
                        .addHeader("Authorization", "Basic $api_key")
                        .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                        .post(body)
                        .build()
                Timber.e("登录----" + BaseApplication.baseUrl + "rest/authenticateByCode?account="+account.get())
                val client = OkHttpClient()
                val call = client.newCall(request)
                // enqueue returns immediately and runs the callbacks on an OkHttp worker thread,
                // so the results are handed back through postValue.
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Timber.e(e.toString())
                        toast.postValue("网络异常，请稍后重试")
                    }

                    @Throws(IOException::class)
                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val result = response.body()!!.string()
                            // The raw response text, whatever it contains, becomes the toast text
                            // the view receives.
                            toast.postValue(result)
                            Timber.e("结果=》" + result)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            Timber.e("异常=>" + e.toString())
                        }

                    }
                })
                return
            }
            Toast.makeText(activity,"请阅读并同意隐私声明",Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(activity,"请输入正确的手机号",Toast.LENGTH_SHORT).show()
    }

    fun saveInfo(activity: Activity) {
        try {
            val packageInfo2 = activity.packageManager.getPackageInfo(activity.packageName, 0)
            val versionName = packageInfo2.versionName

            val token = SPUtils.getInstance().getString("token")
            val client = OkHttpClient()
            val request = Request.Builder()
                    .url("${BaseApplication.baseUrl + "rest/workbenchAppUserInfo/save"}?version=$versionName")
                    .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                    .addHeader("Authorization", "Bearer $token")
                    .get()
                    .build()
            println("网络请求---${request.url()}")
            // execute blocks the calling thread until the server answers, so callers must run
            // saveInfo off the main thread.
            val response = client.newCall(request).execute()
            // The body is read only for logging; any failure, including a missing body, lands in
            // the catch and is just printed.
            println("数据---${response.body()!!.string()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun clearAccount(){
        account.set("")
    }

    fun clearPwd(){
        pwd.set("")
    }

    fun clearCode(){
        code.set("")
    }



    fun getVerifyCode(activity:Activity){
        // While counting down, the label reads like "87s", so repeated taps return here without
        // sending another request.
        if(time.get() as String != "获取验证码"){
            return
        }
        // The label is locked before the phone number is checked, so a second tap during the
        // request is also ignored; every failure path below restores the idle label.
        time.set("120s")
        if(!TextUtils.isEmpty(account.get())&&account.get()!!.startsWith("1")&&account.get()!!.length==11){
            val request = Request.Builder()
                    .url(BaseApplication.baseUrl + "app/sendLoginVerCode?phone=${account.get()}")
                    .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                    .get()
                    .build()
            val client = OkHttpClient()
            val call = client.newCall( request)
            Timber.e("请求--")
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Timber.e(e.toString())
                    internet.postValue("fail")
                    time.set("获取验证码")
                    mHandler.post { Toast.makeText(activity,"网络异常,请检查网络",Toast.LENGTH_SHORT).show() }
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    try {
                        val result = response.body()!!.string()
                        // An empty body skips the JSON handling and unlocks the button.
                        if(!TextUtils.isEmpty(result)){
                            Gson()
                            try {
                                val json = JSONObject(result)
                                // Only code 0 starts the countdown; any other code shows the
                                // server's message and unlocks the button.
                                if(json.getInt("code")==0) {
                                    start()
                                }else{
                                    internet.postValue("fail")
                                    time.set("获取验证码")
                                    mHandler.post { Toast.makeText(activity,json.getString("message"),Toast.LENGTH_SHORT).show() }

                                }
                            }catch (e:Exception){
                                internet.postValue("fail")
                                time.set("获取验证码")
                                mHandler.post { Toast.makeText(activity,"网络异常,请检查网络",Toast.LENGTH_SHORT).show() }
                            }
                        }else{
                            time.set("获取验证码")
                        }
                        Timber.e("结果=》" + result)
                    } catch (e: java.lang.Exception) {
                        internet.postValue("fail")
                        time.set("获取验证码")
                        e.printStackTrace()
                        Timber.e("异常=>" + e.toString())
                    }
                }
            })
            return
        }
        time.set("获取验证码")
        Toast.makeText(activity,"请输入正确的手机号",Toast.LENGTH_SHORT).show()
    }

    /**
     * start assigns this before the first tick can arrive one second later, so the dispose call
     * inside the tick always finds it initialised.
     */
    lateinit var subscribe:Disposable

    fun start(){
        // interval emits 0, 1, 2 … one second apart, and observeOn moves each tick to the main
        // thread before the label is updated.
        subscribe = Observable.interval(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Consumer<Long> {
                    override fun accept(t: Long?) {
                       // Once the tick index passes seconds, the view is told the wait is over,
                       // the label is reset and the timer stops itself.
                       if(seconds - t!! <0){
                           internet.postValue("ok")
                            resetCounter()
                            subscribe.dispose()
                            return
                        }
                        time.set(("${seconds - t}s"))
                    }
                })
    }

    fun resetCounter(vararg text:String){
        // Restoring the idle label also reopens getVerifyCode, which checks for exactly this text.
        seconds = 120
        time.set("获取验证码")
    }


    fun login2(activity:Activity){
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // The typed code stands in as the password half of the Basic credentials, e.g.
        // "13800000000:123456" before Base64.
        val apiKey = account.get()+":"+code.get()

        val request = Request.Builder()
                .url(BaseApplication.baseUrl + "rest/authenticate")
                .addHeader("Authorization", "Basic ${EncodeUtils.base64Encode2String(apiKey.toByteArray())}")
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .post(RequestBody.create(JSON,""))
                .build()

        val client = OkHttpClient()
        client.newCall( request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e.toString())
                toast.postValue("网络异常，请稍后重试")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                try {
                    val result = response.body()!!.string()
                    // As in login, the raw response text is passed to the view unchanged.
                    toast.postValue(result)
                    Timber.e("结果=》" + result)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>" + e.toString())
                }
            }
        })
    }

    fun getLoginPicData() {
        excute(HttpRepository().service.getLoginPicData(), object:BaseObserver<Any>(){
            override fun onSuccess(response: BaseResponse<Any>) {
                // The reply is only logged; nothing is stored in picList or verifyBitmap.
                Timber.e(response.toString())
            }

        })
    }

    fun getPicData(){

    }

}
