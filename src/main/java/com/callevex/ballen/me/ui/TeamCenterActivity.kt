/*
 * Shows a paged team invite record list with team totals, plus a bottom-sheet picker that filters
 * the list by a percent value. Each load calls team(selectId) on TeamCenterVM, and the result
 * comes back through the teamInfo LiveData, or through actionGetFailure on error. viewModel.page
 * is shared state: it is reset to 1 before a fresh load (start, pull-to-refresh, new picker
 * choice) and advanced by one only after a page returns items. The observers use it to choose
 * between replacing and appending rows, and between full-screen states and toasts.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityTeamCenterBinding
import com.callevex.ballen.me.adapter.TeamInviteRecordAdapter
import com.callevex.ballen.me.dialog.BottomSheetDialogUtils
import com.callevex.ballen.me.vm.TeamCenterVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.appframework.bean.entity1.TeamLevelInfo
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

class TeamCenterActivity : BaseStdTitleActivity<TeamCenterVM, ActivityTeamCenterBinding>() {
    /**
     * Starts with an empty list; rows come only from the teamInfo observer, which replaces them on
     * page 1 and appends them afterwards.
     */
    private val adapter: TeamInviteRecordAdapter by lazy {
        TeamInviteRecordAdapter(
            ArrayList()
        )
    }

    override fun getToolBarTitle(): String = ResourceUtil.getString(R.string.team_title)
    /**
     * Filter passed to every team() call; it holds the title of the last picker item chosen.
     */
    var selectId = ""
    /**
     * Set true once the user picks a percent, after which responses no longer overwrite tvPercent
     * with the first percent.
     */
    var selectPercent = false


    /**
     * Created on first use. Choosing an item resets paging to page 1, reloads with the item's
     * title as the filter and shows the item's text in tvPercent.
     */
    internal val teamPercentDialogUtils: BottomSheetDialogUtils<TeamLevelInfo> by lazy {
        BottomSheetDialogUtils<TeamLevelInfo>(this).also { it ->
            it.itemCallback = {
                selectId = it.title
                viewModel.page = 1
                viewModel.team(selectId, true)
                dataBinding.tvPercent.text = it.itemString
                selectPercent = true
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Both refresh and load-more spinners are stopped because the failure may come from
        // either; page is left unchanged.
        viewModel.actionGetFailure.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            // A failure on the first page leaves nothing to show, so the whole layout switches to
            // the error view whose retry button is wired in initView.
            if (viewModel.page == 1) {
                // error state
                dataBinding.msvLayout.setViewState(1)
            } else {
                ToastUtils.show(ResourceUtil.getString(R.string.load_fail))
            }

        }
        // Totals are rewritten on every response, including load-more pages.
        viewModel.teamInfo.observe(this) {
            dataBinding.tvCount.text = it.recommend
            dataBinding.tvPerformance.text = ResourceUtil.getString(R.string.price_unit_bmt, it.total)
            dataBinding.tvReword.text = ResourceUtil.getString(R.string.price_unit_bmt, it.reward)

            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            // Null and empty lists are treated the same. Example: page 1 returns 10 records, so
            // the list is replaced and page becomes 2; if page 2 then returns none, the end toast
            // is shown and page stays 2.
            if (it.list.isNullOrEmpty().not()) {
                if (viewModel.page == 1) {
                    adapter.setList(it.list)
                    // content state
                    dataBinding.msvLayout.setViewState(0)
                } else {
                    adapter.addData(it.list!!)
                }
                viewModel.page = viewModel.page + 1
            } else {
                if (viewModel.page == 1) {
                    // empty state
                    dataBinding.msvLayout.setViewState(2)
                } else {
                    ToastUtils.show(ResourceUtil.getString(R.string.load_end))
                }
            }

            // Until a choice is made, the label defaults to the first percent followed by a sign,
            // e.g. a first entry of 10 shows 10%.
            if(selectPercent.not() && it.percents.isNullOrEmpty().not()){
                dataBinding.tvPercent.text="${it.percents!![0]}%"
            }
        }
    }

    override fun initView() {
        super.initView()
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            // loading state
            dataBinding.msvLayout.setViewState(3)
            // page is still 1 here, since the error view appears only when page is 1 and failures
            // never change page.
            viewModel.team(selectId)
        }
        dataBinding.llPercent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(viewClick: View) {
                Logger.i("setOnSingleClickListener view.setClickable=false,viewId=${viewClick.id}")
                // The row is disabled for 1000 ms after each tap so rapid taps cannot open the
                // picker twice; the delayed post below re-enables it even when no dialog was
                // shown.
                dataBinding.llPercent.isClickable = false
                // The picker is built only from the last received teamInfo; with no data yet or no
                // percents, the tap does nothing beyond the disable delay.
                viewModel.teamInfo.value?.let { teamInfo ->
                    if (teamInfo.percents.isNullOrEmpty().not()) {
                        val datas =ArrayList<TeamLevelInfo>()
                        teamInfo.percents!!.forEach {
                            datas.add(TeamLevelInfo(it))
                        }
                        teamPercentDialogUtils.show(datas)
                    }
                }
                Logger.i("setOnSingleClickListener onClick.invoke viewId=${viewClick.id}")
                dataBinding.llPercent.postDelayed(
                    {
                        dataBinding.llPercent.isClickable = true
                        Logger.i("setOnSingleClickListener view.setClickable=true,viewId=${viewClick.id}")
                    },
                    1000
                )
            }

        })
    }

    override fun initData() {
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at page 1; load-more reuses the page counter the observer
                // advanced after the last non-empty page.
                viewModel.page = 1
                viewModel.team(selectId)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.team(selectId)
            }
        })

        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter
        // loading state
        dataBinding.msvLayout.setViewState(3)
        // The first load starts from page 1 with the current filter.
        viewModel.page = 1
        viewModel.team(selectId)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, TeamCenterActivity::class.java)
            context.startActivity(starter)
        }

    }

    override fun initIntent(intent: Intent) {

    }


    override fun contentLayoutId(): Int = R.layout.activity_team_center

    override fun viewModelClass(): Class<TeamCenterVM> = TeamCenterVM::class.java
}
