package com.veldenor.appframework.data

/**
 * Define FeedbackQasBena
 */
data class FeedbackQasBena(
    val list: List<FeedbackQasBenaItem>
)
