package com.callevex.ballen.widget.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A FrameLayout that shows every touch to a listener first; the listener returns true to keep the
 * touch from the children.
 */
class InterceptFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onInterceptListener: ((MotionEvent) -> Boolean)? = null

    fun setOnInterceptListener(listener: (MotionEvent) -> Boolean) {
        onInterceptListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && onInterceptListener?.invoke(ev) == true) return true
        return super.onInterceptTouchEvent(ev)
    }
}
