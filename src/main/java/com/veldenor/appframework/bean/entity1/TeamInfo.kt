/*
 * Holds team data; list and percents may be null.
 */
package com.veldenor.appframework.bean.entity1

data class TeamInfo(
    val list: List<TeamRecommend>?,
    val percents: List<String>?,
    val recommend: String,
    val reward: String,
    val total: String
)
