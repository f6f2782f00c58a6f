/*
 * Holds one money log record, with every field kept as a string.
 */
package com.veldenor.appframework.bean.entity1

data class MoneyLogInfo(
    val add_time: String,
    val id: String,
    val money_type: String,
    val number: String,
    val remark: String,
    val status: String,
    val type: String
)
