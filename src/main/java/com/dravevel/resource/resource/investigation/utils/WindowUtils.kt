/*
 * Shows two plain AlertDialogs and reports the user's choice to WindowBack as an int. The dialog
 * is dismissed before the callback runs.
 */
package com.dravevel.resource.resource.investigation.utils

import android.app.Activity
import android.app.AlertDialog

object WindowUtils {

    /**
     * 拨打电话选择框：0 呼叫，1 取消
     */
    fun myDialog2(activity: Activity, phone: String, windowBack: WindowBack) {
        // Cancelling with back or an outside tap closes the dialog without calling windowBack.
        AlertDialog.Builder(activity)
                .setTitle(phone)
                .setItems(arrayOf("呼叫", "取消")) { dialog, which ->
                    dialog.dismiss()
                    // which is the item index, so tapping 呼叫 passes 0 and tapping 取消 passes 1.
                    windowBack.windowBack(which)
                }
                .show()
    }

    /**
     * 温馨提示框：0 确定，1 取消
     */
    fun kindlyReminderWindow(activity: Activity?, title: String, message: String, windowBack: WindowBack) {
        // With a null activity nothing is shown and windowBack is never called.
        if (activity == null) return
        AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定") { dialog, _ ->
                    dialog.dismiss()
                    windowBack.windowBack(0)
                }
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                    windowBack.windowBack(1)
                }
                .show()
    }

    interface WindowBack {
        fun windowBack(flag: Int)
    }
}
