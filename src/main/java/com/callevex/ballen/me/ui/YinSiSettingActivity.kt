/*
 * Privacy settings screen: initView sets up the immersive header, back action and title. initData
 * wires two entries, one of which opens HeiMingDanActivity.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityYinSiSettingBinding
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

class YinSiSettingActivity : BaseMVVMActivity<BaseViewModel, ActivityYinSiSettingBinding>() {
    override fun layoutId(): Int = R.layout.activity_yin_si_setting
    override fun initView() {
        ImmersionBar.with(this, false)
            .apply {
                titleBarMarginTop(dataBinding.header.root)
                init()
            }
        setBack { finish() }
        // The title text means "privacy settings".
        setHeaderTitle("隐私设置")
    }

    override fun initData() {
        dataBinding.tvQuanXian.setOnClickListener { }

        dataBinding.tvHeiMingDan.setOnClickListener {
            // Starts HeiMingDanActivity with no extras. This screen is not finished, so back
            // returns here.
            startActivity(Intent(this,HeiMingDanActivity::class.java ))
        }
    }

    override fun initIntent(intent: Intent) {

    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

}
