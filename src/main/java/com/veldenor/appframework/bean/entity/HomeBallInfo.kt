/*
 * Value holder whose fields, numeric-looking ones included, are all strings and need parsing.
 */
package com.veldenor.appframework.bean.entity

data class HomeBallInfo(
        val day: String,
        val id: String,
        val name: String,
        val no: String,
        val percent: String,
        val pic: String,
        val price: String,
        val task_count: String
)
