/*
 * Account deregistration screen. The confirm button goes ahead only when the agreement checkbox is
 * selected. It then calls httpServer.logout through httpRequest, and on success imLogOutSucc
 * clears the local session, logs out of the chat SDK, closes the tracked activities and restarts
 * at the splash screen.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseIM
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityUnRegisterBinding
import com.callevex.ballen.splash.SplashActivity
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.manager.AppActivitysManager
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

class UnRegisterActivity : BaseMVVMActivity<BaseViewModel, ActivityUnRegisterBinding>() {
    override fun layoutId() = R.layout.activity_un_register


    override fun initView() {
        ImmersionBar.with(this, false).titleBarMarginTop(dataBinding.header.root).init()
        dataBinding.tvSuer.setOnClickListener {
            // The agreement state lives in isSelected, which the checkbox's own click listener
            // below flips, not in a checked state.
            if (dataBinding.checkbox.isSelected) {
                httpRequest(
                    {
                        httpServer.logout()
                    }) {
                        imLogOutSucc()
                    }

            } else {
                ToastUtils.showLong("请先同意协议")
            }

        }
        dataBinding.checkbox.setOnClickListener {
            dataBinding.checkbox.apply {
                isSelected = !isSelected
            }
        }
    }

    /**
     * Local user data and both chat logins are torn down first, and only then are the activities
     * tracked by AppActivitysManager finished.
     */
    fun imLogOutSucc() {
        UserInfoManager.setToken("")
        UserInfoManager.logout()

        EMClient.getInstance().logout(true)
        EaseIM.logout(true)

        AppActivitysManager.getInstance().finishAllActivity()

        // Started from this activity's context after finishAllActivity. FLAG_ACTIVITY_CLEAR_TOP
        // brings an existing SplashActivity forward if one is still in the task.
        Intent(mContext, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
    }


    override fun initIntent(intent: Intent) {

    }

    override fun initData() {
        setBack {
            finish();
        }
        setHeaderTitle("注销账户")
    }


    override fun viewModelClass() = BaseViewModel::class.java
}
