/*
 * Shows a paged list of claimed-log entries fetched through ClaimedVM, with pull-to-refresh and
 * load-more driving the requests. initData wires the refresh layout and RecyclerView, resets
 * viewModel.page to 1 and makes the first claimedLog call. Results come back through the listLog
 * and actionGetListFailure observers registered in initObserver. The view model's page counter is
 * the shared state: on page 1 the adapter is replaced and the multi-state view switches between
 * content, empty and error, while later pages append or only show a toast.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityClaimedBinding
import com.callevex.ballen.me.adapter.ClaimedAdapter
import com.callevex.ballen.me.vm.ClaimedVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.baselib.utils.ResourceUtil

class ClaimedActivity :
    BaseStdTitleActivity<ClaimedVM, ActivityClaimedBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ClaimedActivity::class.java))
        }
    }


    /**
     * Starts empty; setList fills it on the first page and addData appends on later pages.
     */
    private val adapter by lazy { ClaimedAdapter(mutableListOf()) }

    override fun contentLayoutId(): Int {
        return  R.layout.activity_claimed
    }

    override fun initView() {
        super.initView()
        // Retry is reachable from the error view, which is shown only while page is 1, so this
        // repeats the first-page request.
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            // 3: 加载中
            dataBinding.msvLayout.setViewState(3)
            viewModel.claimedLog()
        }

    }

    override fun initObserver() {
        super.initObserver()
        viewModel.actionGetListFailure.observe(this) {
            // Both indicators are finished whichever gesture started the request, so neither is
            // left spinning.
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (viewModel.page == 1) {
                // 1: 错误
                dataBinding.msvLayout.setViewState(1)
            } else {
                ToastUtils.show(ResourceUtil.getString(R.string.load_fail) )
            }
        }
        viewModel.listLog.observe(this) { data ->
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (!data.isNullOrEmpty()) {
                if (viewModel.page == 1) {
                    adapter.setList(data)
                    // 0: 内容
                    dataBinding.msvLayout.setViewState(0)
                } else {
                    adapter.addData(data)
                }
                // Page advances only after a non-empty result; e.g. after the first load page
                // becomes 2, so the next onLoadMore runs with page 2, while a failed load leaves
                // page unchanged.
                viewModel.page++
            } else {
                if (viewModel.page == 1) {
                    // 2: 空
                    dataBinding.msvLayout.setViewState(2)
                } else {
                    // An empty later page is treated as the end of the list; page is not advanced,
                    // so another load-more repeats the same page.
                    ToastUtils.show(ResourceUtil.getString(R.string.load_end) )
                }
            }
        }
    }

    override fun initData() {

        dataBinding.refreshLayout.setEnableLoadMore(true)
        //刷新
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //重置请求参数
                viewModel.page = 1
                viewModel.claimedLog()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.claimedLog()
            }
        })


        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter
        // The loading state is set before the first request so it stays visible until one of the
        // observers switches the view.
        dataBinding.msvLayout.setViewState(3)
        viewModel.page = 1
        viewModel.claimedLog()

    }

    override fun viewModelClass(): Class<ClaimedVM> {
        return ClaimedVM::class.java
    }

    override fun getToolBarTitle(): String {
        return ResourceUtil.getString(R.string.me_to_be_claimed)
    }
}
