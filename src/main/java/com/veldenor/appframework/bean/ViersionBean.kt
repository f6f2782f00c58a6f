/*
 * Immutable record describing one app version, with creation, update and deletion timestamps,
 * platform, status flag and url.
 */
package com.veldenor.appframework.bean

/**
 * DeletedAt is typed Any, so it accepts any non-null value.
 */
data class ViersionBean(
    val CreatedAt: String,
    val DeletedAt: Any,
    val ID: Int,
    val UpdatedAt: String,
    val build_version: String,
    val content: String,
    val platform: String,
    val status: Boolean,
    val url: String,
    val version: String
)
