/*
 * Groups three nullable lists with three string amounts, so callers must check each list for null.
 */
package com.veldenor.appframework.bean.entity

data class HomeIndexInfo(
        val banner: List<HomeBannerInfo>?,
        val notic: List<HomeBannerInfo>?,
        val list: List<HomeBallInfo>?,
        val money: String,
        val total_income: String,
        val today_income: String
)
