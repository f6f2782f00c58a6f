/*
 * Holds a list of follow entries with a total count, where each nested item carries one user's
 * profile fields, such as age, city and nickname.
 */
package com.veldenor.appframework.data

data class MyFllowList(
    val list: List<FllowItem>,
    val total: Int
){
    data class FllowItem(
        val active_time: String,
        val age: Int,
        val avatar: String,
        val city: String,
        val height: Int,
        val hx_user_name: String,
        val im: Int,
        val nickname: String,
        val sign: String,
        val uid: Int,
        val weight: Int
    )
}
