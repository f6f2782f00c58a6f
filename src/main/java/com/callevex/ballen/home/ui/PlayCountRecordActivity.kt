/*
 * Lists play-count records page by page, with pull-to-refresh, load-more and a multi-state layout.
 * PlayCountRecordVM holds the page number, each request goes through taskLog, and results arrive
 * through the list and actionGetListFailure observers. The page counter acts as the cursor: page 1
 * means the first screen, and it moves forward only after a non-empty result.
 */
package com.callevex.ballen.home.ui

import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityPlayCountRecordBinding
import com.callevex.ballen.home.adapter.PlayCountRecordAdapter
import com.callevex.ballen.home.vm.PlayCountRecordVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.baselib.utils.ResourceUtil

class PlayCountRecordActivity :
    BaseStdTitleActivity<PlayCountRecordVM, ActivityPlayCountRecordBinding>() {

    /**
     * The adapter starts empty and is filled only by the list observer, which either replaces or
     * appends items.
     */
    private val adapter by lazy {
        PlayCountRecordAdapter(arrayListOf())
    }

    override fun contentLayoutId() = R.layout.activity_play_count_record

    override fun getToolBarTitle(): String {
        return ResourceUtil.getString(R.string.play_record_title)
    }

    // View states: 0 content, 1 error, 2 empty, 3 loading
    override fun initView() {
        super.initView()
        dataBinding.msvLayout.run {
            // Retry does not reset the page. The error state is shown only when the page is 1, so
            // a retry asks for page 1 again.
            findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
                setViewState(3)
                viewModel.taskLog()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Both finish calls run because the observer cannot tell whether a refresh or a load-more
        // failed. Only a failed first page replaces the list with the error state.
        viewModel.actionGetListFailure.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (viewModel.page == 1) {
                dataBinding.msvLayout.setViewState(1)
            } else {
                ToastUtils.show(ResourceUtil.getString(R.string.load_fail))
            }
        }
        // For example, if page 1 returns 20 rows, the list is replaced and the page becomes 2. If
        // load-more then returns 20 rows, they are appended and the page becomes 3. If page 3
        // comes back empty, the end toast shows and the page stays at 3.
        viewModel.list.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (it.isNullOrEmpty()) {
                if (viewModel.page == 1) {
                    dataBinding.msvLayout.setViewState(2)
                } else {
                    ToastUtils.show(ResourceUtil.getString(R.string.load_end))
                }
            } else {
                if (viewModel.page == 1) {
                    adapter.setList(it)
                    dataBinding.msvLayout.setViewState(0)
                } else {
                    adapter.addData(it)
                }
                viewModel.page++
            }
        }
    }

    override fun initData() {
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at page 1, so the next result replaces the list instead of
                // appending to it.
                viewModel.page = 1
                viewModel.taskLog()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.taskLog()
            }
        })
        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter
        // The loading state stays until the first result or failure arrives.
        dataBinding.msvLayout.setViewState(3)

        viewModel.page = 1
        viewModel.taskLog()
    }

    override fun viewModelClass(): Class<PlayCountRecordVM> {
        return PlayCountRecordVM::class.java
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PlayCountRecordActivity::class.java))
        }
    }
}
