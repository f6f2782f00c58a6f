/*
 * Holds a ViewPager2 whose adapter, indicator and click listener can be set in any order: each
 * setter hands its value to whichever of the others already exist, and the indicator is refreshed
 * when it is set, when the adapter is set and on each page selection. The automatic turning is a
 * Runnable that posts itself again after every step.
 */
package com.veldenor.appframework.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.veldenor.appframework.widget.banner.adapter.BannerAdapter
import com.veldenor.appframework.widget.banner.indicator.Indicator
import com.veldenor.appframework.widget.banner.listener.OnBannerListener
import com.veldenor.appframework.widget.banner.util.BannerUtils

/**
 * Image carousel: a ViewPager2 with an optional indicator at the bottom centre. start() turns the
 * pages every LOOP_TIME ms, wrapping from the last page to the first, until stop() or detach.
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val viewPager2: ViewPager2 = ViewPager2(context)
    private var adapter: BannerAdapter<*, *>? = null
    private var indicator: Indicator? = null
    private var onBannerListener: OnBannerListener? = null
    /**
     * loopTask posts itself again only while this is true.
     */
    private var looping = false

    private val loopTask = object : Runnable {
        override fun run() {
            val count = itemCount
            // With zero or one page the task ends without posting again, so after a start made
            // before the adapter held two pages, start must be called again.
            if (looping && count > 1) {
                // Wraps around; with 3 pages, page 2 goes back to page 0.
                viewPager2.currentItem = (viewPager2.currentItem + 1) % count
                postDelayed(this, LOOP_TIME)
            }
        }
    }

    val itemCount: Int
        get() = adapter?.itemCount ?: 0

    init {
        // The pager's height follows its content, so the pages set the banner's height.
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageChanged(itemCount, position)
            }
        })
    }

    fun setAdapter(adapter: BannerAdapter<*, *>): Banner {
        this.adapter = adapter
        // The click listener is passed on before the pager binds any page.
        adapter.onBannerListener = onBannerListener
        viewPager2.adapter = adapter
        indicator?.onPageChanged(itemCount, viewPager2.currentItem)
        return this
    }

    fun setIndicator(indicator: Indicator): Banner {
        // The old indicator view is removed so only one indicator is shown.
        this.indicator?.let { removeView(it.indicatorView) }
        this.indicator = indicator
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        params.bottomMargin = BannerUtils.dp2px(10f)
        addView(indicator.indicatorView, params)
        indicator.onPageChanged(itemCount, viewPager2.currentItem)
        return this
    }

    fun setOnBannerListener(listener: OnBannerListener): Banner {
        onBannerListener = listener
        adapter?.onBannerListener = listener
        return this
    }

    fun start() {
        // Stopping first keeps repeated start calls from queuing more than one task, which would
        // turn pages faster.
        stop()
        looping = true
        postDelayed(loopTask, LOOP_TIME)
    }

    fun stop() {
        looping = false
        removeCallbacks(loopTask)
    }

    /**
     * The pending task is removed on detach; after the banner is attached again, start has to be
     * called again.
     */
    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Each page is shown for 3000 ms, i.e. 3 seconds.
         */
        private const val LOOP_TIME = 3000L
    }
}
