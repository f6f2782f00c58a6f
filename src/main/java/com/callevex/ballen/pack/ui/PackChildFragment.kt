/*
 * Shows a paged two-column grid of pack balls for one tab type, loading pages through PackVM and
 * reacting to its LiveData results. Pull-to-refresh, load-more, the retry button and visibility
 * changes all call memberBasketBall with the type and the level id that the host supplies through
 * getSelectLevelId. Tapping an item's button asks to sell it or cancel its sale, and the returned
 * sell info opens a dialog whose confirm sends the entered values. Sale results flag the list for
 * reload and post refresh events on the event bus. Loading waits until the fragment is visible and
 * either prepared by initView or flagged by notifyLevelChange.
 */
package com.callevex.ballen.pack.ui

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentPackChildBinding
import com.callevex.ballen.me.dialog.OperateSuccessDialogUtils
import com.callevex.ballen.pack.adapter.PackBallAdapter
import com.callevex.ballen.pack.dialog.PackSaleDialogUtils
import com.callevex.ballen.pack.vm.PackVM
import com.callevex.ballen.view.BaseHeaderView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.bean.entity2.MallBallLevel
import com.veldenor.appframework.bean.entity3.PackBallInfo
import com.veldenor.appframework.event.EventCost
import com.veldenor.appframework.widget.SpacesItemDecoration
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.eventbus.EventBusUtil
import com.veldenor.baselib.utils.ResourceUtil
import com.veldenor.baselib.utils.ViewUtils

class PackChildFragment : BaseMVVMFragment<PackVM, FragmentPackChildBinding>() {

    companion object {
        val TAG = "PackChildFragment"
        /**
         * The type travels in the arguments bundle, so onCreate can read it back.
         */
        fun newInstance(type: String): PackChildFragment {
            val args = Bundle()
            args.putString("type", type)

            val fragment = PackChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val adapter by lazy { PackBallAdapter(mutableListOf()) }

    private var type = ""

    private var isPrepared = false

    private var isVisibleToUser = false

    /**
     * Set by the host. Its result is the level filter on every load, and null is sent while it is
     * unset.
     */
    var getSelectLevelId: (() -> String)? = null

    /**
     * Receives each level list posted to listMallBallLevel; this class never requests that list
     * itself.
     */
    var levelCallBack: ((List<MallBallLevel>) -> Unit)? = null

    /**
     * Must be set before initData runs, because its views are only added to headerContainer there;
     * totalDestroy values are bound to it.
     */
    var headerView: BaseHeaderView? = null

    /**
     * Lets loadData run even after hiding the fragment has cleared isPrepared.
     */
    private var needReload = false

    private val operateSuccessDialogUtils by lazy { OperateSuccessDialogUtils(mContext) }

    /**
     * Built on first use. Confirm relies on curEntity, which the item click sets before
     * basketballSell is called.
     */
    private val packSaleDialogUtils by lazy {
        PackSaleDialogUtils(mContext).apply {
            valuesCallback = { a, b ->
                viewModel.basketballSellConfirm(curEntity!!.id, a, b)
            }
        }
    }

    var curEntity: PackBallInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            type = getString("type", "")
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_pack_child
    }

    override fun initIntent() {
    }

    override fun initObserver() {
        super.initObserver()
        // A first-page failure shows view state 1, which holds the retry button; later pages only
        // toast. Page is not advanced, so the next load asks for the same page again.
        viewModel.actionGetBallFailure.observe(this) {
            dataBinding.refreshLayout.finishRefresh()

            dataBinding.refreshLayout.finishLoadMore()

            if (viewModel.page == 1) {
                dataBinding.msvLayout.setViewState(1)
            } else {
                ToastUtils.show(ResourceUtil.getString(R.string.load_fail))
            }
        }
        viewModel.listBall.observe(this) {
            dataBinding.refreshLayout.finishRefresh()

            dataBinding.refreshLayout.finishLoadMore()

            // Page advances only after a non-empty result. After pages 1 and 2 arrive, page is 3,
            // so load-more asks for page 3. An empty first page shows state 2, and an empty later
            // page toasts the end of the list.
            if (it != null && it.isNotEmpty()) {
                if (viewModel.page == 1) {
                    adapter.setList(it)
                    dataBinding.rv.scrollToPosition(0)
                    dataBinding.msvLayout.setViewState(0)
                } else {
                    adapter.addData(it)
                }
                viewModel.page++
            } else {
                if (viewModel.page == 1) {
                    dataBinding.msvLayout.setViewState(2)
                } else {
                    ToastUtils.show(ResourceUtil.getString(R.string.load_end))
                }
            }

        }

        viewModel.listMallBallLevel.observe(this) {
            levelCallBack?.invoke(it)
        }

        viewModel.totalDestroy.observe(this) {
            // The !! throws if a null total is posted.
            headerView?.bindView(BaseHeaderView.TYPE_DESTROY_TOTAL, it!!)
        }

        viewModel.ballSellInfo.observe(this) {
            it?.apply {
                // The dialog takes the count as an Int, so num is converted first.
                packSaleDialogUtils.show(num.toInt(), fee, min_price)
            }
        }

        viewModel.actionSaleSuccess.observe(this) {
            operateSuccessDialogUtils.show(ResourceUtil.getString(R.string.pack_sale_success))
            // Reloads this list and posts an event so other screens listening for it refresh too.
            notifyLevelChange()
            EventBusUtil.post(Event.create(EventCost.CODE_REFRESH_PACK_SALE))
        }

        viewModel.actionSaleCancelSuccess.observe(this) {
            notifyLevelChange()
            EventBusUtil.post(Event.create(EventCost.CODE_REFRESH_PACK_OWNER))
        }

    }

    override fun initView() {
        isPrepared = true

        // State 3 is the loading state. Page is not reset, but a failure never advances it, so the
        // retry fetches the page that failed.
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            dataBinding.msvLayout.setViewState(3)
            viewModel.memberBasketBall(type, getSelectLevelId?.invoke())
        }
    }

