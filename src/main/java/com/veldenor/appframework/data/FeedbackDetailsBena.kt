package com.veldenor.appframework.data

/**
 * Define FeedbackDetailsBena
 */
data class FeedbackDetailsBena(
    val list: List<FeedbackDetailsBenaItem>
)
