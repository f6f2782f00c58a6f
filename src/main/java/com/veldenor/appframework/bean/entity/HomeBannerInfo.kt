/*
 * Value holder in which only content may be null.
 */
package com.veldenor.appframework.bean.entity

data class HomeBannerInfo(
        val content: String?,
        val id: String,
        val pic: String,
        val title: String
)
