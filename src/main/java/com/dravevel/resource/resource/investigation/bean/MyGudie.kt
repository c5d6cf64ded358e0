/*
 * Pairs an img string with a url string as an immutable value.
 */
package com.dravevel.resource.resource.investigation.bean

data class MyGudie(
    val img: String,
    val url: String
)
