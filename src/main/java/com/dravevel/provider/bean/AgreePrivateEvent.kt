package com.dravevel.provider.bean

/**
 * 用户已同意隐私协议
 */
class AgreePrivateEvent
