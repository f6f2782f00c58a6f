/*
 * Holds recharge details: a deposit address, QR code and memo.
 */
package com.veldenor.appframework.bean.entity1

data class RechargeInfo(
    val address: String,
    val qrcode: String,
    val memo: String
)
