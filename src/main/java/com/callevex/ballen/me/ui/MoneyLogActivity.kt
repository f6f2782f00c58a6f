/*
 * Shows a paged list of money-log entries, with pull-to-refresh and load-more, using a title, type
 * and money_type passed in through the launching intent. initData wires the refresh layout and
 * list, then sets the loading state and requests the first page. Results and failures come back
 * through two view-model LiveData streams that initObserver handles. The view model's page counter
 * is shared state: refresh and the first load reset it to 1, and only a non-empty result advances
 * it.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityWithDrawRecordBinding
import com.callevex.ballen.me.adapter.MoneyLogAdapter
import com.callevex.ballen.me.vm.WithDrawVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.baselib.utils.ResourceUtil

class MoneyLogActivity : BaseStdTitleActivity<WithDrawVM, ActivityWithDrawRecordBinding>() {

    /**
     * Filled from the intent extras in initView and passed unchanged to every moneyLog request;
     * each stays an empty string when its extra is missing.
     */
    private var type: String = ""
    private var money_type: String = ""

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            title: String,
            type: String,
            money_type: String
        ) {
            // These extra keys must match the ones initView reads back, or the screen opens with
            // an empty title and empty filters.
            val intent = Intent(context, MoneyLogActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            intent.putExtra("money_type", money_type)
            context.startActivity(intent)
        }
    }

    /**
     * Starts empty; the listMoneyLog observer replaces its contents for page 1 and appends to them
     * for later pages.
     */
    private val adapter by lazy {
        MoneyLogAdapter(mutableListOf())
    }

    override fun contentLayoutId(): Int =
        R.layout.activity_with_draw_record

    /**
     * Left blank because initView sets the title bar from the "title" extra instead.
     */
    override fun getToolBarTitle(): String = ""

    override fun initView() {
        super.initView()
        val title = intent.extras?.getString("title", "") ?: ""
        type = intent.extras?.getString("type", "") ?: ""
        money_type = intent.extras?.getString("money_type", "") ?: ""
        titleBarLayout.setTitle(title)
        // Retry shows the loading state and asks again with the current page, which a failure
        // never changes.
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            // 3: loading state
            dataBinding.msvLayout.viewState = 3
            viewModel.moneyLog(type, money_type)
        }
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.actionGetMoneyLogFailure.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            // A first-page failure is shown through the state layout (state 1); a failed load-more
            // keeps the visible list and only shows a toast.
            if (viewModel.page == 1) {
                dataBinding.msvLayout.viewState = 1
            } else {
                ToastUtils.show(ResourceUtil.getString(R.string.load_fail))
            }
        }

        viewModel.listMoneyLog.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            // For example, with page 1 a non-empty result replaces the list, sets state 0 and
            // moves page to 2, so the next load-more asks with page 2.
            if (it != null && it.isNotEmpty()) {
                if (viewModel.page == 1) {
                    adapter.setList(it)
                    dataBinding.msvLayout.viewState = 0
                } else {
                    adapter.addData(it)
                }
                viewModel.page++
            } else {
                // An empty or null result leaves page unchanged: on page 1 the state layout shows
                // state 2, and later it shows a "load end" toast.
                if (viewModel.page == 1) {
                    dataBinding.msvLayout.viewState = 2
                } else {
                    ToastUtils.show(ResourceUtil.getString(R.string.load_end))
                }
            }
        }

    }

    override fun initData() {
        dataBinding.refreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh restarts at page 1, so the observer replaces the list rather
                    // than appending to it.
                    viewModel.page = 1
                    viewModel.moneyLog(type, money_type)
                }

                // Load-more does not touch page, because the observer already advanced it after
                // the previous non-empty result.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.moneyLog(type, money_type)
                }
            })
        }

        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter

        // Page is reset before the first request so the result is treated as a first page.
        dataBinding.msvLayout.viewState = 3
        viewModel.page = 1
        viewModel.moneyLog(type, money_type)
    }

    override fun viewModelClass(): Class<WithDrawVM> =
        WithDrawVM::class.java


}
