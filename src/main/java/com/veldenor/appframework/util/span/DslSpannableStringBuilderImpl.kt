/*
 * Builds a SpannableStringBuilder one segment at a time. Each addText call appends the text, then
 * runs the optional block on a new DslSpanBuilderImpl. It then applies that block's click,
 * underline, color and style spans to only that segment's range. lastIndex carries the end offset
 * from one call to the next, so the segment ranges chain without gaps.
 */
package com.veldenor.appframework.util.span

import android.text.Spannable
import android.text.SpannableStringBuilder

class DslSpannableStringBuilderImpl: DslSpannableStringBuilder {

    /**
     * End offset of all text appended so far; the next segment starts here.
     */
    var lastIndex: Int = 0

    private val builder: SpannableStringBuilder = SpannableStringBuilder()


    /**
     * Becomes true once any segment receives a click span.
     */
    var isClickable: Boolean = false

    override fun addText(text: String, method: (DslSpanBuilder.() -> Unit)?) {
        // Segment start. For example, after "ab", adding "cd" gives the range 2 to 4.
        val lastIndex = this.lastIndex

        builder.append(text)
        this.lastIndex = this.lastIndex + text.length

        val spanBuilder = DslSpanBuilderImpl()
        method?.invoke(spanBuilder)

        spanBuilder.onClickSpan?.let {
            builder.setSpan(it, lastIndex, this.lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            isClickable = true
        }
        // When underlining is off, the segment is drawn in the link color with no underline.
        if (!spanBuilder.useUnderLine) {
            builder.setSpan(NoUnderlineSpan(), lastIndex, this.lastIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        spanBuilder.foregroundColorSpan?.let {
            builder.setSpan(it, lastIndex, this.lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spanBuilder.styleSpan?.let {
            builder.setSpan(it, lastIndex, this.lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun build(): SpannableStringBuilder = builder

}
