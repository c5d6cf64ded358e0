package com.dravevel.provider.bean

/**
 * 通知页面检查版本更新
 */
class UndateVersionEvent
