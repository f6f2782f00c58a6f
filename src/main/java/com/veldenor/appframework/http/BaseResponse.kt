/*
 * Generic API response envelope whose isSuccess holds only when code is exactly 20000.
 */
package com.veldenor.appframework.http

data class BaseResponse<out O : Any?>(
    val code: Int,
    val msg: String,
    val data: O,
) {
    val isSuccess get() = code == 20000
}
