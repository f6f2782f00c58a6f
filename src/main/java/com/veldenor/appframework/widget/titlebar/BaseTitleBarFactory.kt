/*
 * Builds each title bar part as a separate view: a centered title, left and right text views that
 * carry an icon as a compound drawable, the icons themselves and a fixed bar height. Every text
 * builder goes through the overridable createTextView hook, so a subclass can change the TextView
 * type and keep these layout settings. The left and right builders call createLeftIcon and
 * createRightIcon, so overriding those changes the drawable they show. The layout params are
 * FrameLayout ones, so the views expect a FrameLayout parent.
 */
package com.veldenor.appframework.widget.titlebar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.veldenor.appframework.R
import com.veldenor.baselib.utils.ViewUtils

/**
 * 标题栏工厂设计
 * 根据需求实现ITitleBarFactory，替换掉factory即可
 */
open class BaseTitleBarFactory : ITitleBarFactory {

    // 子类可重写以自定义TextView
    protected open fun createTextView(context: Context): TextView = TextView(context)

    /**
     * 创建标题栏title，居中位置，添加到FrameLayout中间位置即可
     */
    override fun createTitleTextView(context: Context): TextView {
        return createTextView(context).apply {
            // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so the width wraps the text while the
            // height fills the bar.
            layoutParams = FrameLayout.LayoutParams(-2, -1, Gravity.CENTER_HORIZONTAL)
            gravity = Gravity.CENTER
            // Converts 2dp to pixels for the current screen density; for example, density 3.0
            // gives 6px, and toInt truncates any fraction.
            compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
            setSingleLine()
            textSize = 16f
        }
    }

    /**
     * 创建左侧标题文字，居左
     */
    override fun createLeftTextView(context: Context): TextView {
        return createTextView(context).apply {
            // The icon goes in the start slot; a null from createLeftIcon leaves the text with no
            // drawable.
            setCompoundDrawablesWithIntrinsicBounds(createLeftIcon(context), null, null, null)
            layoutParams = FrameLayout.LayoutParams(-2, -1, Gravity.START)
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
            setSingleLine()
            textSize = 14f
        }
    }

    /**
     * 创建左侧icon
     */
    override fun createLeftIcon(context: Context): Drawable? = getDrawableResources(context, R.drawable.core_title_back)

    /**
     * 创建右侧标题文字，居右
     */
    override fun createRightTextView(context: Context): TextView {
        return createTextView(context).apply {
            // The right icon also goes in the left compound slot, so it shows before the right
            // text.
            setCompoundDrawablesWithIntrinsicBounds(createRightIcon(context), null, null, null)
            layoutParams = FrameLayout.LayoutParams(-2, -1, Gravity.END)
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
            setSingleLine()
            textSize = 14f
        }
    }

    /**
     * By default there is no right icon, so the right text view has no drawable.
     */
    override fun createRightIcon(context: Context): Drawable? = null

    /**
     * 创建标题栏中间icon
     */
    override fun createTitleIcon(context: Context?): Drawable? = null

    /**
     * 设置标题栏高度
     */
    override fun getTitleBarHeight(): Int = ViewUtils.dip2px(50f)

    /**
     * The context theme is passed so that theme attributes inside the drawable resolve.
     */
    private fun getDrawableResources(context: Context, id: Int): Drawable? = context.resources.getDrawable(id, context.theme)
}
