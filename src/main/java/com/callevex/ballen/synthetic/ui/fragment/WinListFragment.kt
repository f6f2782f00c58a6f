/*
 * Shows a paged list of win records using the same view model, layout and paging steps as the
 * synthetic record list, but fetches through winRecord. Loading waits until initView has run and
 * the fragment is marked visible. Refresh, load-more and retry share viewModel.page with the
 * observers, which close the indicators, replace or append rows based on page == 1, and advance
 * page after each non-empty result.
 */
package com.callevex.ballen.synthetic.ui.fragment

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentMallRecordBinding
import com.callevex.ballen.synthetic.adapter.WinRecordAdapter
import com.callevex.ballen.synthetic.vm.SyntheticRecordVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.utils.ResourceUtil

class WinListFragment : BaseMVVMFragment<SyntheticRecordVM, FragmentMallRecordBinding>() {
    companion object {
        val TAG: String = WinListFragment::class.java.simpleName

        fun newInstance(type: String): WinListFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = WinListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Becomes true in initView and false when the fragment is hidden; loadData requires it and
     * isVisibleToUser together.
     */
    private var isPrepared = false
    private var isVisibleToUser = false
    private val adapter by lazy {
        WinRecordAdapter(mutableListOf())
    }

    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            type = it.getString("type", "")
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_mall_record
    }

    override fun initObserver() {
        super.initObserver()

        // Both indicators are closed since either gesture may have started the call. An error on
        // page 1 shows the full error state; on later pages the existing rows stay and a toast is
        // shown.
        viewModel.actionGetSyntheticRecordFailure.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (viewModel.page == 1){
                // error state
                dataBinding.msvLayout.setViewState(1)
            } else {
                ToastUtils.show(ResourceUtil.getString(R.string.load_fail))
            }
        }

        viewModel.listSyntheticRecord.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            // On page 1 a null or empty result means there are no records; on later pages it means
            // nothing is left to load.
            if (it.isNullOrEmpty()){
                if (viewModel.page == 1){
                    // empty state
                    dataBinding.msvLayout.setViewState(2)
                } else {
                    ToastUtils.show(ResourceUtil.getString(R.string.load_end))
                }
            } else {
                if (viewModel.page == 1){
                    adapter.setList(it)
                    dataBinding.rv.scrollToPosition(0)
                    // content state
                    dataBinding.msvLayout.setViewState(0)
                } else {
                    adapter.addData(it)
                }
                // Incremented only after rows arrive: after the first load page is 2, and a failed
                // or empty load-more keeps the same page for the next attempt.
                viewModel.page += 1
            }
        }
    }

    override fun initIntent() {
    }

    override fun initView() {
        isPrepared = true

        // Page is left as is; the error state only appears on page 1, so a retry refetches the
        // first page.
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            // loading state
            dataBinding.msvLayout.setViewState(3)
            viewModel.winRecord()
        }
    }

    override fun initData() {
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Setting page to 1 makes the observers replace the rows and scroll to the top.
                viewModel.page = 1
                viewModel.winRecord()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.winRecord()
            }
        })

        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter
        // Only fetches if the fragment was already marked visible; otherwise setUserVisibleHint
        // triggers it later.
        loadData()
    }

    override fun viewModelClass(): Class<SyntheticRecordVM> {
        return SyntheticRecordVM::class.java
    }

    private fun loadData() {
        if (isVisibleToUser && isPrepared) {
            dataBinding.msvLayout.setViewState(3)
            viewModel.page = 1
            viewModel.winRecord()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            loadData()
        } else {
            // After this, visible hints do not fetch until initView runs again and sets isPrepared
            // back to true.
            isPrepared = false
        }
    }
}
