package com.dravevel.resource.resource.investigation.bean

/**
 * EventBus event posted when the splash banner closes.
 */
data class VersonBean(val isShow: Boolean)
