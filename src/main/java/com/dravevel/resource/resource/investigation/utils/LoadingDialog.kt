/*
 * A dialog showing only a spinner on a transparent window that back presses and outside taps
 * cannot close.
 */
package com.dravevel.resource.resource.investigation.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * 加载中提示框
 */
class LoadingDialog(context: Context) : Dialog(context) {

    init {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
