/*
 * Holds the user-info reply's data: an optional user whose nine fields are all nullable strings,
 * so any key may be missing.
 */
package com.dravevel.provider.network.investigation.bean

/**
 * 用户信息接口的 data
 */
data class UserRoleBean(
    val user: User?
) {
    data class User(
        val id: String?,
        val name: String?,
        val account: String?,
        val gender: String?,
        val phone: String?,
        val idNo: String?,
        val resourceCode: String?,
        val userTypeCode: String?,
        val email: String?
    )
}
