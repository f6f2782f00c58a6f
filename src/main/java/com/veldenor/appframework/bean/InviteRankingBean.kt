/*
 * Immutable ranking entry for one user, with income also offered as text.
 */
package com.veldenor.appframework.bean

data class InviteRankingBean(
    val avatar: String,
    val coins: Int ,
    val invite_num: Int,
    val join_time: Int,
    val nickname: String,
    val rank: Int,
    val score: Double,
    val user_id: Int,
    val ref_income: Float
) {
    /**
     * Rounds half up with no decimals, e.g. 12.5 gives "13".
     */
    val formatIncome: String
        get() = String.format("%.0f", ref_income)
}
