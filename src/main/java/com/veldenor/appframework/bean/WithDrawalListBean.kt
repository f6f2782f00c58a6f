/*
 * Immutable record of one withdrawal entry, holding the account, id, whole-number rmb amount,
 * status text and time.
 */
package com.veldenor.appframework.bean

data class WithDrawalListBean(
    val account: String,
    val id: Int,
    val rmb: Int,
    val status: String,
    val time: String
)
