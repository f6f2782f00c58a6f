/*
 * Immutable record of num, money, add_time and end_time, all kept as strings, so nothing here
 * parses numbers or times.
 */
package com.veldenor.appframework.bean.entity

data class PlayCountRecordInfo (
    val num: String,
    val money: String,
    val add_time: String,
    val end_time: String,

)
