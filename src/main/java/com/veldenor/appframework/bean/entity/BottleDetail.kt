/*
 * Carries one bottle's full record: its text, images, comments, poster fields and like state.
 */
package com.veldenor.appframework.bean.entity

/**
 * Only is_like and like_count are var, so they can change in place on an existing instance.
 */
data class BottleDetail(
    val anonymous: Boolean,
    val anonymous_nickname: String,
    val avatar: String,
    val city: String,
    val comment_count: Int,
    val comments: List<Comment>,
    val content: String,
    val id: Int,
    val image: String,
    val image_list: List<String>,
    var is_like: Boolean,
    var like_count: Int,
    val nickname: String,
    val phone: String,
    val position: PositionXX,
    val post_time: String,
    val user_id: Int,
    val is_follow:Boolean
)
