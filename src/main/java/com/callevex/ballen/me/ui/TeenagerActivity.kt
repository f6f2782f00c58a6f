/*
 * Shows and toggles a mode whose state is kept in MMKV under "key_teenager_status", with a
 * password under "key_teenager_pwd". setUpView reads the stored status and sets the image and both
 * texts. It runs on init, right after the mode is switched on here, and on every event bus event,
 * so changes made on the password screen show up on return. The confirm button either switches the
 * mode on directly or opens TeenagerPwdActivity, depending on the stored status and password.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityTeenagerBinding
import com.callevex.ballen.im.utils.ToastUtils
import com.callevex.ballen.utils.setBack
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.viewmodel.BaseViewModel

/**
 * Des    : 青少年模式
 */
class TeenagerActivity : BaseMVVMActivity<BaseViewModel, ActivityTeenagerBinding>() {
    override fun layoutId(): Int = R.layout.activity_teenager
    /**
     * Every event delivered to this activity refreshes the view, so the shown status matches the
     * stored value after another screen changes it.
     */
    override fun handleEvent(event: Event<Any>) {
        super.handleEvent(event)
        setUpView()
    }

    override fun initView() {
        // Pushes the header down by the status bar height so it is not drawn under it.
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(dataBinding.header.root)
        }.init()
        setBack {
            this.finish()
        }
        dataBinding?.apply {
            setUpView()
            tvConfirm.setOnClickListener {
                // The password is read up front but checked only when the status is not "2".
                val pwd = MMKVUtil.decodeString("key_teenager_pwd")

                // With status "2", the confirm button always goes to the password screen with "2";
                // this activity never clears the status itself.
                if ("2" == MMKVUtil.decodeString("key_teenager_status")) {
                    TeenagerPwdActivity.start(mContext, "2")
                } else {
                    // isEmpty covers both a missing and an empty stored password, and either one
                    // sends the user to the password screen with "1".
                    if (TextUtils.isEmpty(pwd)) {
                        TeenagerPwdActivity.start(mContext, "1")
                    } else {
                        // With a password already stored, the status is switched on here directly,
                        // without another password screen.
                        MMKVUtil.encode("key_teenager_status", "2")
                        ToastUtils.showToast("青少年模式已开启")
                        setUpView()
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initIntent(intent: Intent) {

    }

    /**
     * The image and both texts follow only the stored status: "2" gives the open set, and any
     * other value or no value gives the closed set.
     */
    private fun setUpView() {
        dataBinding.apply {
            if ("2" == MMKVUtil.decodeString("key_teenager_status")) {
                imTag.setImageResource(R.mipmap.ic_teenager_open)
                tvStatus.text = "青少年模式已开启"
                tvConfirm.text = "关闭青少年模式"
            } else {
                imTag.setImageResource(R.mipmap.ic_teenager_close)
                tvStatus.text = "青少年模式已关闭"
                tvConfirm.text = "开启青少年模式"
            }
        }
    }

    override fun registerEventBus(): Boolean = true

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, TeenagerActivity::class.java)
            context.startActivity(starter)
        }

    }
}
