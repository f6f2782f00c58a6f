package com.veldenor.appframework.widget.titlebar

import android.view.View

/**
 * 监听title点击回调
 */
interface OnTileClickListener {
    /**
     * 监听左边点击
     * @param view
     */
    fun onLeftClick(view: View?)

    /**
     * 监听左边图标点击
     * @param view
     */
    fun onLeftIconClick(view: View?)

    /**
     * 监听右边文字点击
     * @param view
     */
    fun onRightClick(view: View?)

    /**
     * 监听右边图标点击
     * @param view
     */
    fun onRightIconClick(view: View?)

    /**
     * 监听标题点击
     * @param view
     */
    fun onTitleClick(view: View?)

    /**
     * 监听标题图标点击
     * @param view
     */
    fun onTitleIconClick(view: View?)
}
