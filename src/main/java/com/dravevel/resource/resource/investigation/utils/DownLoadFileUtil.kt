/*
 * Prefetches an image into Glide's disk cache on a new thread and reports success on that same
 * thread.
 */
package com.dravevel.resource.resource.investigation.utils

import com.bumptech.glide.Glide
import com.dravevel.baselib.base.BaseApplication
import timber.log.Timber

object DownLoadFileUtil {

    /**
     * 下载网络图片到Glide磁盘缓存，成功后回调（在子线程）
     */
    fun downNetworkImage(url: String, listener: DownImageListener) {
        Thread(Runnable {
            try {
                // submit().get() blocks this thread until the download ends; on failure the error
                // is only logged and the listener is never called.
                Glide.with(BaseApplication.context).downloadOnly().load(url).submit().get()
                listener.onDownLoadImageSuccess()
            } catch (e: Exception) {
                Timber.e("图片下载失败=>" + e.toString())
            }
        }).start()
    }

    interface DownImageListener {
        fun onDownLoadImageSuccess()
    }
}
