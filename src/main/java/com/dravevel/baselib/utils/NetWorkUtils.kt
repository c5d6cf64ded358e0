package com.dravevel.baselib.utils

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtils {

    /**
     * 当前是否有可用网络
     */
    fun isNetWorkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // With no active network the info is null, and the result is false.
        return info != null && info.isConnected
    }
}
