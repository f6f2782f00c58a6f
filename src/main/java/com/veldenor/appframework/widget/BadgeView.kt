/*
 * Styles a text view as a count badge in its constructor: centred white text, at least 16 dp in
 * both directions, 4 dp padding at the sides and a red background.
 */
package com.veldenor.appframework.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.veldenor.baselib.utils.ViewUtils

/**
 * Count badge: white text on a red pill.
 */
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        val size = ViewUtils.dip2px(16f)
        minWidth = size
        minHeight = size
        setPadding(ViewUtils.dip2px(4f), 0, ViewUtils.dip2px(4f), 0)
        background = GradientDrawable().apply {
            setColor(Color.RED)
            // Half the 16 dp minimum height, so a single digit shows as a circle and longer text
            // as a pill.
            cornerRadius = size / 2f
        }
    }
}
