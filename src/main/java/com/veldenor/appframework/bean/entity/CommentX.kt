/*
 * Immutable value holder for one comment record, linking it to a moment, a parent and a target
 * user through integer ids plus display fields.
 */
package com.veldenor.appframework.bean.entity

/**
 * Only is_like and like_count are var, so they can change in place; equals and hashCode still
 * include them.
 */
data class CommentX(
        val avatar_url: String,
        val city: String,
        val content: String,
        val id: Int,
        var is_like: Boolean,
        var like_count: Int,
        val moment_id: Int,
        val nickname: String,
        val parent_id: Int,
        val phone: String,
        val position: PositionXX,
        val post_time: String,
        val target_id: Int,
        val target_nickname: String,
        val target_phone: String,
        val target_user_id: Int,
        val user_id: Int,
        val can_delete: Boolean
)
