/*
 * Helpers that convert dp to pixels and wrap HTML fragments into full pages.
 */
package com.dravevel.baselib.utils

import android.content.Context

object Utils {

    /**
     * dp 转 px
     */
    fun dip2px(context: Context, dpValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        // The added 0.5 rounds once the caller truncates, but the Float itself is returned; for
        // example, 10dp at density 2.0 gives 20.5.
        return dpValue * scale + 0.5f
    }

    /**
     * 把 html 片段包成完整页面，图片按屏幕宽度缩放，供 WebView.loadData 使用
     */
    fun getNewContent(htmltext: String): String {
        // The fragment goes into the body as it is, with nothing escaped.
        return "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style>img{max-width:100%;height:auto;}</style>" +
                "</head><body>" + htmltext + "</body></html>"
    }
}
