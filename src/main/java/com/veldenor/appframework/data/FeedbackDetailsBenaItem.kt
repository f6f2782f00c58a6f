/*
 * Feedback entry with content and replay text, plus mutable is_read and select flags that default
 * to false.
 */
package com.veldenor.appframework.data

data class FeedbackDetailsBenaItem(
    val id: Int,
    val content: String,
    val replay: String,
    var is_read: Boolean = false,
    var select: Boolean = false
)
