/*
 * Pairs a type string with an enable flag and a select flag that can be changed and starts false.
 */
package com.veldenor.appframework.data

data class PlayType(
    val enable: Boolean,
    val type: String,
    var select: Boolean = false
)
