/*
 * Shows a paged list of synthetic records and fetches it only once the views are set up and the
 * fragment is marked visible. The first visible load, pull-to-refresh, load-more and the retry
 * button all either reset or reuse viewModel.page before calling syntheticRecord. The two
 * observers then close the refresh indicators and use page == 1 to choose between replacing and
 * appending. They advance page after each non-empty result.
 */
package com.callevex.ballen.synthetic.ui.fragment

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentMallRecordBinding
import com.callevex.ballen.synthetic.adapter.SyntheticRecordAdapter
import com.callevex.ballen.synthetic.vm.SyntheticRecordVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.utils.ResourceUtil

class SyntheticListFragment : BaseMVVMFragment<SyntheticRecordVM, FragmentMallRecordBinding>() {
    companion object {
        val TAG: String = SyntheticListFragment::class.java.simpleName

        /**
         * The value is stored under "type", the same key onCreate reads back into the type field.
         */
        fun newInstance(type: String): SyntheticListFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = SyntheticListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set true by initView and false when the fragment is hidden; loadData needs both this and
     * isVisibleToUser, so the first fetch waits until the views exist and the fragment is on
     * screen.
     */
    private var isPrepared = false
    private var isVisibleToUser = false
    private val adapter by lazy {
        SyntheticRecordAdapter(mutableListOf())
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

        // Both indicators are finished because the observer cannot tell whether a refresh or a
        // load-more started the request. On page 1 nothing usable is shown yet, so the error state
        // covers the list; on later pages the loaded rows stay and only a toast appears.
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
            // A null list counts the same as an empty one: on page 1 it means no records at all,
            // later it means the end of the data.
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
                // Page only moves forward after a non-empty result. A first load leaves page at 2,
                // so the next load-more runs with 2, while a failed or empty load-more leaves page
                // unchanged.
                viewModel.page += 1
            }
        }
    }

    override fun initIntent() {
    }

    override fun initView() {
        isPrepared = true

        // Page is not reset here; the error state is only set while page is 1, so a retry repeats
        // the first page.
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            // loading state
            dataBinding.msvLayout.setViewState(3)
            viewModel.syntheticRecord()
        }
    }

    override fun initData() {
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 first makes the observers replace the list and scroll to the top
                // instead of appending.
                viewModel.page = 1
                viewModel.syntheticRecord()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.syntheticRecord()
            }
        })

        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter
        // Does nothing unless setUserVisibleHint has already reported visible; otherwise that
        // callback starts the first fetch.
        loadData()
    }

    override fun viewModelClass(): Class<SyntheticRecordVM> {
        return SyntheticRecordVM::class.java
    }

    private fun loadData() {
        if (isVisibleToUser && isPrepared) {
            dataBinding.msvLayout.setViewState(3)
            viewModel.page = 1
            viewModel.syntheticRecord()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            loadData()
        } else {
            // While isPrepared stays false, later visible hints skip the fetch until initView sets
            // it true again.
            isPrepared = false
        }
    }
}
