/*
 * Configures the app at startup by overriding the base application's hooks: it sets the server
 * URLs, site code, title bar resources and login route, starts ARouter, then in initOther builds
 * the image loader with an unbounded disk cache and picks an SDK setup path from a stored consent
 * flag. The consent path, initNormalSdk, starts the X5 web core and records whether its view
 * loaded; the other path, initPreSdk, does nothing. The instance is exposed through appcontext
 * once onCreate has run.
 */
package com.dravevel.resource.resource.investigation.base

import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.config.Config
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.utils.BindDevice
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.utils.StorageUtils
import com.tencent.smtt.sdk.QbSdk
import okhttp3.OkHttpClient

class MyApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Assigned only after super.onCreate returns; reading the lateinit appcontext before this
        // point throws.
        appcontext = this
    }

    override fun initRetrofit() {
        BaseApplication.electronicUrl = "http://api-test.example/culturalcloud/1.0/"
        BaseApplication.baseUrl = "http://portal.example/"
        BaseApplication.siteCode = "site402316"
        var okHttpClient = OkHttpClient()
        okHttpClient.dispatcher().maxRequestsPerHost = 100
    }

    override fun initTitleBar() {
        Config.theme = R.string.theme_dark
        Config.titleBarTextColor = R.color.txt_black
        Config.titleBarBackImg = R.mipmap.provider_return_back
        BaseApplication.loginPath = "/main/LoginActivity"
    }

    override fun initARouter() {
        ARouter.init(this)
    }


    override fun initTimber() {

    }

    companion object {
        lateinit var appcontext: MyApplication
    }

    override fun initOther() {
        super.initOther()
        // 初始化缓存
        val cacheDir = StorageUtils.getOwnCacheDirectory(applicationContext, "DaQi/Img")
        val config = ImageLoaderConfiguration.Builder(this)
                .discCache(UnlimitedDiscCache(cacheDir)).build()
        ImageLoader.getInstance().init(config)
        // With no stored value the flag reads false, so a first launch takes initPreSdk.
        if (SPUtils.getInstance().getBoolean("agree_private", false)) {
            initNormalSdk()
        } else {
            initPreSdk()
        }
    }

    fun initNormalSdk() {
        var cb = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(loaded: Boolean) {
                // Stored as the string "true" or "false", not as a boolean.
                SPUtils.getInstance().put("isTBSLoaded", ""+loaded)
            }

            override fun onCoreInitFinished() {

            }
        }
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(applicationContext, cb)

        // 仅特定应用编号需要推送初始化并绑定设备
        if ("44254" == "57462" || "44254" == "53919") {
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this)
            try {
                BindDevice.getOATokenToBindDevice()
            } catch (e: Exception) {
            }
        }
    }

    fun initPreSdk() {

    }


}
