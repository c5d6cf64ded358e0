/*
 * Wraps a no-argument action; each execute call runs it once.
 */
package com.dravevel.provider.rxCommand

/**
 * 供数据绑定使用的点击命令
 */
class ReplyCommand(private val action: () -> Unit) {

    fun execute() {
        action()
    }
}
