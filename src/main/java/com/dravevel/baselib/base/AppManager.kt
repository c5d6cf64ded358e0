/*
 * Tracks live Activities in creation order. As the registered lifecycle callbacks, it adds each
 * Activity when it is created and removes it when it is destroyed, so the last entry is the newest
 * one still alive. exitApp finishes every tracked Activity. One lazily created instance is shared
 * through getInstance.
 */
package com.dravevel.baselib.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Activity 栈管理，由 BaseApplication 注册为生命周期回调，记录应用内所有 Activity
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {

    private val activityStack = mutableListOf<Activity>()

    /**
     * 当前（最后创建且未销毁的）Activity
     */
    fun currentActivity(): Activity? = activityStack.lastOrNull()

    /**
     * 结束调用时已存在的全部 Activity；进程不退出，调用前刚启动的页面（如登录页）随后照常创建
     */
    fun exitApp(context: Context) {
        // Loops over a copy so the removals that onActivityDestroyed makes later can't disturb the
        // loop. Those removals then find nothing left to remove.
        val activities = activityStack.toList()
        activityStack.clear()
        for (activity in activities) {
            // Skips Activities that are already finishing, so finish isn't called on them twice.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val appManager by lazy { AppManager() }

        fun getInstance(): AppManager = appManager
    }
}
