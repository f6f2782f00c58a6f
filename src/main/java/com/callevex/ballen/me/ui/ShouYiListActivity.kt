/*
 * Shows the user's withdrawal list. initView fits the header below the status bar, wires the back
 * button and title, and attaches the shared adapter to rvList. initData then calls
 * paymentWithdrawalList and passes the successful result to that adapter through setList.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityShouYiListBinding
import com.callevex.ballen.me.adapter.AdapterShouYiList
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

class ShouYiListActivity : BaseMVVMActivity<BaseViewModel, ActivityShouYiListBinding>() {

    /**
     * Created lazily on first use; initView and the request callback reach this same instance, so
     * the data given to setList is what rvList shows.
     */
    private val adapter: AdapterShouYiList by lazy { AdapterShouYiList() }
    override fun layoutId(): Int {
        return R.layout.activity_shou_yi_list
    }

    override fun viewModelClass(): Class<BaseViewModel>? = BaseViewModel::class.java

    override fun initIntent(intent: Intent) {

    }

    override fun initView() {
        // Adds the status bar height as top margin to the header so the title is not drawn under
        // it.
        ImmersionBar.with(this, false).titleBarMarginTop(dataBinding.header.root).init()
        setBack {

            finish()
        }
        setHeaderTitle("提现记录")
        dataBinding.rvList.adapter = adapter
    }

    override fun initData() {

        httpRequest(requestApi = {
            httpServer.paymentWithdrawalList()
        }, success = {
            adapter.setList(it)
        })
    }
}
