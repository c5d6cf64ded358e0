package com.dravevel.baselib.config

/**
 * 标题栏配置，由应用在 initTitleBar 中设置（资源 id）
 */
object Config {
    /**
     * 0 means unset; TitleBarActivity then keeps the default text colour and back image.
     */
    var theme = 0
    var titleBarTextColor = 0
    var titleBarBackImg = 0
}
