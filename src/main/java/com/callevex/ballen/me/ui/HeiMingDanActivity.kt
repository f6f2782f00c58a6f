/*
 * Shows the user's blacklist and lets each entry be taken off it. initData attaches the adapter
 * and asks the chat server for the blacklisted ids. Each id is turned into a profile through the
 * EaseIM user provider before the list is shown. Tapping an entry's delete icon asks the server to
 * remove that user, and the row is dropped only after the server reports success.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.model.EaseProfile
import com.hyphenate.easeui.provider.getSyncUser
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityHeiMingDanBinding
import com.callevex.ballen.me.adapter.AdapterHeiMingDan
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class HeiMingDanActivity : BaseMVVMActivity<BaseViewModel, ActivityHeiMingDanBinding>() {
    /**
     * Built lazily on first use, which is in initData. Each row's delete icon is registered for
     * child clicks. The clicked item can be cast to EaseProfile because getBackList fills the list
     * only with profiles.
     */
    val adapter by lazy {
        AdapterHeiMingDan().apply {
            addChildClickViewIds(R.id.ivDelete)
            setOnItemChildClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as EaseProfile
                removeBackList(item)
            }
        }
    }
    override fun layoutId(): Int {
        return R.layout.activity_hei_ming_dan
    }

    override fun initIntent(intent: Intent) {
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .titleBarMarginTop(dataBinding.header.root) // keep the header below the status bar
            .init()
        setBack {
            finish()
        }
        setHeaderTitle("黑名单")
    }

    override fun initData() {
        dataBinding.rvHeiMingdan.adapter = adapter
        getBackList()
    }

    fun getBackList(){
        EMClient.getInstance().contactManager().asyncGetBlackListFromServer(object : EMValueCallBack<MutableList<String>>{
            override fun onSuccess(p0: MutableList<String>?) {
                p0?.let {
                    // Ids the provider cannot resolve come back null and are filtered out, so they
                    // get no row. For example, three blacklisted ids with one unknown profile show
                    // as two rows.
                    val tempList = it.map { id->
                        EaseIM.getUserProvider()?.getSyncUser(id)
                    }.filterNotNull()
                    // lifecycleScope runs on the main dispatcher, so the adapter is updated on the
                    // UI thread. It is cancelled when the activity is destroyed.
                    lifecycleScope.launch {
                        adapter.setList(tempList)
                    }
                }
            }

            override fun onError(p0: Int, p1: String?) {
                lifecycleScope.launch {
                    // The toast includes the server's error code p0.
                    ToastUtils.show("获取黑名单失败 ($p0)")
                }
            }

        })
    }
    fun removeBackList(item: EaseProfile){
        // The row is removed only in onSuccess, so the list shown never drops a user the server
        // still blacklists.
        EMClient.getInstance().contactManager().asyncRemoveUserFromBlackList(item.id,object : EMCallBack{
            override fun onSuccess() {
                lifecycleScope.launch {
                    // Removes the row whose item equals the profile captured when the icon was
                    // tapped.
                    adapter.remove(item)
                }
            }

            override fun onError(p0: Int, p1: String?) {
            }

        })
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
}
