/*
 * Holds one basketball item, with counts, times and group data as integers, while percent, price,
 * reward_percent and rewarded stay strings.
 */
package com.veldenor.appframework.bean.entity4

import java.io.Serializable

/**
 * Serializable lets standard Java object serialization write and read instances, and every
 * property here is an Int or String.
 */
data class Basketball(
    val day: Int,
    val group_count: Int,
    val group_id: Int,
    val group_num: Int,
    val group_time: Int,
    val grouped: Int,
    val groups: Int,
    val id: Int,
    val max_count: Int,
    val name: String,
    val num: Int,
    val percent: String,
    val pic: String,
    val price: String,
    val reward_percent: String,
    val rewarded: String,
    val sell_time: Int,
    val selled: Int,
    val status: Int,
    val remain:Int,
    val task_count: Int
) : Serializable
