package com.dravevel.resource.resource.investigation.bean

/**
 * EventBus event asking for the OA token to be refreshed.
 */
data class OaRefreshEvent(val isRefresh: Boolean)
