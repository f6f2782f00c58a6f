/*
 * Draws a pill-shaped progress bar: a grey rounded track across the whole view, then a gradient
 * bar over the left 80% of the width. Corner radii are half the height, so the ends are
 * semicircles. One Paint serves both passes, so onDraw clears the shader before the track and sets
 * it before the bar.
 */
package com.callevex.ballen.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class MatchingPro @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private val backgroundColor = Color.parseColor("#999999")

    /**
     * Built lazily on first use, so width and height are already laid out; it is not rebuilt
     * afterwards.
     */
    private val linearGradient by lazy {
        LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(), Color.parseColor("#83DEFB"),
            Color.parseColor("#D07FFE"), Shader.TileMode.CLAMP
        )
    }

    private val paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND    // set the join to round you want
        }
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = backgroundColor
        paint.shader = null
        canvas.drawRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(), height.toFloat() / 2,
            height.toFloat() / 2, paint
        )

        paint.shader = linearGradient
        // The fill is fixed at 0.8f * width; a 200px view gives a bar ending at 160px.
        canvas.drawRoundRect(
            0f,
            0f,
            0.8f * width,
            height.toFloat(),
            height.toFloat() / 2,
            height.toFloat() / 2,
            paint
        )
    }
}
