/*
 * Entry screen that offers two ways to log in. One button opens OneKeyLoginActivity and the other
 * opens LoginActivity; there is no intent handling or data loading.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityStartLoginBinding
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

/**
 * 启动登录页
 */
class StartLoginActivity : BaseMVVMActivity<BaseViewModel, ActivityStartLoginBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_start_login
    }

    override fun viewModelClass(): Class<BaseViewModel>? = BaseViewModel::class.java

    override fun initIntent(intent: Intent) {

    }

    override fun initView() {
        // This activity is not finished here, so it stays on the back stack beneath whichever
        // login screen opens.
        dataBinding.btnSimLogin.setOnClickListener {
            startActivity(Intent(this, OneKeyLoginActivity::class.java))
        }
        dataBinding.btnLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    override fun initData() {

    }
}
