/*
 * A RelativeLayout title bar whose content comes from an ITitleBar.Factory, by default the global
 * one held in TitleBarConfig. initView builds the factory's root view, adds it, applies the
 * factory height as a minimum and caches the part views. setOnTitleBarListener then attaches
 * onClick to those cached views, and onClick sends each click to the matching listener callback. A
 * listener set before setTitleFactory is not attached to the rebuilt views unless it is set again.
 */
package com.veldenor.appframework.widget.titlebar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.veldenor.baselib.utils.ResourceUtil

class StandardTitleBar : RelativeLayout, View.OnClickListener, ITitleBar {
    private var mTvTitle: TextView? = null
    private var mIvTitle: ImageView? = null
    private var mTvLeft: TextView? = null
    private var mIvLeft: ImageView? = null
    private var mTvRight: TextView? = null
    private var mIvRight: ImageView? = null
    private var mViewTitleBar: View? = null
    private var clickListener: OnTileClickListener? = null
    private var titleFactory: ITitleBar.Factory? = null

    /**
     * A null context throws here, because of the non-null assertion.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    private fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        // During construction the factory is still null, so the global config is used; a rebuild
        // through setTitleFactory keeps the given factory. If both are null, nothing is added and
        // every part stays null.
        titleFactory = titleFactory ?: TitleBarConfig.titleBarConfig
        mViewTitleBar = titleFactory?.createTitleBarView(context)

        mViewTitleBar?.let {
            // Index 0 places the bar behind any children added later.
            addView(it, 0)

            // This is only a minimum, so taller content can still grow the bar.
            titleFactory?.getTitleBarHeight()?.let { height ->
                it.minimumHeight = height
            }

            // The part getters run after createTitleBarView, which DefaultTitleBarFactory needs
            // because its getters search the inflated root.
            mTvTitle = titleFactory?.getTitleTextView(context)
            mIvTitle = titleFactory?.getTitleIcon(context)
            mTvLeft = titleFactory?.getLeftTextView(context)
            mIvLeft = titleFactory?.getLeftIcon(context)
            mTvRight = titleFactory?.getRightTextView(context)
            mIvRight = titleFactory?.getRightIcon(context)
        }
    }

    fun setTitleFactory(factory: ITitleBar.Factory) {
        titleFactory = factory
        // Removes the old bar before the rebuild; this also drops any other children of this
        // layout.
        removeAllViews()
        initView()
    }

    override fun setOnTitleBarListener(listener: OnTileClickListener) {
        this.clickListener = listener
        mTvTitle?.setOnClickListener(this)
        mIvTitle?.setOnClickListener(this)
        mTvLeft?.setOnClickListener(this)
        mIvLeft?.setOnClickListener(this)
        mTvRight?.setOnClickListener(this)
        mIvRight?.setOnClickListener(this)
    }

    /**
     * Unlike setTitleFactory, this only stores the factory and does not rebuild the current views.
     */
    fun setTitleBarFactory(titleFactory: ITitleBar.Factory) {
        this.titleFactory = titleFactory
    }

    override fun onClick(v: View?) {
        if (clickListener != null) {
            // Compares the clicked view against each cached part in turn; the first match decides
            // the callback.
            when (v) {
                mIvTitle -> {
                    clickListener?.onTitleIconClick(v)
                }
                mTvTitle -> {
                    clickListener?.onTitleClick(v)
                }
                mTvRight -> {
                    clickListener?.onRightClick(v)
                }
                mIvRight -> {
                    clickListener?.onRightIconClick(v)
                }
                mTvLeft -> {
                    clickListener?.onLeftClick(v)
                }
                mIvLeft -> {
                    clickListener?.onLeftIconClick(v)
                }
            }
        }
    }

    fun setTitle(resId: Int) {
        // Looks up the string for the resource id and passes it to the CharSequence overload.
        val title = ResourceUtil.getString(resId)
        setTitle(title)
    }

    fun setTitle(title: CharSequence) {
        // Does nothing when the factory supplied no title view.
        mTvTitle?.text = title
    }

    fun setLeftTitle(title: CharSequence) {
        mTvLeft?.text = title
    }

    fun setLeftTitle(resId: Int) {
        val title = ResourceUtil.getString(resId)
        setLeftTitle(title)
    }

    fun setRightTitle(title: CharSequence) {
        mTvRight?.text = title
    }

    fun setRightTitle(resId: Int) {
        val title = ResourceUtil.getString(resId)
        setRightTitle(title)
    }

    fun setTitleBarColor(colorId: Int) {
        // colorId is a resource id resolved through ResourceUtil; the color goes on the inflated
        // bar, while this layout stays transparent.
        mViewTitleBar?.setBackgroundColor(ResourceUtil.getColor(colorId))
    }

    override fun getTitleTextView(): TextView? = mTvTitle

    override fun getLeftIcon(): ImageView? = mIvLeft

    override fun getLeftTextView(): TextView? = mTvLeft

    override val rightTextView: TextView? get() = mTvRight

    override val rightIcon: ImageView? get() = mIvRight
}
