/*
 * Pairs a bottle id and its content with a showContent flag.
 */
package com.veldenor.appframework.bean.entity

data class BottleList(
    val bottle_id: Int,
    val content: String,
    val showContent: Boolean
)
