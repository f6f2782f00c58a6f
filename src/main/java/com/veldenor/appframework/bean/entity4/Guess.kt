/*
 * Immutable record of one guess, pairing a Basketball with counts, times and amounts; times,
 * percent and pay_amount stay strings while price is a Float.
 */
package com.veldenor.appframework.bean.entity4

import java.io.Serializable

/**
 * Java serialization of a Guess also serializes basketball, so Basketball must itself be
 * Serializable.
 */
data class Guess(
    val basketball: Basketball,
    val combo_num: Int,
    val end_time: String,
    val add_time:String,
    val member_id: Int,
    val id: Int,
    val level: Int,
    val open_time: String,
    val percent: String,
    val price: Float,
    val sort: Int,
    val status: Int,
    val grouped:Int,
    val guess_number: String,
    val pay_amount: String,
    val today_join_num: Int
):Serializable
