/*
 * Immutable notice record; unlike Guess, its times are Ints, it is not Serializable, and result is
 * typed Any, so readers must cast it.
 */
package com.veldenor.appframework.bean.entity4

data class Notice(
    val add_time: Int,
    val guess_number: String,
    val id: Int,
    val is_notify: Int,
    val level: Int,
    val member_id: Int,
    val open_time: Int,
    val pay_amount: String,
    val result: Any,
    val status: Int
)
