/*
 * Measures the keyboard on each global layout as the root view's height minus the visible frame's
 * bottom (for example 2000 − 1200 = 800) and calls the listener only when that differs from the
 * last value; release stops the callbacks.
 */
package com.callevex.ballen.widget.emoji

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Reports the soft keyboard's height (the part of the window it covers) whenever it changes. */
class KeyBoardUtil(private val root: View, private val listener: KeyBoardHeightListener) {
    /**
     * Starts at -1 so the first layout always reports, even a height of 0.
     */
    private var height = -1
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val h = (root.rootView.height - frame.bottom).coerceAtLeast(0)
        if (h != height) {
            height = h
            listener.onKeyBoardHeightChanged(h)
        }
    }

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun release() {
        root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    interface KeyBoardHeightListener {
        fun onKeyBoardHeightChanged(keyboardHeight: Int)
    }
}
