/*
 * Holds one activity record as read-only values. Most fields are strings, latitude, longitude and
 * money are Double, and userResourceStatus is a UserResourceStatus object.
 */
package com.dravevel.provider.bean

/**
 * Every property is a non-null val with no default, so each one must be passed when constructing.
 * As a data class, its equals, hashCode, toString and copy cover all of them, including
 * userResourceStatus.
 */
data class ActivityBean(
    val activityStatus: String,
    val address: String,
    val classifyId: String,
    val classifyName: String,
    val faithAuditStatus: String,
    val faithAuditValue: String,
    val faithUseStatus: String,
    val faithUseValue: String,
    val id: String,
    val images: String,
    val integral: String,
    val jumpName: String,
    val jumpType: String,
    val jumpUrl: String,
    val latitude: Double,
    val longitude: Double,
    val method: String,
    val money: Double,
    val name: String,
    val orgId: String,
    val recommendChannelHomePage: String,
    val recommendHomePage: String,
    val recruitedCount: String,
    val region: String,
    val regionName: String,
    val resourceCount: String,
    val resourceId: String,
    val resourceNameStr: String,
    val signEndTime: String,
    val signStartTime: String,
    val siteId: String,
    val sort: String,
    val status: String,
    val stock: String,
    val tag: String,
    val tagNames: String,
    val top: String,
    val totalStock: String,
    val type: String,
    val useEndTime: String,
    val useStartTime: String,
    val userResourceStatus: UserResourceStatus
)
