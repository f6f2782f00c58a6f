/*
 * A horizontal row of ImageView indicators, one per count. The count and the two background
 * resources are read from the indicator styleable attributes. Construction adds the children.
 * refreshView gives the child at position the selected background and every other child the
 * default one, and setCurrentPosition moves that highlight.
 */
package com.veldenor.appframework.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.veldenor.appframework.R

class IndicatorLayout : LinearLayout {
    /**
     * 图标数目
     */
    private var count: Int = 0

    /**
     * 图标默认状态下的背景
     */
    private var defaultIcon: Int = 0

    /**
     * 默认图标选中后的背景
     */
    private var selectedIcon: Int = 0

    /**
     * 当前的position
     */
    private var position: Int = 0

    /**
     * With null attrs, all values default to 0, so no indicators are added.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // The attributes are read before initView, because initView and refreshView use count and
        // the two icon ids.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.indicator)

        defaultIcon = typedArray.getResourceId(R.styleable.indicator_defaultIcon, 0)
        selectedIcon = typedArray.getResourceId(R.styleable.indicator_selectedIcon, 0)
        count = typedArray.getInt(R.styleable.indicator_num, 0)

        typedArray.recycle()

        initView()
    }

    /**
     * 初始化
     */
    fun initView() {

        if (count >= 0) {
            // One ImageView per icon. For example, num = 3 gives 3 and num = 0 gives none.
            for (i in 0 until count) {
                addView(ImageView(context))
            }
        }

        // Highlights the child at position, which starts at 0.
        refreshView()
    }


    fun setCurrentPosition(position: Int) {
        this.position = position
        // A position outside 0 until childCount leaves every indicator on the default background.
        refreshView()
    }

    private fun refreshView() {
        val childCount = getChildCount()
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val imageView = getChildAt(i) as ImageView
                if (i == position) {
                    imageView.setBackgroundResource(selectedIcon)
                } else {
                    imageView.setBackgroundResource(defaultIcon)
                }
            }
        }
    }

}
