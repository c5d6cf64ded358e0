package com.dravevel.resource.resource.investigation.bean

/**
 * Login/refresh reply data; accessToken.exp is "yyyy-MM-dd HH:mm:ss".
 */
data class TokenBean(
    val accessToken: AccessToken,
    val refreshToken: RefreshToken
) {
    /**
     * exp is text, not epoch millis. Parse it before comparing times.
     */
    data class AccessToken(
        val token: String,
        val exp: String
    )

    data class RefreshToken(
        val token: String
    )
}
