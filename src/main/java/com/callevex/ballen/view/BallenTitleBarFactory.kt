/*
 * Supplies title bar views by inflating one layout and finding the back icon, title, right text
 * and right icon inside it; the bottom line, left text and title icon are null. Each finder reads
 * rootView, so it returns null until createTitleBarView has run, and it reads the most recently
 * inflated layout.
 */
package com.callevex.ballen.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sollazo.main.R
import com.veldenor.appframework.widget.titlebar.ITitleBar
import com.veldenor.baselib.utils.ViewUtils

open class BallenTitleBarFactory : ITitleBar.Factory {

    var rootView: View? = null

    override fun createTitleBarView(context: Context): View {
        rootView = View.inflate(context, R.layout.ballen_title_bar, null)
        return rootView!!
    }

    override fun getTitleBarHeight(): Int? {
        // Converts the fixed 56 dp height to pixels.
        return ViewUtils.dip2px(56f)
    }

    override fun getBottomLine(context: Context): View? {
        return null
    }

    override fun getLeftIcon(context: Context): ImageView? {
        return rootView?.findViewById(R.id.common_tv_back)
    }

    override fun getLeftTextView(context: Context): TextView? {
        return null
    }

    override fun getTitleIcon(context: Context?): ImageView? {
        return null
    }

    override fun getTitleTextView(context: Context): TextView? {
        return rootView?.findViewById(R.id.common_tv_title)
    }

    override fun getRightTextView(context: Context): TextView? {
        return rootView?.findViewById(R.id.common_tv_right_title)
    }

    override fun getRightIcon(context: Context): ImageView? {
        return rootView?.findViewById(R.id.common_iv_right_icon)
    }


}
