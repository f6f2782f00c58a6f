/*
 * Shows a paged list of articles with pull-to-refresh and load-more, and opens
 * NoticeDetailActivity for a tapped item. The view model holds the current page number: initData
 * and onRefresh reset it to 1, each request asks for that page, and the listArticle observer
 * increments it only after a non-empty page arrives. For the first page, msvLayout switches
 * between the content, error, empty and loading states. On later pages, a failure or an empty
 * result only shows a toast and leaves the loaded items in place.
 */
package com.callevex.ballen.home.ui

import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityNoticeListBinding
import com.callevex.ballen.home.adapter.NoticeListAdapter
import com.callevex.ballen.home.vm.ArticleVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.appframework.bean.entity.ArticleInfo
import com.veldenor.baselib.utils.ResourceUtil

class NoticeListActivity :
    BaseStdTitleActivity<ArticleVM, ActivityNoticeListBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, NoticeListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun contentLayoutId(): Int {
        return R.layout.activity_notice_list
    }

    override fun getToolBarTitle(): String {
        return ResourceUtil.getString(R.string.notice_title)
    }

    /**
     * The adapter starts empty; page 1 replaces its data through setList and later pages are
     * appended through addData.
     */
    private val adapter: NoticeListAdapter by lazy {
        NoticeListAdapter(mutableListOf<ArticleInfo>())
    }
    override fun initView() {
        super.initView()
        // The retry button sits inside msvLayout's error view. It shows the loading state and
        // requests again the page the view model still holds, which a failure never advances.
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            // 3: loading
            dataBinding.msvLayout.setViewState(3)
            viewModel.getArticleList()
        }
    }


    override fun initObserver() {
        super.initObserver()
        viewModel.actionGetArticleListFailure.observe(this) {
            // Both finish calls run because the observer cannot tell whether the request came from
            // a refresh or a load-more.
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()

            // If page 1 fails, nothing is on screen, so the whole layout switches to the error
            // state.
            if (viewModel.page == 1) {
                // 1: error
                dataBinding.msvLayout.setViewState(1)
            } else {
                ToastUtils.show( ResourceUtil.getString(R.string.load_fail))
            }
        }
        viewModel.listArticle.observe(this) { list ->
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            // Example: once page 1 succeeds, page becomes 2. A load-more that returns items
            // appends them and sets page to 3, while one that returns nothing leaves page at 2 and
            // shows load_end.
            if (!list.isNullOrEmpty()) {
                if (viewModel.page==1){
                    adapter.setList(list)
                    // 0: content
                    dataBinding.msvLayout.setViewState(0)
                }else{
                    adapter.addData(list)
                }
                viewModel.page++
            } else {
                if (viewModel.page == 1) {
                    // 2: empty
                    dataBinding.msvLayout.setViewState(2)
                } else {
                    ToastUtils.show( ResourceUtil.getString(R.string.load_end))
                }
            }
        }
    }

    override fun initData() {
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting page before the request makes the observer replace the list instead of
                // appending to it.
                viewModel.page = 1
                viewModel.getArticleList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getArticleList()
            }
        })
        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val info = adapter.data[i]
            NoticeDetailActivity.start(this, info)
        }
        // The loading state stays visible until the first response, then the same
        // reset-and-request steps as onRefresh run.
        dataBinding.msvLayout.setViewState(3)
        viewModel.page = 1
        viewModel.getArticleList()
    }

    override fun viewModelClass() = ArticleVM::class.java
}
