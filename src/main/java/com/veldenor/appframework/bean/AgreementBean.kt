package com.veldenor.appframework.bean

/**
 * Holds five agreement and notice texts, all declared non-null String.
 */
data class AgreementBean(
    val user_agreement: String,//用户协议
    val privacy_policy: String,//隐私条款
    val member_agreement: String, //会员协议
    val invite_gonggao: String,    //邀请协议
    val qz_gonggao: String   //交易公告
)
