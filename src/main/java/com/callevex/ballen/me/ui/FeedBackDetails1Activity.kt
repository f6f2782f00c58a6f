/*
 * Lists the user's submitted feedback, and items that have a reply can be expanded to show it.
 * initData loads up to 100 entries into the adapter. Tapping an item with a non-empty reply first
 * asks readFeedBack to report it as read, then toggles the items so at most one is open. Items
 * without a reply ignore taps entirely.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityFeedBackDetails1Binding
import com.callevex.ballen.me.adapter.AdapterFeedBackDetails
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.veldenor.appframework.data.FeedbackDetailsBenaItem
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

/**
 *
 * 我的反馈
 *
 */
class FeedBackDetails1Activity : BaseMVVMActivity<BaseViewModel, ActivityFeedBackDetails1Binding>() {

    private val qasAdapter: AdapterFeedBackDetails by lazy {
        AdapterFeedBackDetails()
    }

    override fun layoutId(): Int {
        return R.layout.activity_feed_back_details1
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initIntent(intent: Intent?) {
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(dataBinding.header.root)
        }.init()
        setBack {
            finish()
        }
        setHeaderTitle("我的反馈")
        dataBinding.rvFeedBackQas.adapter = qasAdapter

        qasAdapter.setOnItemClickListener { adapter, view, position ->
            val item: FeedbackDetailsBenaItem = qasAdapter.getItem(position)
            // Only items that have a reply can be expanded
            if (item.replay.isNotEmpty()) {
                // Runs on every tap of a replied item, whether it is opening or closing;
                // readFeedBack itself filters out items already read.
                readFeedBack(item)
                // The toggle works the same way as the FAQ list: the tapped open item closes,
                // otherwise only the tapped item opens.
                qasAdapter.data.forEachIndexed { index, qasBenaItem ->
                    if (qasBenaItem.select) {
                        qasBenaItem.select = false
                    } else {
                        qasBenaItem.select = index == position
                    }
                }
                qasAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * 意见反馈-反馈已读
     */
    fun readFeedBack(item: FeedbackDetailsBenaItem) {
        // An already read item sends no request.
        if (item.is_read) {
            // is_read is not changed here, so an unread item sends its request again on each tap.
            return
        }
        // No success callback is passed, so the response is ignored and the list is not reloaded.
        httpRequest({
            httpServer.feedbackList(item.id)
        })
    }

    override fun initData() {
        feedQas()
    }

    /**
     * 意见反馈-反馈列表
     */
    private fun feedQas() {
        httpRequest({
            // Only one page of up to 100 entries is fetched.
            httpServer.feedbackList(page_size = 100)
        }) {
            // Replaces the list, so any open state from earlier items is dropped.
            qasAdapter.setList(it.list)
        }
    }


}
