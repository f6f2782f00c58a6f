/*
 * Immutable record of a synthetic ball in which every field, including price, percent and counts,
 * is a String, so callers must convert before doing arithmetic.
 */
package com.veldenor.appframework.bean.entity4

data class SyntheticBallInfo(
    val day: String,
    val id: String,
    val name: String,
    val no: String,
    val percent: String,
    val pic: String,
    val price: String,
    val task_count: String,
    val remain:String,
    val grouped:String

)
