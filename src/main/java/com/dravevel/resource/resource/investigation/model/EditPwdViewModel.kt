/*
 * Backs a reset-password form: ObservableFields hold the phone, the code and the two password
 * entries, and time holds the send-code button label, which also serves as the countdown state.
 * getVerifyCode proceeds only while time shows its idle label, sets it to 120s and sends a GET to
 * app/sendEditPwdVerCode. A code 0 reply starts the one-second RxJava countdown in start, and any
 * other outcome restores the idle label. resetCounter disposes that countdown and restores the
 * label. login checks the same phone rules plus the code and two matching passwords, POSTs JSON to
 * app/editPwd, and posts the raw reply or an error text to toast for the screen to read.
 */
package com.dravevel.resource.resource.investigation.model

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.base.BaseViewModel
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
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
import java.util.concurrent.TimeUnit

class EditPwdViewModel : BaseViewModel() {
    /**
     * Bound to the Looper of the thread that constructs the view model; getVerifyCode's OkHttp
     * callbacks post their toasts through it so they show on that thread.
     */
    val mHandler = Handler()
    /**
     * Assigned only when start runs, hence the isInitialized check in resetCounter.
     */
    lateinit var subscribe: Disposable
    val phone = ObservableField<String>()
    val code = ObservableField<String>()
    val newPwd = ObservableField<String>()
    val reNewPwd = ObservableField<String>()
    val result = MutableLiveData<BaseResponse<Any>>()
    /**
     * The idle text doubles as a flag: getVerifyCode compares against it to decide whether a
     * request or countdown is already under way.
     */
    val time = ObservableField<String>("获取验证码")
    var seconds = 120

    fun clearPhone(){
        phone.set("")
    }

