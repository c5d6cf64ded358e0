/*
 * A started service that downloads one APK per start. onStartCommand reads the file name and the
 * address from the Intent and enqueues an OkHttp GET. The callback streams the body to a file on
 * external storage and then stops the service for that start id. Toasts are posted to the main
 * thread because the callbacks run on OkHttp's thread.
 */
package com.dravevel.baselib.version.service

import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 下载新版本安装包：extras app_name（文件名）、updatepath（下载地址），保存到 <外部存储>/download/<app_name>.apk
 */
class UpdateService : Service() {

    /**
     * Bound to the main looper, so the toasts run on the main thread whichever thread calls
     * showToast.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Falls back to "update", giving update.apk, when no app_name is supplied.
        val appName = intent?.getStringExtra("app_name") ?: "update"
        val updatePath = intent?.getStringExtra("updatepath")
        // With no address there is nothing to download, so the service stops for this start id at
        // once.
        if (updatePath.isNullOrEmpty()) {
            stopSelf(startId)
            // START_NOT_STICKY: if the process is killed, the system doesn't recreate the service
            // with a null intent.
            return START_NOT_STICKY
        }
        val file = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "download", "$appName.apk")
        showToast("开始下载")
        OkHttpClient().newCall(Request.Builder().url(updatePath).get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e("下载失败 $e")
                showToast("下载失败")
                stopSelf(startId)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // Creates the download folder when it doesn't exist yet, so FileOutputStream
                    // can open the file.
                    if (!file.parentFile!!.exists()) file.parentFile!!.mkdirs()
                    response.body()!!.byteStream().use { input ->
                        FileOutputStream(file).use { output -> input.copyTo(output) }
                    }
                    showToast("下载完成：" + file.absolutePath)
                } catch (e: Exception) {
                    Timber.e("下载失败 $e")
                    showToast("下载失败")
                }
                // stopSelf(startId) stops the service only if no newer start is pending, so an
                // earlier download finishing can't stop a later one.
                stopSelf(startId)
            }
        })
        return START_NOT_STICKY
    }

    private fun showToast(msg: String) {
        mainHandler.post { Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show() }
    }
}
