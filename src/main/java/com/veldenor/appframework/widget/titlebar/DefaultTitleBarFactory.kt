/*
 * Inflates the common title bar layout and hands out its child views by id. Every getter searches
 * the stored rootView, so createTitleBarView must run first or the getters return null. This
 * factory never supplies a left text view, a bottom line or a title icon.
 */
package com.veldenor.appframework.widget.titlebar

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.veldenor.appframework.R
import com.veldenor.baselib.utils.ViewUtils

class DefaultTitleBarFactory : ITitleBar.Factory {
    var rootView: View? = null

    override fun createTitleBarView(context: Context): View? {
        // Each call inflates a new layout and replaces rootView, so later lookups search only the
        // newest copy.
        rootView = View.inflate(context, R.layout.common_title_bar, null)
        return rootView
    }

    override fun getTitleTextView(context: Context): TextView? {
        return rootView?.findViewById(R.id.common_tv_title)
    }

    override fun getLeftIcon(context: Context): ImageView? {
        return rootView?.findViewById(R.id.common_tv_back)
    }

    override fun getLeftTextView(context: Context): TextView? {
        return null
    }

    override fun getRightTextView(context: Context): TextView? {
        return rootView?.findViewById(R.id.common_tv_right_title)
    }

    override fun getRightIcon(context: Context): ImageView? {
        return rootView?.findViewById(R.id.common_iv_title_close)
    }

    override fun getBottomLine(context: Context): View? {
        return null
    }

    override fun getTitleIcon(context: Context?): ImageView? {
        return null
    }

    override fun getTitleBarHeight(): Int? {
        // Reported as pixels for 56dp at the current density.
        return ViewUtils.dip2px(56f)
    }

}
