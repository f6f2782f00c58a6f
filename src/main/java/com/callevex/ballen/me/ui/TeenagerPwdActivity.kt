/*
 * Runs a code-entry screen in one of two modes, chosen by the "type" extra that start passes in.
 * In mode "1" the code is entered twice and then stored; in mode "2" the entry is checked against
 * the stored code. The split input widget hands each finished entry to onInputFinished, which
 * sends it to setPwd or closeTeenager. On success, both paths write MMKV keys, post an
 * EVENT_REFRESH event and finish the screen. The forget link clears both keys and logs the user
 * out through imLogOutSucc.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.al.open.OnInputListener
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseIM
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityTeenagerPwdBinding
import com.callevex.ballen.im.utils.ToastUtils
import com.callevex.ballen.splash.SplashActivity
import com.callevex.ballen.utils.setBack
import com.veldenor.appframework.event.EventCost
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.manager.AppActivitysManager
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.eventbus.EventBusUtil
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.widget.AlertDialog

class TeenagerPwdActivity : BaseMVVMActivity<BaseViewModel, ActivityTeenagerPwdBinding>() {

    /**
     * Holds the first entry while a code is being set. Empty means the first entry has not been
     * taken yet, and the value lasts only as long as this activity instance.
     */
    private var firstPwd = ""

    override fun layoutId(): Int {
        return R.layout.activity_teenager_pwd
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initIntent(intent: Intent) {
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(dataBinding.header.root)
        }.init()
        setBack {
            finish()
        }
        // Any type other than "1" or "2" keeps the default texts, and input then reaches neither
        // handler.
        val type = intent.getStringExtra("type")
        if ("2" == type) {
            dataBinding.tvTitle.text = "关闭青少年模式"
            dataBinding.tvTips.text = "请输入确认密码"
            dataBinding.tvForget.visibility = View.VISIBLE
        }
        dataBinding.tvForget.setOnClickListener {
            AlertDialog.Builder(this)
                .setContent("忘记密码后需要重新登录")
                .setTextCancel("取消")
                .setTextOk("确定")
                .setOnClickOkListener {
                    // Both keys are removed before logout, so the saved code and status are gone
                    // once the splash screen opens.
                    MMKVUtil.removeKey("key_teenager_pwd")
                    MMKVUtil.removeKey("key_teenager_status")
                    imLogOutSucc()
                    finish()
                }
                .create()
                .show()
        }
        dataBinding.splitEdit1.setOnInputListener(object : OnInputListener() {
            override fun onInputFinished(content: String?) {
                if ("1" == type) {
                    setPwd(content!!)
                } else if ("2" == type) {
                    closeTeenager(content!!)
                }
            }
        })
    }

    override fun initData() {
    }

    fun closeTeenager(content: String) {
        // On a mismatch the screen stays open, so the user can try again without limit.
        if (MMKVUtil.decodeString("key_teenager_pwd") == content) {
            MMKVUtil.encode("key_teenager_status", "1")
            ToastUtils.showToast("关闭成功")
            EventBusUtil.post(Event.create(EventCost.EVENT_REFRESH))
            finish()
        }else{
            ToastUtils.showToast("密码错误")
        }
    }

    fun setPwd(content: String) {
        dataBinding?.let {
            // With entries "1234" and then "1234", the first call stores the code and clears the
            // field, and the second call saves it. If the second entry is "1243", the mismatch
            // toast is shown instead.
            if (firstPwd.isEmpty()) {
                firstPwd = content
                it.splitEdit1.setText("")
                it.tvTitle.text = "确认密码"
                it.tvTips.visibility = View.INVISIBLE
            } else {
                if (firstPwd == content) {
                    MMKVUtil.encode("key_teenager_pwd", content)
                    MMKVUtil.encode("key_teenager_status", "2")
                    ToastUtils.showToast("设置成功")
                    EventBusUtil.post(Event.create(EventCost.EVENT_REFRESH))
                    finish()
                } else {
                    // firstPwd is not reset here, so each later entry is still compared with the
                    // first code.
                    ToastUtils.showToast("两次密码不一致")
                }
            }
        }
    }

    fun imLogOutSucc() {
        UserInfoManager.setToken("")
        UserInfoManager.logout()
        //关闭环信
        EMClient.getInstance().logout(true)
        EaseIM.logout(true)
        // Every open activity is closed before the splash screen is launched, so the user cannot
        // navigate back into the logged-in screens.
        AppActivitysManager.getInstance().finishAllActivity()
        val intent = Intent(mContext, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, TeenagerPwdActivity::class.java)
                .putExtra("type", type)
            context.startActivity(intent)
        }
    }

}
