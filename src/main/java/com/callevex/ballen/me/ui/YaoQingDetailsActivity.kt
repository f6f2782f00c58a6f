/*
 * Lists invite records page by page with a SmartRefreshLayout. The page field is shared by the
 * refresh listener and getDatas: a pull-to-refresh resets it to 1, and a load-more increments it
 * before each request. getDatas uses refresh.isRefreshing to choose whether a result replaces the
 * adapter's list or is appended to it, and then ends the matching refresh or load-more state.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityYaoQingDetailsBinding
import com.callevex.ballen.me.adapter.AdapterYaoQingDetails
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

class YaoQingDetailsActivity : BaseMVVMActivity<BaseViewModel, ActivityYaoQingDetailsBinding>() {
    override fun layoutId(): Int = R.layout.activity_yao_qing_details

    private val adapter by lazy { AdapterYaoQingDetails() }

    /**
     * Page number sent to inviteRecord. It starts at 1 and is changed only by the listener
     * callbacks in initData.
     */
    var page = 1
    override fun initView() {
        ImmersionBar.with(this, false)
            .apply {
                titleBarMarginTop(dataBinding.header.root)
                init()
            }
        setBack { finish() }
        setHeaderTitle("邀请详情")
    }

    override fun initIntent(intent: Intent) {

    }

    override fun initData() {
        // The adapter is attached here, before the first getDatas call, so that result has a list
        // to land in.
        dataBinding.rvList.adapter = adapter
        dataBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getDatas()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getDatas()
            }

        })
        // Initial load with page 1. If the layout is not refreshing at this point, the result goes
        // through the append branch with addData and finishLoadMore.
        getDatas()
    }

    fun getDatas(){
        httpRequest(
            { httpServer.inviteRecord(page) },
            success = {
                if (it.isNullOrEmpty()){
                    // A null or empty page, whatever the page number, ends load-more and marks
                    // that no further data is available (which also ends a running refresh); a
                    // refresh empties the list.
                    if (dataBinding.refresh.isRefreshing) adapter.setList(it)
                    dataBinding.refresh.finishLoadMore()
                    dataBinding.refresh.setNoMoreData(true)
                    return@httpRequest
                }
                if (dataBinding.refresh.isRefreshing){
                    adapter.setList(it)
                    dataBinding.refresh.finishRefresh()
                }else{
                    adapter.addData(it)
                    dataBinding.refresh.finishLoadMore()
                    // After a non-empty page, load-more is enabled again, undoing an earlier
                    // setNoMoreData(true) from an empty page.
                    dataBinding.refresh.setNoMoreData(false)
                }
            }
        )
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

}
