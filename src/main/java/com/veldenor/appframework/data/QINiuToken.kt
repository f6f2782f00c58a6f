/*
 * Wraps a single token string in a data class.
 */
package com.veldenor.appframework.data

data class QINiuToken(
    val qnToken: String
)
