/*
 * Shows a list of frequently asked questions as an accordion in which at most one answer is open
 * at a time. The list is attached to the adapter in initView, and the question data is loaded in
 * initData through feedQas, which fills the same adapter. Each tap rewrites the select flag on
 * every item and then redraws the whole list.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityFaceBookQasBinding
import com.callevex.ballen.me.adapter.AdapterFeedBackQas
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

/**
 *
 * 常见问题
 *
 */
class FaceBookQasActivity : BaseMVVMActivity<BaseViewModel, ActivityFaceBookQasBinding>() {

    /**
     * The adapter is created lazily on first use, so initView and the request callback share one
     * instance.
     */
    private val qasAdapter: AdapterFeedBackQas by lazy {
        AdapterFeedBackQas()
    }

    override fun layoutId(): Int {
        return R.layout.activity_face_book_qas
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initIntent(intent: Intent?) {
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            // Pushes the header down by the status bar height, so the title is not drawn under the
            // status bar.
            titleBarMarginTop(dataBinding.header.root)
        }.init()
        setBack {
            finish()
        }
        setHeaderTitle("常见问题")
        dataBinding.rvFeedBackQas.adapter=qasAdapter
        // Example: with three items where item 0 is open, tapping item 2 clears item 0, leaves
        // item 1 closed and opens item 2.
        qasAdapter.setOnItemClickListener { adapter, view, position ->
            // Tapping an open item closes it; otherwise only the tapped item opens
            qasAdapter.data.forEachIndexed { index, faqBenaItem ->
                if (faqBenaItem.select) {
                    faqBenaItem.select = false
                } else {
                    faqBenaItem.select = index == position
                }
            }
            // A full refresh is needed because a single tap can change the select flag of two
            // rows.
            qasAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        feedQas()
    }


    /**
     * 意见反馈-常见问题
     */

    private fun feedQas() {
        httpRequest(
            {
                // Only one page of up to 100 questions is requested, and no further pages are
                // loaded.
                httpServer.feedbackQas(page_size = 100)
            }
        ) {
            // setList replaces the adapter's contents, so repeated loads do not append duplicates.
            qasAdapter.setList(it.list)
        }
    }

}
