/*
 * Backs a ViewPager with a list of fragments and an optional parallel list of tab titles held by
 * reference. With no fragment list the pager has zero pages, and with no title list every title is
 * empty. setFragments swaps in new lists, while setFragment copies new contents into the lists
 * already held.
 */
package com.veldenor.appframework.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class BaseViewPagerAdapter : FragmentStatePagerAdapter {
    private var fragments: MutableList<Fragment>? = null
    private var tabs: MutableList<String>? = null

    constructor(fm: FragmentManager) : super(fm) {}
    constructor(fm: FragmentManager, fragments: MutableList<Fragment>) : super(fm) {
        this.fragments = fragments
    }

    constructor(fm: FragmentManager, fragments: MutableList<Fragment>, tabs: MutableList<String>) : super(fm) {
        this.fragments = fragments
        this.tabs = tabs
    }

    fun getFragments(): MutableList<Fragment>? {
        return fragments
    }

    /**
     * Stores the given lists themselves, so later edits to them by the caller show up in the
     * adapter after the next notifyDataSetChanged.
     */
    fun setFragments(fragments: MutableList<Fragment>?, tabs: MutableList<String>?) {
        this.fragments = fragments
        this.tabs = tabs
        notifyDataSetChanged()
    }

    /**
     * Copies into the lists already held; when a field is still null, such as after the
     * one-argument constructor, its argument is ignored and that field stays null.
     */
    fun setFragment(fragments: List<Fragment>?, tabs: List<String>?) {
        if (this.fragments != null) {
            this.fragments!!.clear()
            this.fragments!!.addAll(fragments!!)
        }
        if (this.tabs != null) {
            this.tabs!!.clear()
            this.tabs!!.addAll(tabs!!)
        }
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getCount(): Int {
        return if (fragments == null) 0 else fragments!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Uses the same position as getItem, so tabs must be at least as long as fragments.
        return if (tabs == null) "" else tabs!![position]
    }

    // 始终返回POSITION_NONE，使notifyDataSetChanged时重新创建所有页面
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
