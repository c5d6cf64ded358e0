/*
 * Formats a millisecond timestamp string; input that is not a number makes toLong throw
 * NumberFormatException.
 */
package com.dravevel.provider.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /**
     * 毫秒时间戳转 "MM月dd日 HH:mm"
     */
    fun timeString3MD(time: String): String {
        return SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(Date(time.toLong()))
    }
}
