/*
 * Appends text segments, each optionally styled through a DslSpanBuilder receiver block.
 */
package com.veldenor.appframework.util.span

interface  DslSpannableStringBuilder {

    fun addText(text: String, method: (DslSpanBuilder.() -> Unit)? = null)

}
