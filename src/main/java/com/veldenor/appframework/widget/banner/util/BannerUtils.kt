/*
 * Converts dp to pixels with the system display density, rounded to nearest.
 */
package com.veldenor.appframework.widget.banner.util

import android.content.res.Resources

object BannerUtils {

    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
