/*
 * Immutable data record combining author details, text, images, counts and a Position, with no
 * nullable property.
 */
package com.veldenor.appframework.bean.entity

/**
 * Elements of comments are typed Any, so readers must cast them before use.
 */
data class BottleData(
        val anonymous: Boolean,
        val avatar: String,
        val city: String,
        val comment_count: Int,
        val comments: List<Any>,
        val content: String,
        val id: Int,
        val image: String,
        val image_list: List<String>,
        val is_like: Boolean,
        val like_count: Int,
        val nickname: String,
        val phone: String,
        val position: Position,
        val post_time: String,
        val user_id: Int
)
