/*
 * Encodes bytes as one Base64 line with no line breaks.
 */
package com.dravevel.resource.resource.investigation.utils

import android.util.Base64

object EncodeUtils {

    /**
     * Base64编码（不换行）
     */
    fun base64Encode2String(input: ByteArray): String {
        return Base64.encodeToString(input, Base64.NO_WRAP)
    }
}
