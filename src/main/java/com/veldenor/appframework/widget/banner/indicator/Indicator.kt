package com.veldenor.appframework.widget.banner.indicator

import android.view.View

/**
 * Page indicator shown over a Banner.
 */
interface Indicator {
    val indicatorView: View

    fun onPageChanged(count: Int, position: Int)
}
