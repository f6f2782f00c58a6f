/*
 * Immutable holder for one ball entry, with every field, even counts, prices and percentages, kept
 * as text.
 */
package com.veldenor.appframework.bean.entity3

data class PackBallInfo(
    val day: String,
    val id: String,
    val name: String,
    val no: String,
    val num: String,
    val percent: String,
    val pic: String,
    val status: String,
    val task_count: String,
    val total: String,
    val price: String
)
