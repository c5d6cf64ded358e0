/*
 * Decides where a cold start goes. initView registers for EventBus events and, after 800 ms, calls
 * initDataView, which also runs again whenever an AgreePrivateEvent arrives. initDataView turns
 * the round progress bar into a skip button leading to gotoOthers, then calls startActiivty.
 * Routing reads stored strings through SPUtils: a first-run flag chooses the guide screen, while
 * account, token and expireTime decide between the main screen and the login or banner screens.
 * transToTimeStamp turns the stored expiry text into milliseconds so it can be compared with the
 * current time.
 */
package com.dravevel.resource.resource.investigation.ui

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.base.BaseActivity
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.provider.bean.AgreePrivateEvent
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.ActivitySplashBinding
import com.dravevel.resource.resource.investigation.model.SplashViewModel
import com.dravevel.resource.resource.investigation.newweb.GuideActivity
import com.dravevel.resource.resource.investigation.newweb.RoundProgressBar
import com.dravevel.resource.resource.investigation.utils.BindDevice
import com.dravevel.resource.resource.investigation.web.RequestHtmlData

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    var isRound = false
    var mProgress = 0
    /**
     * Starts as a plain Handler. initDataView replaces it with one that has a callback, and
     * onResume sends it a delayed message.
     */
    var mHander = Handler()

    override fun injectVm(): SplashViewModel {
        return ViewModelProvider.NewInstanceFactory().create(SplashViewModel::class.java)
    }

    override fun setViewModel() {
        mBinding.vm = mModel
    }

    override fun getLayout(): Int = R.layout.activity_splash

    override fun initData() {
    }

    override fun initView() {
        // Registering lets agreePrivate receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        //向极光推送服务获取 RegistrationId
        JPushInterface.getRegistrationID(this)
        Handler().postDelayed({
            initDataView()
        }, 800)
    }

    /**
     * Goes to login when both account and phone are empty. Otherwise it navigates by route to the
     * main screen only while the stored expireTime lies in the future, and to login if it does
     * not.
     */
    val splashto = Runnable {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("account")) && TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))) {
            ARouter.getInstance().build("/main/LoginActivity").navigation()
            finish()
        } else {
            val expireTime = SPUtils.getInstance().getString("expireTime")
            val time = transToTimeStamp(expireTime)
            val instance = Calendar.getInstance()
            val timeInMillis = instance.timeInMillis
            val left = time - timeInMillis
            if (left > 0) { //尚未过期
                ARouter.getInstance().build("/main/ManiActivity").navigation()
                finish()

            } else { //已过期
                ARouter.getInstance().build("/main/LoginActivity").navigation()
                finish()

            }

        }
    }

    fun gotoOthers() {
        //新增功能引导页
        //只在第一次去引导页面，其他重开走正常流程
        val isFirst = SPUtils.getInstance().getString("IsUserFirstIn", "no")
        //只有当用于第一次安装APP时，显示引导页
        if (isFirst == "no") {
            // A missing key reads as the default "no", so a fresh install opens the guide once and
            // stores "yes". Later taps go to startActiivty instead.
            SPUtils.getInstance().put("IsUserFirstIn", "yes")
            startActivity(Intent(this, GuideActivity().javaClass))
            finish()
        } else {
            startActiivty()
        }

    }

    fun startActiivty() {
        //判断当前账号是否已过期，已过期跳转到登录页
        //未过期跳转到主页
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("account")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            // Reached only when both account and token are non-empty; otherwise the outer else
            // runs.
            val expireTime = SPUtils.getInstance().getString("expireTime")
            // An empty or malformed expireTime yields 0, so left is negative and the session
            // counts as expired.
            val time = transToTimeStamp(expireTime)
            val instance = Calendar.getInstance()
            val timeInMillis = instance.timeInMillis
            val left = time - timeInMillis
            if (left > 0) { //尚未过期
                // The token refresh and the H5 token request happen only on the unexpired path,
                // just before the main activity opens.
                BindDevice.refreshToken()//每次进入APP更新一下token
                //获取web后台APP环境配置token
                RequestHtmlData.getH5Token(0)
                //跳转到首页
                startActivity(Intent(this, com.dravevel.resource.resource.investigation.newjava.MainActivity().javaClass))
                finish()

            } else { //已过期
                // The subject is a fixed literal, so only a branch listing that same literal can
                // match. None here does, so the else branch opens SplashBannerActivity.
                when ("44254") {
                    "57462", "53919" -> {
                        //解绑设备
                        try {
                            BindDevice.getOATokenToRemoveBind()
                        } catch (e: Exception) {

                        }
                        startActivity(Intent(this, LoginActivity().javaClass))
                        finish()
                    }
                    "55978" -> {
                        startActivity(Intent(this, LoginActivity().javaClass))
                        finish()
                    }
                    "41452" -> {
                        startActivity(Intent(this, NewSplashActivity().javaClass))
                        finish()
                    }
                    else -> {
                        startActivity(Intent(this, SplashBannerActivity().javaClass))
                        finish()
                    }
                }
            }
        } else {
            // The first branch lists the same literal as the subject, so without a valid session
            // this path opens LoginActivity.
            when ("44254") {
                "57462", "55978", "53919", "44254" -> {
                    startActivity(Intent(this, LoginActivity().javaClass))
                    finish()
                }
                "41452" -> {
                    startActivity(Intent(this, NewSplashActivity().javaClass))
                    finish()
                }
                else -> {
                    startActivity(Intent(this, SplashBannerActivity().javaClass))
                    finish()
                }

            }
        }
    }

    /**
     * Can run more than once: from the 800 ms delay and again on each privacy-agreement event.
     * Every run replaces mHander and may start the next screen again.
     */
    fun initDataView() {

        //计时
        mHander = Handler(Handler.Callback { msg ->
            when (msg.what) {
                1 -> {
                }
            }
            false
        })
        isRound = true
        // Tapping the bar goes through gotoOthers, which adds the first-run guide check that the
        // automatic path skips.
        findViewById<RoundProgressBar>(R.id.roundProgressBar).setOnClickListener {
            isRound = false
            gotoOthers()
        }

        val s = Build.MODEL

        // Neither listed label equals the subject, so startActiivty runs at once rather than after
        // the 1000 ms delay.
        when ("44254") {
                "41452", "55978" -> {
                    Handler().postDelayed({
                        startActiivty()
                    }, 1000)
            }
            else -> {
                startActiivty()
            }
        }


    }

    /**
     * 将时间字符串转换为时间戳
     */
    fun transToTimeStamp(date: String): Long {
        // An expireTime that doesn't match the pattern parses to null and counts as expired (0).
        val parsed: Date
        //设定转换的时间格式
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        //将字符串转换为时间戳
        parsed = format.parse(date, ParsePosition(0)) ?: return 0
        // Milliseconds since the epoch, read in the device's default time zone, on the same scale
        // as the Calendar timeInMillis the callers subtract.
        return parsed.time
    }


    override fun onPause() {
        super.onPause()
        isRound = false;
    }

    override fun onResume() {
        super.onResume()
        isRound = true;
        mHander.sendEmptyMessageDelayed(1, 50)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 同意隐私协议
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun agreePrivate(event: AgreePrivateEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, so initDataView can reach views
        // and create Handlers there.
        initDataView()
    }


}
