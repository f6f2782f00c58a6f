package com.veldenor.appframework.util.security

/**
 * Standard Base64 without line breaks, for DESHelper.
 */
object Base64 {

    fun encode(data: ByteArray): String = android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP)

    fun decodeToBytes(data: String): ByteArray = android.util.Base64.decode(data, android.util.Base64.DEFAULT)
}
