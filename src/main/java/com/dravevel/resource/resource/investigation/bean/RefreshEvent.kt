package com.dravevel.resource.resource.investigation.bean

/**
 * EventBus event: whether the page may be pulled to refresh.
 */
data class RefreshEvent(val canRefresh: Boolean?)
