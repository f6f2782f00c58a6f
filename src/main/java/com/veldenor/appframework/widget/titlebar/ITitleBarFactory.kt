/*
 * A simpler contract that builds each title bar piece on its own. The text views are always
 * non-null, while the icons may be null.
 */
package com.veldenor.appframework.widget.titlebar

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * 简单定义ITitleBar
 * 对于一些炒鸡简单的项目可用实现简单的方法
 */
interface ITitleBarFactory {

    fun createTitleTextView(context: Context): TextView
    fun createLeftTextView(context: Context): TextView
    /**
     * Null means the view shows no icon.
     */
    fun createLeftIcon(context: Context): Drawable?
    fun createRightTextView(context: Context): TextView
    fun createRightIcon(context: Context): Drawable?
    fun createTitleIcon(context: Context?): Drawable?
    fun getTitleBarHeight(): Int

}
