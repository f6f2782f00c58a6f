/*
 * Declares the accessors for a title bar's title, left and right views and the click listener
 * hook. A nested Factory first builds the bar's root view and then supplies the parts. Any part
 * may be null when a bar does not have it.
 */
package com.veldenor.appframework.widget.titlebar

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * 详细的ITitleBar定义，提供完全自定制的自由度
 */
interface ITitleBar {

    /**
     * 设置标题栏点击监听
     */
    fun setOnTitleBarListener(listener: OnTileClickListener)

    /**
     * Callers must handle null, because a factory may leave out any part.
     */
    fun getTitleTextView(): TextView?

    fun getLeftIcon(): ImageView?

    fun getLeftTextView(): TextView?

    val rightTextView: TextView?

    val rightIcon: ImageView?

    interface Factory {
        /**
         * 创建titleBar view
         */
        fun createTitleBarView(context: Context): View?

        /**
         * 创建或者获取本来底部细线是否可见
         */
        fun getBottomLine(context: Context): View?

        /**
         * 中间商元素的text文字view
         * 并且设置背景或者其他属性
         */
        fun getTitleTextView(context: Context): TextView?

        fun getLeftIcon(context: Context): ImageView?

        fun getLeftTextView(context: Context): TextView?

        fun getRightTextView(context: Context): TextView?

        fun getRightIcon(context: Context): ImageView?

        fun getTitleIcon(context: Context?): ImageView?

        fun getTitleBarHeight(): Int?
    }
}
