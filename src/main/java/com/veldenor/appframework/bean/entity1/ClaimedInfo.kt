/*
 * Immutable record of add_time, price, remark and money_type, all strings, so price is never
 * parsed here.
 */
package com.veldenor.appframework.bean.entity1

data class ClaimedInfo (
    val add_time: String,
    val price: String,
    val remark: String,
    val money_type: String,
)
