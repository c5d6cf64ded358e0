package com.dravevel.provider.bean

/**
 * 启动页 banner：图片地址与点击跳转地址（可为空）
 */
data class BannerImgBean(
    val img: String,
    val url: String?
)
