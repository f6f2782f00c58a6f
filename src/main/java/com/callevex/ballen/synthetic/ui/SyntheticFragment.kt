/*
 * Shows a two-column grid of guess entries loaded through SyntheticVM, with pull-to-refresh and a
 * state layout. The layout is set to 3 before each load, to 0 when the list has entries, to 2 when
 * it is empty and to 1 on failure. Tapping an entry stores it in guess, then either requests a buy
 * rate, which opens the guess dialog, or requests synthetic info, which opens SyntheticActivity. A
 * submitted guess, a retry, a refresh or a CODE_SYNTHETIC_SUCCESS event reloads the list, which
 * first loads on the first resume.
 */
package com.callevex.ballen.synthetic.ui

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentSyntheticBinding
import com.callevex.ballen.synthetic.adapter.SyntheticBallAdapter
import com.callevex.ballen.synthetic.adapter.SyntheticGuessAdapter
import com.callevex.ballen.synthetic.dialog.GuessDialogUtils
import com.callevex.ballen.synthetic.dialog.NoticeDialogUtils
import com.callevex.ballen.synthetic.vm.SyntheticVM
import com.veldenor.appframework.bean.entity4.Guess
import com.veldenor.appframework.bean.entity4.SyntheticBallInfo
import com.veldenor.appframework.event.EventCost
import com.veldenor.appframework.widget.SpacesItemDecoration
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ViewUtils

class SyntheticFragment : BaseMVVMFragment<SyntheticVM, FragmentSyntheticBinding>() {
    private var curEntity: SyntheticBallInfo? = null

    companion object {
        val TAG = SyntheticFragment::class.java.simpleName
        fun newInstance(): SyntheticFragment {
            return SyntheticFragment()
        }
    }

    /**
     * Grid adapter filled from listGuess.guess_list, so a clicked position also indexes that same
     * list in initData.
     */
    private val adapter by lazy {
        SyntheticBallAdapter(mutableListOf())
    }

    private val guessAdapter by lazy {
        SyntheticGuessAdapter(mutableListOf())
    }

