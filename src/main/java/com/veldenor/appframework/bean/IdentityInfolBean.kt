/*
 * Immutable record pairing a user id with a target user id, plus flags.
 */
package com.veldenor.appframework.bean

data class IdentityInfolBean(
    val anonymous: Boolean,
    val is_block: Boolean,
    val target_user_id: Int,
    val type: Int,
    val user_id: Int,
    val user_nickname: String
)
