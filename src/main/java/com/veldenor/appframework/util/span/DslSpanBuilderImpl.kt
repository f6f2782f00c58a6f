package com.veldenor.appframework.util.span

import android.graphics.Color
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

/**
 * Collects the spans of one piece of text; DslSpannableStringBuilderImpl applies them.
 */
class DslSpanBuilderImpl : DslSpanBuilder {
    var onClickSpan: ClickableSpan? = null
    var useUnderLine: Boolean = true
    var foregroundColorSpan: ForegroundColorSpan? = null
    var styleSpan: StyleSpan? = null

    override fun onClick(useUnderLine: Boolean, onClick: (View) -> Unit) {
        this.useUnderLine = useUnderLine
        onClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke(widget)
            }
        }
    }

    /**
     * textStyle is a Typeface style, e.g. Typeface.BOLD.
     */
    override fun setTextStyle(textStyle: Int) {
        styleSpan = StyleSpan(textStyle)
    }

    /**
     * color is a colour string such as "#FF0000".
     */
    override fun setColor(color: String) {
        foregroundColorSpan = ForegroundColorSpan(Color.parseColor(color))
    }
}
