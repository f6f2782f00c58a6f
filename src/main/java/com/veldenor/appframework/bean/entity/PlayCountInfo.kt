/*
 * Immutable holder of a Long time with two Int counts, task_count and num; it implements
 * java.io.Serializable.
 */
package com.veldenor.appframework.bean.entity

import java.io.Serializable

data class PlayCountInfo (
    val time: Long,
    val task_count: Int,
    val num: Int,
): Serializable
