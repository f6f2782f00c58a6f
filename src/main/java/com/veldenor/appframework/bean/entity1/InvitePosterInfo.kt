/*
 * Immutable holder of the qrcode, url and invite_code strings, compared by value as a data class.
 */
package com.veldenor.appframework.bean.entity1

data class InvitePosterInfo(
    val qrcode: String,
    val url: String,
    val invite_code: String,
)
