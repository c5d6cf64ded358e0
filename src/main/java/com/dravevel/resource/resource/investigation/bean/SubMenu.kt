/*
 * Holds one entry's fields as an immutable value whose data-class equality and copy cover every
 * constructor field.
 */
package com.dravevel.resource.resource.investigation.bean

/**
 * Fields typed Any accept any value, so callers must check their types before use.
 */
data class SubMenu(
    val backgroundColor: String,
    val backgroundImg: String,
    val code: String,
    val description: String,
    val icon: String,
    val icon2: String,
    val id: Long,
    val kids: Any,
    val level: Any,
    val link: String,
    val linkType: Any,
    val name: String,
    val op: Any,
    val opName: Any,
    val open: Boolean,
    val operates: Any,
    val pid: Any,
    val sort: Int,
    val status: Any,
    val subMenus: Any,
    val tag: Int,
    val tokenUrl: String,
    val type: Any,
    val url: Any,
    val notDealWorkNum: String
)