    /**
     * Created lazily, on the first notice whose status is not 0.
     */
    private val noticeDialogUtils by lazy {
        NoticeDialogUtils(mContext).apply {
            numberCallback = {

            }
        }
    }
    /**
     * Entry the user last tapped. It is set before basketballBuyRate or getSyntheticInfo is
     * called, so the rateInfo and syntheticInfo observers and the dialog callback read the right
     * entry. It stays null until the first tap.
     */
    var guess: Guess? = null
    /**
     * The callback sends the stored entry's level and the numbers picked in the dialog. guess!!
     * holds because the dialog is only shown from the rateInfo observer inside guess?.apply.
     */
    private val guessDialogUtils by lazy {
        GuessDialogUtils(mContext).apply {
            numberCallback = {
                val map = mutableMapOf<String, Any>()
                map["level"] = guess!!.level
                map["nums"] = it
                viewModel.syntheticGuess(map)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_synthetic
    }

    override fun initObserver() {
        super.initObserver()
        // A status of 0 shows nothing, and any other status is passed to the dialog.
        viewModel.notice.observe(this) {
            if (it.status != 0) {
                noticeDialogUtils?.show(it.status)
            }
        }

        // Reloads the list after a successful guess so the totals and entries reflect it.
        viewModel.actionGuessSuccess.observe(this) {
            viewModel.getGuessInfoList()
        }
        // Both refresh animations are stopped before the failure state, so the spinner never stays
        // on after an error.
        viewModel.actionGetBallFailure.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            dataBinding.msvLayout.viewState = 1
        }
        // Fills both totals from the response. On an empty list only the state changes to 2, and
        // the adapter keeps whatever it held before.
        viewModel.listGuess.observe(this) {
            guess
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            dataBinding.dayAmount.setText(it.desctry_amount.toString())
            dataBinding.guessCount.setText(it.all_join_num.toString())
            if (it.guess_list.isNotEmpty()) {
                adapter.setList(it.guess_list)
                dataBinding.msvLayout.viewState = 0
            } else {
                dataBinding.msvLayout.viewState = 2
            }
        }

        viewModel.syntheticInfo.observe(this) {
            if (it != null) {
                SyntheticActivity.start(mContext, guess?.basketball?.id.toString(), it)
            }
        }

        // The dialog opens only when both a rate and a selected entry exist. The rate and the
        // entry's price are passed alongside the fixed values 1.0f and 20.0f.
        viewModel.rateInfo.observe(this) {
            if (it != null) {
                guess?.apply {
                    guessDialogUtils.show(1.0f, it.rate, 20.0f, guess!!.price)
                }
            }
        }

    }

    override fun initData() {
        // Only pull-to-refresh is used, and it reloads the whole list.
        dataBinding.refreshLayout.setEnableLoadMore(false)
        dataBinding.refreshLayout.setOnRefreshListener {
            viewModel.getGuessInfoList()
        }
        dataBinding.rv.layoutManager = GridLayoutManager(mContext, 2)
        dataBinding.rv.addItemDecoration(SpacesItemDecoration(2, ViewUtils.dip2px(10.0f), true))
        dataBinding.rv.adapter = adapter
        // Both buttons look the entry up in the current listGuess value rather than in the
        // adapter, which relies on the two lists matching.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btnDoGuess) {
                guess = viewModel.listGuess.value?.guess_list?.get(position)
                viewModel.basketballBuyRate()
            } else if (view.id == R.id.btn_hecheng) {
                guess = viewModel.listGuess.value?.guess_list?.get(position)
                viewModel.getSyntheticInfo(guess?.basketball?.id.toString())
            }
        }
    }

    override fun viewModelClass(): Class<SyntheticVM> {
        return SyntheticVM::class.java
    }

    override fun initIntent() {
    }

    override fun initView() {
        // The placeholder view takes the status bar height so the content starts below it.
        dataBinding.fakeStatusBar.layoutParams.height = ViewUtils.getStatusHeight()
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            // Switches back to the loading state before retrying, so the failure view does not
            // stay visible during the request.
            dataBinding.msvLayout.viewState = 3
            viewModel.getGuessInfoList()
        }
        // Each record entry disables itself for 1s after a click to prevent repeated opens
        var guessRecord = dataBinding.guessRecord
        guessRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Logger.i("setOnSingleClickListener view.setClickable=false,viewId=${view.id}")
                guessRecord.isClickable = false
                NewSyntheticRecordActivity.start(mContext, 0)
                Logger.i("setOnSingleClickListener onClick.invoke viewId=${view.id}")
                guessRecord?.postDelayed(Runnable {
                    guessRecord.isClickable = true
                    Logger.i("setOnSingleClickListener view.setClickable=true,viewId=${view.id}")
                }, 1000)
            }
        })

        // Same one-second guard as guessRecord, opening the record screen with 1 instead of 0.
        var imgRecord = dataBinding.imgRecord
        imgRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Logger.i("setOnSingleClickListener view.setClickable=false,viewId=${view.id}")
                imgRecord.isClickable = false
                NewSyntheticRecordActivity.start(mContext, 1)
                Logger.i("setOnSingleClickListener onClick.invoke viewId=${view.id}")
                imgRecord?.postDelayed(Runnable {
                    imgRecord.isClickable = true
                    Logger.i("setOnSingleClickListener view.setClickable=true,viewId=${view.id}")
                }, 1000)
            }
        })

        // Same guard again, opening the record screen with 2.
        var winRecord = dataBinding.winRecord
        winRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Logger.i("setOnSingleClickListener view.setClickable=false,viewId=${view.id}")
                winRecord.isClickable = false
                NewSyntheticRecordActivity.start(mContext, 2)
                Logger.i("setOnSingleClickListener onClick.invoke viewId=${view.id}")
                winRecord?.postDelayed(Runnable {
                    winRecord.isClickable = true
                    Logger.i("setOnSingleClickListener view.setClickable=true,viewId=${view.id}")
                }, 1000)
            }
        })
    }

    /**
     * Notices are fetched on every resume, but the list loads automatically only on the first
     * resume of this instance. Later reloads come from refresh, retry, a guess or the event.
     */
    private var isLoadData = false
    override fun onResume() {
        super.onResume()
        viewModel.getNotice_2()
        if (!isLoadData) {
            dataBinding.msvLayout.viewState = 3
            viewModel.getGuessInfoList()
            isLoadData = true
        }
    }

    /**
     * Returning true lets handleEvent receive bus events.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

    override fun handleEvent(event: Event<Any>) {
        super.handleEvent(event)
        // After a synthesis succeeds, the list is reloaded behind the loading state.
        if (event.code == EventCost.CODE_SYNTHETIC_SUCCESS) {
            dataBinding.msvLayout.viewState = 3
            viewModel.getGuessInfoList()
        }
    }
}
