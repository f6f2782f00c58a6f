/*
 * Holds the server's success code string and the codes that mean the user has to log in again.
 */
package com.veldenor.appframework.network

/**
 * description : 接口返回结果状态码
 */
object BallenResultCode {
    const val CODE_HTTP_OK = "20000"
    val LOGIN_AGAIN = listOf("-2", "-9", "20001")
}