    /**
     * Observable.interval emits 0 after one second, then 1, 2 and so on. With seconds at 120 the
     * label reads 120s, 119s down to 0s, and the tick with t = 121 gives count -1 and triggers
     * resetCounter, about 122 seconds after start.
     */
    fun start() {
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.functions.Consumer<Long> {
                    override fun accept(t: Long?) {
                        val count = seconds - t!!
                        if (count < 0) {
                            resetCounter()
                        } else {
                            time.set("" + count + "s")
                        }
                    }

                })
    }

    /**
     * Works before any countdown has begun because of the isInitialized check; restoring seconds
     * and the idle label lets getVerifyCode accept a new request.
     */
    fun resetCounter(vararg text: String) {
        if (::subscribe.isInitialized) {
            subscribe.dispose()
        }
        seconds = 120
        time.set("获取验证码")
    }

    /**
     * Checks run in order: phone non-empty, starting with 1, exactly 11 characters, then code, new
     * password, confirmation, and equality of the two passwords. The first failing check shows its
     * toast and stops, so 1234567890 (10 characters) gets the same phone toast as an empty field.
     */
    fun login(activity: Activity) {
        if (!TextUtils.isEmpty(phone.get())) {
            if (phone.get()!!.startsWith("1")) {
                if (phone.get()!!.length == 11) {
                    if (!TextUtils.isEmpty(code.get())) {
                        if (!TextUtils.isEmpty(newPwd.get())) {
                            if (!TextUtils.isEmpty(reNewPwd.get())) {
                                // Both values are already known non-empty here, so this is a plain
                                // case-sensitive content comparison.
                                if (reNewPwd.get().equals(newPwd.get())){
                                    val JSON = MediaType.parse("application/json; charset=utf-8")
                                    val json = JsonObject()
                                    json.addProperty("phone", phone.get())
                                    json.addProperty("code", code.get())
                                    json.addProperty("password", newPwd.get())
                                    json.addProperty("confirmPassword", reNewPwd.get())
                                    // The body carries phone, code, password and confirmPassword;
                                    // the path is appended with no separator, so any trailing
                                    // slash must come from getBaseUrl's value.
                                    val body = RequestBody.create(JSON, json.toString())
                                    val request = Request.Builder().url(BaseApplication.getBaseUrl() + "app/editPwd")
                                            .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                                            .post(body)
                                            .build()
                                    // A new client per request; enqueue returns at once and
                                    // delivers either callback on an OkHttp worker thread.
                                    val client = OkHttpClient()
                                    client.newCall(request).enqueue(object : Callback {
                                        override fun onFailure(call: Call, e: IOException) {
                                            Timber.e(e.toString())
                                            // postValue is used because this runs off the main
                                            // thread; the observer receives either this fixed
                                            // message or, on success, the raw body.
                                            toast.postValue("网络异常，请稍后重试")
                                        }

                                        override fun onResponse(call: Call, response: Response) {
                                            try {
                                                // Any HTTP status reaches onResponse, so error
                                                // bodies are forwarded to toast too; a null body or
                                                // a failed read is caught and only logged, so no
                                                // message reaches the screen.
                                                val json = response.body()!!.string()
                                                toast.postValue(json)
                                                Timber.e("结果=》$json")
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                Timber.e("异常=>$e")
                                            }
                                        }
                                    })
                                }else{
                                    Toast.makeText(activity,
                                            "两次密码输入不一致", Toast.LENGTH_SHORT).show()
                                }
                            }else{
                                Toast.makeText(activity,
                                        "请确认密码", Toast.LENGTH_SHORT).show()
                            }
                        }else{
                            Toast.makeText(activity,
                                    "请输入密码", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(activity,
                                "请输入验证码", Toast.LENGTH_SHORT).show()

                    }
                } else {
                    Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT)
                            .show()
                }
            } else {
                Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT)
                        .show()
            }
        } else {
            Toast.makeText(
                    activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Does nothing unless time shows the idle label, so taps during a countdown or an in-flight
     * request are ignored; setting 120s before sending marks the request as in flight.
     */
    fun getVerifyCode(activity: Activity) {
        if (time.get()!!.equals("获取验证码")) {
            if (!TextUtils.isEmpty(phone.get())) {
                if (phone.get()!!.startsWith("1")) {
                    if (phone.get()!!.length == 11) {
                        time.set("120s")
                        val JSON = MediaType.parse("application/json; charset=utf-8")
                        val json = JsonObject()
                        json.addProperty("phone", phone.get())
                        val body = RequestBody.create(JSON, json.toString())
                        // The phone is appended as-is to the query string of a GET request.
                        val request = Request.Builder().url(BaseApplication.getBaseUrl() + "app/sendEditPwdVerCode?phone=" + phone.get())
                                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                                .get()
                                .build()
                        val client = OkHttpClient()
                        client.newCall(request).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                Timber.e(e.toString())
                                // Restoring the idle label lets the user try again; the toast goes
                                // through mHandler because Toast needs a Looper thread.
                                time.set("获取验证码")
                                mHandler.post {
                                    Toast.makeText(activity,
                                            "网络异常,请检查网络", Toast.LENGTH_SHORT).show()
                                }
                            }

                            override fun onResponse(call: Call, response: Response) {
                                try {

                                    val json = response.body()!!.string()
                                    if (!TextUtils.isEmpty(json)) {
                                        try {
                                            val jsonObject = JSONObject(json)
                                            // Code 0 means the code was sent; start moves its
                                            // ticks onto the main thread with observeOn, so it can
                                            // be called from this worker thread.
                                            if (jsonObject.getInt("code") == 0) {
                                                start()
                                            } else {
                                                // Non-zero code: the label is reset and the server's
                                                // message field is shown.
                                                time.set("获取验证码")
                                                mHandler.post {
                                                    Toast.makeText(activity,
                                                            jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
                                                }

                                            }

                                        } catch (e: Exception) {
                                            // A non-JSON body or a missing code field ends here
                                            // and is treated like a network failure.
                                            time.set("获取验证码")
                                            mHandler.post {
                                                Toast.makeText(activity,
                                                        "网络异常,请检查网络", Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    } else {
                                        // Empty body: the label is reset with no toast.
                                        time.set("获取验证码")
                                    }

                                    Timber.e("结果=》$json")
                                } catch (e: Exception) {
                                    // Null body or failed read: the label is reset and the error
                                    // is only logged.
                                    time.set("获取验证码")
                                    e.printStackTrace()
                                    Timber.e("异常=>$e")
                                }
                            }
                        })
                    } else {
                        Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT)
                                .show()
                    }
                } else {
                    Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT)
                            .show()
                }
            } else {
                Toast.makeText(
                        activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
