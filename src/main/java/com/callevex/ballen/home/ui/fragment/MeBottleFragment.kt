/*
 * Shows the user's own bottles in a list that refreshes and loads pages, and lets the user like,
 * share, open or delete each one. The view model's page counter drives paging: a refresh or resume
 * sets it to 1, and the bottleList observer adds to it after each non-empty result. The pages that
 * come back replace or extend the adapter's rows. Likes and deletes call the server first and
 * change a row only in the callback that httpRequest runs afterwards.
 */
package com.callevex.ballen.home.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.hjq.toast.ToastUtils
import com.hyphenate.easeui.ui.DialogBottleShare
import com.hyphenate.easeui.ui.DialogDeleteIm
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentMyBottleBinding
import com.callevex.ballen.home.adapter.BottleListAdapter
import com.callevex.ballen.home.ui.BottleDetailActivity
import com.callevex.ballen.home.vm.PLPFragmentVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.utils.ResourceUtil

class MeBottleFragment : BaseMVVMFragment<PLPFragmentVM, FragmentMyBottleBinding>() {
    /**
     * A single adapter, created empty and shared by every listener below, so row positions always
     * refer to its current data.
     */
    private val adapter: BottleListAdapter by lazy { BottleListAdapter(arrayListOf()) }

    companion object {
        val TAG = MeBottleFragment::class.java.simpleName
        fun newInstance(): MeBottleFragment {
            return MeBottleFragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_my_bottle
    }

    override fun initIntent() {
    }

    override fun initView() {
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.pImGroup.observe(this) {
            if (null != it) {
                ToastUtils.show("私信")
            }
        }
        viewModel.bottleList.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (it.isNullOrEmpty()) {
                // Page is still 1 only when nothing has loaded since the last reset, so an empty
                // result here means the list is empty, not that paging has ended.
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
                // The counter goes up only after a non-empty page, so it always names the next
                // page to fetch: a refresh loads page 1 and the counter becomes 2, then a
                // load-more fetches page 2 and the counter becomes 3.
                viewModel.page++
            }
        }
    }

    override fun initData() {
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                // Page is reset before the fetch, so the observer replaces the rows with setList
                // instead of appending to them.
                viewModel.getBottleList_2()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getBottleList_2()
            }
        })
        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter
        adapter.addChildClickViewIds(R.id.tv_dianzhan, R.id.ivShare)
        adapter.addChildClickViewIds(R.id.ivShare)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.tv_dianzhan -> {
                    this@MeBottleFragment.httpRequest({ httpServer.bottleLike(item.bottle_id) }) {
                        // The like is flipped locally without reloading the list: is_like true
                        // with 5 likes becomes false with 4, and only this row is redrawn.
                        if (item.is_like) {
                            item.is_like = false
                            item.like_count--
                        } else {
                            item.is_like = true
                            item.like_count++
                        }
                        adapter.notifyItemChanged(position)
                    }
                }
                R.id.ivShare -> {
                    DialogBottleShare().setData(item).show(childFragmentManager, "dialog_bottle_share")
                }
            }
        }
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.data[position]
            val bottle_id = item.bottle_id
            // The bottle is marked as read before its detail screen opens.
            viewModel.read(bottle_id.toString())
            BottleDetailActivity.start(mContext, bottle_id)
        }

        adapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                // The bottle id is read when the dialog confirms, and the row holding it is removed
                // only after the server delete succeeds.
                DialogDeleteIm("删除该漂流瓶") {
                    val bottle_id = this@MeBottleFragment.adapter.data[position].bottle_id
                    this@MeBottleFragment.httpRequest({ httpServer.deleteBottle(bottle_id.toString()) }) {
                        // The row is found again by id, because the position captured at the long
                        // press may point at a different row once a refresh or another removal has
                        // changed the list; an index of -1 leaves the list as it is.
                        val index = this@MeBottleFragment.adapter.data.indexOfFirst { it.bottle_id == bottle_id }
                        if (index >= 0) {
                            this@MeBottleFragment.adapter.data.removeAt(index)
                            this@MeBottleFragment.adapter.notifyItemRemoved(index)
                        }
                    }
                }.show(childFragmentManager, "dialog_delete_bottle")
                // Returning true marks the long press as handled.
                return true
            }
        })
        dataBinding.msvLayout.setViewState(3)
    }

    override fun viewModelClass(): Class<PLPFragmentVM> {
        return PLPFragmentVM::class.java
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including a return from the detail screen, reloads from page 1, so likes or
        // deletions made elsewhere show up in the list.
        viewModel.page = 1
        viewModel.getBottleList_2()
    }
}
