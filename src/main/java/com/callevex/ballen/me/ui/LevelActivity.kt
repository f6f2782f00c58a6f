/*
 * Shows the membership level screen: initView fits the header below the status bar, sets up the
 * back action and attaches an empty adapter, then initData fetches the level list from the server
 * and on success fills the list, the rules text, the user's total VIP days and the icon of the
 * matching level.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityLevelBinding
import com.callevex.ballen.me.adapter.LevelAdapter
import com.callevex.ballen.utils.setBack
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

class LevelActivity : BaseMVVMActivity<BaseViewModel, ActivityLevelBinding>() {


    /**
     * Starts empty; initData replaces its content through setList once the response arrives.
     */
    private val adpter by lazy {
        LevelAdapter(mutableListOf())
    }

    override fun layoutId(): Int {
        return R.layout.activity_level
    }

    override fun initIntent(intent: Intent) {

    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .titleBarMarginTop(dataBinding.header)
            .init()
        setBack {
            finish()
        }
        dataBinding.recycler.adapter = adpter

    }

    override fun initData() {

        httpRequest({ httpServer.memberList() },
            success = { bean ->
                adpter.setList(bean.list)
                dataBinding.tips.text = bean.level_rules
                UserInfoManager.getUserInfo()?.let { userInfo ->
                    dataBinding.tvLevel.text = userInfo.vip_info.sum_vip_days.toString()
                    // Show the icon of the first level whose day limit covers the user's total VIP days
                    bean.list.forEach {
                        // A negative max_days counts as no upper limit; e.g. with max_days 30, 90,
                        // -1 and 45 days, 30 fails, 90 matches, the second icon loads and the
                        // return ends the callback so later levels are skipped.
                        if (it.max_days < 0 || userInfo.vip_info.sum_vip_days <= it.max_days) {
                            Glide.with(this).load(it.icon).into(dataBinding.ivLevel)
                            return@httpRequest
                        }
                    }

                }

            })
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java

    }
}
