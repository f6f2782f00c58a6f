/*
 * Immutable, Serializable article record in which only content may be null.
 */
package com.veldenor.appframework.bean.entity

import java.io.Serializable

data class ArticleInfo(val add_time: String, val clicks: String, val id: String, val title: String, val link: String, val content: String?) : Serializable
