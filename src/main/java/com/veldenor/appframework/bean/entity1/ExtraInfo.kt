/*
 * Immutable holder of fee, money and receipt, each kept as an unparsed string, with data class
 * equality.
 */
package com.veldenor.appframework.bean.entity1

data class ExtraInfo(
    val fee: String,
    val money: String,
    val receipt: String,
)
