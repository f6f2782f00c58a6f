/*
 * Draws one dot per page in a row and fills the current page's dot with the selected paint. The
 * banner calls onPageChanged, which stores count and position, hides the view when there are fewer
 * than two pages, and requests layout and redraw so onMeasure and onDraw use the new values.
 */
package com.veldenor.appframework.widget.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.veldenor.appframework.widget.banner.util.BannerUtils

/**
 * A row of dots, the current page's dot white and the others translucent white.
 */
class CircleIndicator(context: Context) : View(context), Indicator {
    private val radius = BannerUtils.dp2px(3f).toFloat()
    private val space = BannerUtils.dp2px(6f).toFloat()
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x88FFFFFF.toInt() }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var count = 0
    private var current = 0

    override val indicatorView: View
        get() = this

    override fun onPageChanged(count: Int, position: Int) {
        this.count = count
        current = position
        visibility = if (count > 1) VISIBLE else GONE
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is count diameters plus count−1 gaps: 3 pages with radius 3 dp and space 6 dp give
        // 18 + 12 = 30 dp, and no pages give width 0.
        val width = if (count > 0) (count * 2 * radius + (count - 1) * space).toInt() else 0
        setMeasuredDimension(width, (2 * radius).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            // Each dot's centre starts one radius from the left and moves one diameter plus one
            // gap per index.
            val cx = radius + i * (2 * radius + space)
            canvas.drawCircle(cx, radius, radius, if (i == current) selectedPaint else normalPaint)
        }
    }
}
