/*
 * Holds one bottle post: author fields, text, image list, counters and anonymity flag.
 */
package com.veldenor.appframework.bean.entity

/**
 * Only like_count and is_like are var, so a like toggle can edit an entry in place; both still
 * count in equals and hashCode.
 */
data class BottleListData(
    val avatar: String,
    val bottle_id: Int,
    val comment_count: Int,
    val content: String,
    val images: List<String>,
    val is_anonymous: Boolean,
    var like_count: Int,
    val nickname: String,
    val anonymous_nickname: String,
    val phone: String,
    val post_time: String,
    val uid: Int,
    val unread_count: Int,
    var is_like: Boolean,
)
