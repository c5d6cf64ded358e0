/*
 * Checks for a newer app version and offers to install it. checkUpdate builds a GET with the app
 * id and the current versionName, and OkHttp runs it on its own thread. When the JSON reply
 * reports an update, the code switches to the UI thread, hands the download address to the
 * listener and shows the dialog. Confirming the dialog starts UpdateService with a file name and
 * the address, or asks for storage permission first.
 */
package com.dravevel.baselib.version

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dravevel.baselib.version.service.UpdateService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

/**
 * 版本检查：把当前 versionName 与 appId 发给版本服务器
 * （GET url?appId=..&version=..，返回 {"code":0,"data":{"update":true,"version":"..","downUrl":"..","content":".."}}），
 * 有新版本时把下载地址交给 onGet，并弹出更新提示；force 为 true 时提示框不能取消。
 * 确认更新后有存储权限就启动 UpdateService，否则以请求码 1003 申请权限，由页面在授权后启动下载。
 */
object VersionCheck {

    /**
     * Receives the downUrl of an available update on the UI thread. It is called before the dialog
     * appears, so it also runs when the user then declines.
     */
    interface onDownUrlGet {
        fun onGet(downUrl: String?)
    }

    fun checkUpdate(activity: Activity, url: String, appId: String, force: Boolean, listener: onDownUrlGet) {
        // versionName can be null in the package info; "" is sent in that case so the query still
        // builds.
        val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        // HttpUrl.parse returns null for a malformed url, and the !! then throws on the caller's
        // thread before any request is made.
        val httpUrl = HttpUrl.parse(url)!!.newBuilder()
            .addQueryParameter("appId", appId)
            .addQueryParameter("version", versionName)
            .build()
        val request = Request.Builder().url(httpUrl).get().build()
        // enqueue runs the call on OkHttp's thread, so both callbacks below run off the main
        // thread.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e("版本检查失败 $e")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A missing body, invalid JSON or a missing "data" object throws into the
                    // catch below, so such replies are only logged.
                    val json = JSONObject(response.body()!!.string())
                    // A reply without code defaults to -1 and is ignored, like any other nonzero
                    // code.
                    if (json.optInt("code", -1) != 0) {
                        return
                    }
                    val data = json.getJSONObject("data")
                    // optBoolean gives false when "update" is absent, so no dialog is shown.
                    if (!data.optBoolean("update")) {
                        return
                    }
                    // optString returns "" when downUrl is absent, and that value is still passed
                    // on.
                    val downUrl = data.optString("downUrl")
                    // The listener and the dialog need the UI thread, hence the switch away from
                    // the OkHttp thread.
                    activity.runOnUiThread {
                        listener.onGet(downUrl)
                        showUpdateDialog(activity, data.optString("version"), data.optString("content"), downUrl, force)
                    }
                } catch (e: Exception) {
                    Timber.e("版本检查异常 $e")
                }
            }
        })
    }

    private fun showUpdateDialog(activity: Activity, version: String, content: String, downUrl: String, force: Boolean) {
        // The reply can arrive after the page has started closing; in that case the dialog is
        // skipped.
        if (activity.isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本 $version")
            .setMessage(content)
            .setCancelable(!force)
            .setPositiveButton("立即更新") { dialog, _ ->
                dialog.dismiss()
                download(activity, downUrl)
            }
        // A forced update gets no negative button and can't be cancelled, so only the update
        // button closes it.
        if (!force) {
            builder.setNegativeButton("以后再说") { dialog, _ -> dialog.dismiss() }
        }
        builder.show()
    }

    private fun download(activity: Activity, downUrl: String) {
        // Permission is checked at click time. Without it nothing is downloaded here, and the page
        // has to start the download from its result for request code 1003.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(activity, UpdateService::class.java)
            // The app's label becomes the file name that UpdateService saves under.
            intent.putExtra("app_name", activity.applicationInfo.loadLabel(activity.packageManager).toString())
            intent.putExtra("updatepath", downUrl)
            activity.startService(intent)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1003)
        }
    }
}
