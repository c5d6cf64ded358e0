package com.dravevel.provider.bean

/**
 * 通知页面显示加载框
 */
class UndateLoadingEvent
