package com.veldenor.appframework.data

/**
 * Define FeedbackQasBenaItem
 */

data class FeedbackQasBenaItem(
    val question: String,
    val answer: String,
    var select: Boolean = false
)
