/*
 * Immutable record of name, no, add_time, result and open_time, all strings.
 */
package com.veldenor.appframework.bean.entity4

data class SyntheticRecordInfo(
    val name: String,
    val no: String,
    val add_time: String,
    val result: String,
    val open_time: String
)