    override fun viewModelClass(): Class<PackVM> {
        return PackVM::class.java
    }

    override fun initData() {
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the result replace the list instead of appending to it.
                viewModel.page = 1

                viewModel.memberBasketBall(type, getSelectLevelId?.invoke())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.memberBasketBall(type, getSelectLevelId?.invoke())
            }

        })

        dataBinding.rv.layoutManager = GridLayoutManager(mContext, 2)
        dataBinding.rv.addItemDecoration(
            SpacesItemDecoration(
                2,
                ViewUtils.dip2px(10f),
                true
            )
        )

        dataBinding.rv.adapter = adapter

        adapter.type = type

        adapter.addChildClickViewIds(R.id.btn)

        adapter.setOnItemChildClickListener { _, _, position ->
            if (type != "-1" && type != "0") {
                curEntity = adapter.data[position] as PackBallInfo
                if (type == "1") {
                    viewModel.basketballSell(curEntity!!.id)
                }
                if (type == "2") {
                    viewModel.basketballSellCancel(curEntity!!.id)
                }

            }
        }

        // Views are added by index, so they keep their order at the top of the container.
        headerView?.let {
            if (it.views.isNotEmpty()) {
                it.views.forEachIndexed { index, view ->
                    dataBinding.headerContainer.addView(view, index)
                }
            }
        }

        // Only loads here if the pager has already marked the fragment visible.
        loadData()
    }

    // Loads the first page only while visible, once prepared or after a reload was requested
    private fun loadData() {
        if (isVisibleToUser && (isPrepared || needReload)) {
            dataBinding.msvLayout.setViewState(3)
            viewModel.page = 1
            viewModel.memberBasketBall(type, getSelectLevelId?.invoke())
            // Cleared only after a fetch starts, so a hidden fragment keeps the flag until it is
            // shown.
            needReload = false
        }
    }

    /**
     * Hiding clears isPrepared, so showing the tab again keeps the current data unless
     * notifyLevelChange set needReload.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            loadData()
        } else {
            isPrepared = false
        }
    }

    /**
     * When the fragment is hidden, this only sets the flag, and the reload happens the next time
     * it is shown.
     */
    fun notifyLevelChange() {
        needReload = true
        if (isVisibleToUser) {
            loadData()
        }
    }
}
