/*
 * Sell details for a ball; only min_price is numeric, while count and fee stay text.
 */
package com.veldenor.appframework.bean.entity3

data class PackBallSellInfo(
    val num: String,
    val min_price: Float,
    val fee: String
)
