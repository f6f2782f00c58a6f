/*
 * Shows a claimable amount (total, service fee, amount actually received) with a pull-to-refresh,
 * paged money log, and lets the user claim that amount. initIntent stores the type; initData wires
 * the refresh layout and requests both the summary and the first log page. The observers render
 * the view model's results. The paging state is viewModel.page: it is reset to 1 before a refresh
 * and advanced only after a non-empty page is shown. A successful claim reloads the summary and
 * refreshes the log from the top.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityReceiveValueBinding
import com.callevex.ballen.me.adapter.MoneyLogAdapter
import com.callevex.ballen.me.dialog.OperateSuccessDialogUtils
import com.callevex.ballen.me.vm.ReceiveValueVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

class ReceiveValueActivity :
    BaseStdTitleActivity<ReceiveValueVM, ActivityReceiveValueBinding>() {

    companion object {
        const val TYPE_MAIN_VALUE = "0"
        const val TYPE_SPORT_VALUE = "1"

        /**
         * Passes the type under the "type" extra, which initIntent reads back.
         */
        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, ReceiveValueActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Empty when the extra is missing. Any value other than TYPE_MAIN_VALUE is handled like the
     * sport type, both in the title and in the log category.
     */
    var type: String = ""

    private val adapter by lazy { MoneyLogAdapter(arrayListOf()) }

    private val operateSuccessDialogUtils by lazy { OperateSuccessDialogUtils(this) }

    override fun contentLayoutId() = R.layout.activity_receive_value

    override fun viewModelClass() = ReceiveValueVM::class.java

    override fun initObserver() {
        super.initObserver()

        viewModel.extraInfo.observe(this) {
            dataBinding.tvCount.text = ResourceUtil.getString(R.string.price_unit_bmt, it.money)
            dataBinding.tvServiceFee.text = ResourceUtil.getString(R.string.price_unit_bmt, it.fee)
            dataBinding.tvActually.text = ResourceUtil.getString(R.string.price_unit_bmt, it.receipt)
        }

        // autoRefresh fires onRefresh through the listener set in initData, which resets page to
        // 1, so the log is reloaded from its first page.
        viewModel.actionCommitSuccess.observe(this) {
            operateSuccessDialogUtils.show(ResourceUtil.getString(R.string.receive_success))
            viewModel.extraInfo(type)
            dataBinding.rv.scrollToPosition(0)
            dataBinding.refreshLayout.autoRefresh()
        }

        // Both refresh and load-more are finished, because one listener serves both gestures.
        viewModel.actionGetMoneyLogFailure.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()

            // A failure on the first page switches the state layout away from the list; on later
            // pages only a toast is shown, so the items already loaded stay visible.
            if (viewModel.page == 1) {
                dataBinding.msvLayout.setViewState(1)
            } else {
                ToastUtils.show(ResourceUtil.getString(R.string.load_fail))
            }
        }

        viewModel.listMoneyLog.observe(this) {
            //下拉刷新，加载更多
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()

            // An empty later page leaves page unchanged, so the next load-more asks for the same
            // page again.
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
                // The page counter moves only after data arrives: for example, a filled first page
                // changes page from 1 to 2 for the next load-more.
                viewModel.page++
            }
        }
    }

    override fun initView() {
        super.initView()
        // The retry button lives inside the state layout and reloads whatever page is current.
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            dataBinding.msvLayout.setViewState(3)
            loadMoneyLogList()
        }

        // 防止重复点击，1秒后恢复可点击
        val btnReceive: View = dataBinding.btnReceive
        // The button is disabled for one second on every tap. The claim is sent only once the
        // summary has arrived.
        btnReceive.setOnClickListener { view ->
            Logger.i("setOnSingleClickListener view.setClickable=false,viewId=" + view.id)
            btnReceive.isClickable = false
            if (viewModel.extraInfo.value != null) {
                viewModel.extraConfirm(type)
            }
            Logger.i("setOnSingleClickListener onClick.invoke viewId=" + view.id)
            btnReceive.postDelayed({
                btnReceive.isClickable = true
                Logger.i("setOnSingleClickListener view.setClickable=true,viewId=" + view.id)
            }, 1000L)
        }
    }

    override fun initData() {
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The page is reset before loading so the observers replace the list instead of
                // appending to it.
                viewModel.page = 1
                loadMoneyLogList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoneyLogList()
            }
        })

        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter
        dataBinding.msvLayout.setViewState(3)
        viewModel.page = 1 //默认加载第一页
        viewModel.extraInfo(type)
        loadMoneyLogList() //流水记录
    }

    private fun loadMoneyLogList() {
        // The log category is "1" for the main type and "2" for every other type.
        viewModel.moneyLog("", if (type == TYPE_MAIN_VALUE) "1" else "2")
    }

    override fun initIntent(intent: Intent?) {
        intent?.let {
            type = it.getStringExtra("type") ?: ""
        }
    }

    override fun getToolBarTitle(): String = if (type == TYPE_MAIN_VALUE) {
        ResourceUtil.getString(R.string.receive_title_main)
    } else {
        ResourceUtil.getString(R.string.receive_title_sport)
    }
}
