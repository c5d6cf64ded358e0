/*
 * Logout and toast helpers that may be called off the main thread, since all UI work is posted to
 * the main looper.
 */
package com.dravevel.resource.resource.investigation.utils

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.utils.SPUtils

object HelpUtils {

    /**
     * 登录失效：清除登录信息并回到登录页，可在子线程调用
     */
    fun exitLogin(activity: Activity?) {
        // The stored credentials and token are overwritten with empty strings, not removed, before
        // any navigation is posted.
        SPUtils.getInstance().put("account", "")
        SPUtils.getInstance().put("pwd", "")
        SPUtils.getInstance().put("token", "")
        Handler(Looper.getMainLooper()).post {
            // 清空任务栈，登录页作为唯一页面
            ARouter.getInstance().build(BaseApplication.loginPath)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(activity)
            // When activity is null, finish is skipped, and navigation is still requested.
            activity?.finish()
        }
    }

    fun showToast(msg: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
