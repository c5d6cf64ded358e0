package com.dravevel.provider.network.investigation.bean

/**
 * 资源管理类型菜单的条目
 */
class MenuBean
