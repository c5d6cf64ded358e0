package com.dravevel.provider.network.investigation.bean

/**
 * 资源管理类型菜单的条目（item_main_menu 显示 name）
 */
data class MenuBean(
    val name: String?
)
