/*
 * Immutable record of one bottom menu entry: name, description, background color and image, sort
 * order, tag, nested subMenus and a notDealWorkNum count; fields typed Any take values of any type
 * without conversion.
 */
package com.dravevel.resource.resource.investigation.bean

data class BottomBean(
    val backgroundColor: String,
    val backgroundImg: String,
    val code: Any,
    val description: String,
    val icon: Any,
    val icon2: String,
    val id: Any,
    val kids: Any,
    val level: Any,
    val link: Any,
    val linkType: Any,
    val name: String,
    val op: Any,
    val opName: Any,
    val open: Boolean,
    val operates: Any,
    val pid: Any,
    val sort: Int,
    val status: Any,
    val subMenus: List<SubMenu>,
    val tag: Int,
    val tokenUrl: Any,
    val type: Any,
    val url: Any,
    val notDealWorkNum:Int
)
