/*
 * Serializable value holding download, version and content as plain strings; nothing here compares
 * or parses versions.
 */
package com.veldenor.appframework.bean.entity

import java.io.Serializable

data class Version(
    val download: String,
    val version: String,
    val content: String
):Serializable
