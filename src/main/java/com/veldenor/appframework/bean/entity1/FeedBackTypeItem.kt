/*
 * Serializable feedback type entry; clazz, typeColor and typeBackground are plain Int values held
 * alongside the type and content strings.
 */
package com.veldenor.appframework.bean.entity1

import java.io.Serializable

data class FeedBackTypeItem(
    val clazz: Int,
    val type: String,
    val content: String,
    val typeColor: Int,
    val typeBackground: Int,
): Serializable
