/*
 * Shows a paged list of synthetic records loaded through SyntheticRecordVM, with pull-to-refresh
 * and load-more on the refresh layout sharing the view model's page counter. initData wires the
 * listeners and requests page 1. The two LiveData observers then end the refresh animations and
 * either replace or append adapter data, or switch the state layout or show a toast. page only
 * advances after a non-empty result, so after a failed or empty load the next attempt asks for the
 * same page again.
 */
package com.callevex.ballen.synthetic.ui

import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivitySyntheticRecordBinding
import com.callevex.ballen.synthetic.adapter.SyntheticRecordAdapter
import com.callevex.ballen.synthetic.vm.SyntheticRecordVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.baselib.utils.ResourceUtil

//合成记录
class SyntheticRecordActivity :
    BaseStdTitleActivity<SyntheticRecordVM, ActivitySyntheticRecordBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SyntheticRecordActivity::class.java))
        }
    }

    private val adapter by lazy {
        SyntheticRecordAdapter(arrayListOf())
    }

    override fun contentLayoutId(): Int {
        return R.layout.activity_synthetic_record
    }

    override fun getToolBarTitle(): String {
        return ResourceUtil.getString(R.string.synthetic_record_title)
    }

    override fun initView() {
        super.initView()
        // The retry button sits inside the state layout. It sets state 3 again and repeats the
        // request for whatever page the view model holds at that moment.
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            dataBinding.msvLayout.setViewState(3)
            viewModel.syntheticRecord()
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.actionGetSyntheticRecordFailure.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            // A failure on the first page replaces the list area with state 1. A failure on a
            // later page keeps the rows already loaded and only shows a toast.
            if (viewModel.page == 1) {
                dataBinding.msvLayout.setViewState(1)
            } else {
                ToastUtils.show(ResourceUtil.getString(com.sollazo.main.R.string.load_fail))
            }
        }

        viewModel.listSyntheticRecord.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (!it.isNullOrEmpty()) {
                if (viewModel.page == 1) {
                    adapter.setList(it)
                    dataBinding.msvLayout.setViewState(0)
                } else {
                    adapter.addData(it)
                }

                // Advancing after each non-empty batch makes the next onLoadMore fetch the
                // following page. For example, page 1 returns rows, page becomes 2, and load-more
                // then requests page 2.
                viewModel.page++
            } else {
                if (viewModel.page == 1) {
                    dataBinding.msvLayout.setViewState(2)
                } else {
                    ToastUtils.show(ResourceUtil.getString(com.sollazo.main.R.string.load_end))
                }

            }
        }
    }

    override fun initData() {

        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                viewModel.syntheticRecord()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.syntheticRecord()
            }

        })
        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter

        dataBinding.msvLayout.setViewState(3)
        viewModel.page = 1
        viewModel.syntheticRecord()
    }

    override fun viewModelClass(): Class<SyntheticRecordVM> {
        return SyntheticRecordVM::class.java
    }
}
