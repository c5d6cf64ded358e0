/*
 * A modal loading dialog that shows only a spinner. create builds it with no title, a transparent
 * window background and no dismissal on outside touch. showLoading and hideLoading show and
 * dismiss it.
 */
package com.dravevel.baselib.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * 加载中对话框
 */
class ProgressLoading private constructor(context: Context) : Dialog(context) {

    fun showLoading() {
        show()
    }

    fun hideLoading() {
        dismiss()
    }

    companion object {
        fun create(context: Context): ProgressLoading {
            val loading = ProgressLoading(context)
            // Must come before setContentView, because the framework rejects window features
            // requested after content is set.
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
            loading.setContentView(ProgressBar(context))
            loading.setCanceledOnTouchOutside(false)
            loading.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return loading
        }
    }
}
