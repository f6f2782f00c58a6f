/*
 * Immutable record of order fields, all kept as strings, including a signature.
 */
package com.veldenor.appframework.bean

data class OrderCreateBean(
    val order_str: String,
    val appid: String,
    val partner_id: String,
    val nonce_str: String,
    val timestamp: String,
    val sign: String
)
