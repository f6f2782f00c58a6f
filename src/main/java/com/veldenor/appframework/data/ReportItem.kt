/*
 * Pairs a name with a select flag that cannot be changed after construction and defaults to false.
 */
package com.veldenor.appframework.data

data class ReportItem(
    val name: String ,
    val select: Boolean = false
)
