/*
 * Draws the span in the paint's link color with underlining turned off.
 */
package com.veldenor.appframework.util.span

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan: UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
