/*
 * Holds one comment record together with its nested CommentX replies, like state and reply-paging
 * values, with a default for every field so it can be built with no arguments.
 */
package com.veldenor.appframework.bean.entity

/**
 * The var fields can change after construction, and a data class counts var fields in equals and
 * hashCode, so changing is_like or like_count also changes equality and hash.
 */
data class Comment(
        val avatar_url: String = "",
        val city: String = "",
        var comment: List<CommentX> = ArrayList(),
        var showComment:Boolean=false,
        val content: String = "",
        val id: Int = 0,
        var is_like: Boolean = false,
        var like_count: Int = 0,
        var sub_total: Int = 0,
        val moment_id: Int = 0,
        val nickname: String = "",
        val parent_id: Int = 0,
        val phone: String = "",
        val position: PositionXX = PositionXX(0.0,0.0),
        val post_time: String = "",
        val target_id: Int = 0,
        val target_nickname: String = "",
        val target_phone: String = "",
        val target_user_id: Int = 0,
        val user_id: Int = 0,
        val can_delete:Boolean = true,
        var more:Boolean = true,
        var page:Int = 1
)
