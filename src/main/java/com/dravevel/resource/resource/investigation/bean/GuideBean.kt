/*
 * Pairs a code, message and responseTime with a list of MyGudie entries in datas.
 */
package com.dravevel.resource.resource.investigation.bean

data class GuideBean(
    val code: Int,
    val datas: List<MyGudie>,
    val message: String,
    val responseTime: Long
)
