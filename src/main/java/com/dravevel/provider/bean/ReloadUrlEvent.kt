package com.dravevel.provider.bean

/**
 * 通知网页刷新数据
 */
class ReloadUrlEvent
