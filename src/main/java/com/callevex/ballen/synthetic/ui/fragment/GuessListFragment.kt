/*
 * Shows a paged guess log in a fragment backed by SyntheticVM, and fetches only once the view is
 * built and the fragment is visible. initView marks the view as prepared and setUserVisibleHint
 * records visibility. loadData requests page 1 only when both flags are true, so whichever of the
 * two events comes last triggers the first fetch. Refresh, load-more and retry all call
 * getGuessLog_2. The guessLog and actionGetBallFailure observers finish the refresh animations,
 * then fill or append the adapter or switch the state layout, and the shared page counter advances
 * after each non-empty batch.
 */
package com.callevex.ballen.synthetic.ui.fragment

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentMallRecordBinding
import com.callevex.ballen.synthetic.adapter.SyntheticNewRecordAdapter
import com.callevex.ballen.synthetic.vm.SyntheticVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.utils.ResourceUtil

class GuessListFragment : BaseMVVMFragment<SyntheticVM, FragmentMallRecordBinding>() {

    companion object {
        val TAG: String = GuessListFragment::class.java.simpleName

        /**
         * Stores the given type under the "type" argument key, which onCreate reads back with an
         * empty-string default.
         */
        fun newInstance(type: String): GuessListFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = GuessListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var type = ""
    private var isPrepared = false//标识fragment视图已经初始化完毕
    private var isVisibleToUser = false//标识Fragment视图已经对用户可见

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            type = getString("type", "")
        }
    }


    private val adapter by lazy {
        SyntheticNewRecordAdapter(arrayListOf())
    }

    override fun viewModelClass(): Class<SyntheticVM> {
        return SyntheticVM::class.java
    }


    override fun layoutId(): Int {
        return R.layout.fragment_mall_record
    }

    override fun initIntent() {

    }

    override fun initObserver() {
        super.initObserver()

        viewModel.actionGetBallFailure.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (viewModel.page == 1) {
                dataBinding.msvLayout.setViewState(1)
            } else {
                ToastUtils.show(ResourceUtil.getString(com.sollazo.main.R.string.load_fail))
            }
        }

        // A first-page result replaces the adapter list and scrolls to position 0, so after a
        // refresh the list starts from the top. Later pages are appended.
        viewModel.guessLog.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (!it.isNullOrEmpty()) {
                if (viewModel.page == 1) {
                    adapter.setList(it)
                    dataBinding.rv.scrollToPosition(0)
                    dataBinding.msvLayout.setViewState(0)
                } else {
                    adapter.addData(it)
                }

                // For example, page 1 returns rows, so page becomes 2 and the next load-more
                // fetches page 2. An empty later page leaves page unchanged and shows the load_end
                // toast.
                viewModel.page++
            } else {
                if (viewModel.page == 1) {
                    dataBinding.msvLayout.setViewState(2)
                } else {
                    ToastUtils.show(ResourceUtil.getString(com.sollazo.main.R.string.load_end))
                }

            }
        }

    }

    override fun initView() {
        isPrepared = true

        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            dataBinding.msvLayout.setViewState(3)
            // Unlike load-more, retry resets to page 1, so the whole list is fetched again from
            // the start.
            viewModel.page = 1
            viewModel.getGuessLog_2()
        }


    }

    override fun initData() {
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                viewModel.getGuessLog_2()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getGuessLog_2()
            }

        })

        dataBinding.rv.layoutManager = LinearLayoutManager(mContext)
        dataBinding.rv.adapter = adapter

        loadData()
    }

    private fun loadData() {
        // Both flags are required so the request runs only after the view is bound and the
        // fragment is visible, whichever of those happens second.
        if (isVisibleToUser && isPrepared) {
            dataBinding.msvLayout.setViewState(3)
            viewModel.page = 1
            viewModel.getGuessLog_2()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        //fragment已不可见 状态需同步修改 否则不能再次加载数据
        if (isVisibleToUser) {
            loadData();
        } else {
            isPrepared = false;
        }

    }


}
