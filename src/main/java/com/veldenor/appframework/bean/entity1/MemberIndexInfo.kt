package com.veldenor.appframework.bean.entity1

//我的首页
data class MemberIndexInfo(
    val address: String?,
    val avatar: String,
    val email: String,
    val id: String,
    val invite_code: String,
    val logins: String,
    val money: String,
    val money1: String,
    val money2: String,
    val money3: String,
    val nick_name: String?,
    val parent_id: String,
    val parent_tree: String,
    val private_key: String?,
    val status: String,
    val token: String,
    val rate: String,
    val today_destroy: String,
    val total_destroy: String
)
