/*
 * Holds one app-wide constant, the address of the privacy policy page.
 */
package com.dravevel.android

object ProjectConfig {

    /**
     * 隐私政策页面
     */
    const val PRIVATER_PATH = "http://portal.example/privacy.html"
}
