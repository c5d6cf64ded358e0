package com.dravevel.provider.bean

/**
 * 活动中当前用户的资源状态
 */
class UserResourceStatus
