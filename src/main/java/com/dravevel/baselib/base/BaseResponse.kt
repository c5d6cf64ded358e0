package com.dravevel.baselib.base

/**
 * 接口统一返回格式，code 为 0 表示成功；单个对象放在 data，列表放在 datas
 */
data class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val data: T?,
    val datas: List<T>?
)
