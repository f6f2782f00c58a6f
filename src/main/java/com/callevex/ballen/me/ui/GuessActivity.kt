/*
 * Activity built on the login layout and LoginVM, whose data, intent and observer hooks add
 * nothing beyond the base class. Its only own behavior is restart, which closes every activity
 * tracked by AppActivitysManager and then opens LoginActivity.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityLoginBinding
import com.callevex.ballen.me.vm.LoginVM
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.appframework.manager.AppActivitysManager

class GuessActivity :
    BaseStdTitleActivity<LoginVM, ActivityLoginBinding>() {

    override fun contentLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun initData() {

    }

    override fun initIntent(intent: Intent?) {

    }

    override fun initObserver() {
        super.initObserver()
    }

    /**
     * Closes all tracked activities before starting LoginActivity, so the login screen opens with
     * the earlier screens already finished.
     */
    private fun restart(){
        AppActivitysManager.getInstance().finishAllActivity()
       LoginActivity.start(mContext)
    }

    override fun viewModelClass() = LoginVM::class.java

}
