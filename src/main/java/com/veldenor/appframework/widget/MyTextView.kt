package com.veldenor.appframework.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.veldenor.baselib.utils.ViewUtils

/**
 * TextView whose compound drawables can be given a fixed size with setWH.
 */
class MyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Zero until setWH; setCompoundDrawables also runs from the TextView constructor.
    private var drawableWidth = 0
    private var drawableHeight = 0

    /**
     * Width and height in dp of the drawables set afterwards through setCompoundDrawables.
     */
    fun setWH(width: Int, height: Int) {
        drawableWidth = ViewUtils.dip2px(width)
        drawableHeight = ViewUtils.dip2px(height)
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        if (drawableWidth > 0 && drawableHeight > 0) {
            for (drawable in arrayOf(left, top, right, bottom)) {
                drawable?.setBounds(0, 0, drawableWidth, drawableHeight)
            }
        }
        super.setCompoundDrawables(left, top, right, bottom)
    }
}
