/*
 * Immutable record of one invitation entry, linking user_id to the invited user's id, nickname and
 * avatar, with coin and rmb amounts.
 */
package com.veldenor.appframework.bean

data class YaoQingListBean(
    val id: Int,
    val invite_coins: Int,
    val invite_type: Int,
    val invite_user_avatar: String,
    val invite_user_id: Int,
    val invite_user_nickname: String,
    val user_id: Int,
    val rmb: Int,
    val invite_time: String
)
