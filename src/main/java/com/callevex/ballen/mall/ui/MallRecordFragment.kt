/*
 * Shows a paged, pull-to-refresh list of mall records for one type, which is passed in through the
 * fragment arguments. Pull-to-refresh, load-more and the retry button all fetch through the view
 * model's basketballLog with that type. The first load and a refresh set the view model's page
 * back to 1 before fetching. The view model's failure and list LiveData then update the adapter
 * and the state view, and the list observer moves page forward after each non-empty result.
 */
package com.callevex.ballen.mall.ui

import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentMallRecordBinding
import com.callevex.ballen.mall.adapter.MallRecordAdapter
import com.callevex.ballen.mall.vm.MallRecordVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.utils.ResourceUtil

class MallRecordFragment : BaseMVVMFragment<MallRecordVM, FragmentMallRecordBinding>() {

    companion object {

        /**
         * Puts type in the arguments bundle so that onCreate can read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(type: String): MallRecordFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = MallRecordFragment()
            fragment.arguments = bundle
            return fragment
        }

        val TAG: String = "MallRecordFragment"
    }

    private var type: String = ""
    /**
     * Lazy, so the adapter is built with the type that onCreate has already read from the
     * arguments.
     */
    private val adapter by lazy {
        MallRecordAdapter(mutableListOf(), type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Uses an empty type when the argument is missing.
            type = it.getString("type", "")
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_mall_record
    }

    override fun initIntent() {
    }

    // View states of msvLayout: 0 content, 1 error, 2 empty, 3 loading
    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            actionGetListFailure.observe(this@MallRecordFragment, Observer {
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // page stays at 1 only if no page has loaded yet, because it moves forward only on
                // success. In that case the whole list shows the error state; otherwise a toast
                // appears and the loaded rows stay.
                if (page == 1) {
                    dataBinding.msvLayout.setViewState(1)
                } else {
                    ToastUtils.show(ResourceUtil.getString(R.string.load_fail))
                }
            })
            listRecord.observe(this@MallRecordFragment, Observer {
                dataBinding.refreshLayout.finishRefresh()
                dataBinding.refreshLayout.finishLoadMore()
                // Example: a first load returns 10 rows, so setList replaces the list and page
                // becomes 2. A later load-more with rows appends them and page becomes 3, while an
                // empty result leaves page at 3 and shows the end toast.
                if (!it.isNullOrEmpty()) {
                    if (page == 1) {
                        adapter.setList(it)
                        // Scrolls back to the top because a first page replaces whatever rows were
                        // there.
                        dataBinding.rv.scrollToPosition(0)
                        dataBinding.msvLayout.setViewState(0)
                    } else {
                        adapter.addData(it)
                    }
                    page++
                } else {
                    if (page == 1) {
                        dataBinding.msvLayout.setViewState(2)
                    } else {
                        ToastUtils.show(ResourceUtil.getString(R.string.load_end))
                    }
                }
            })
        }
    }

    override fun viewModelClass(): Class<MallRecordVM> = MallRecordVM::class.java

    /**
     * Both flags must be true before loadData fetches. isPrepared is set in initView and cleared
     * when the fragment is hidden, so becoming visible again fetches only if initView runs again.
     */
    private var isPrepared: Boolean = false
    private var isVisibleToUser: Boolean = false
    override fun initView() {
        isPrepared = true
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            // Retries with the current page, which is still 1 after a first-page failure.
            dataBinding.msvLayout.setViewState(3)
            viewModel.basketballLog(type)
        }
    }

    override fun initData() {
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Setting page to 1 makes the list observer replace the rows instead of appending
                // them.
                viewModel.page = 1
                viewModel.basketballLog(type)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Fetches at the page value left by the last non-empty result.
                viewModel.basketballLog(type)
            }
        })

        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter
        loadData()
    }

    // Loads the first page only once the view is prepared and the fragment is visible
    private fun loadData() {
        if (isVisibleToUser && isPrepared) {
            dataBinding.msvLayout.setViewState(3)
            viewModel.page = 1
            viewModel.basketballLog(type)
        }
    }

    /**
     * A hint can arrive before the view exists. At that point isPrepared is still false, so
     * loading waits until initData calls loadData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (this.isVisibleToUser) {
            loadData()
        } else {
            isPrepared = false
        }
    }
}
