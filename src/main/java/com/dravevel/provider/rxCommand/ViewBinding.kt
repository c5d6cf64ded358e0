/*
 * Turns a view's clicks into command runs; throttled clicks with a null command do nothing.
 */
package com.dravevel.provider.rxCommand

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * 点击执行命令，1 秒内的重复点击只算一次
 */
fun clickCommand(view: View, command: ReplyCommand?) {
    RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe {
        command?.execute()
    }
}
