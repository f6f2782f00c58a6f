/*
 * Builds a settings screen that shows the installed version name and opens other screens:
 * security, privacy settings, two web-content pages, teenager mode. It also offers logout and a
 * version check. initView sets up the immersive header and back button, and initData binds every
 * click handler. The version check asks the server for the current build and, when it differs,
 * shows an upload dialog whose action opens a web page. Logout clears the stored token and user
 * data, logs out of both IM clients, finishes the managed activities and starts SplashActivity.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseIM
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityNewSettingBinding
import com.callevex.ballen.me.dialog.DialogUpLoad
import com.callevex.ballen.splash.SplashActivity
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.manager.AppActivitysManager
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

class NewSettingActivity : BaseMVVMActivity<BaseViewModel, ActivityNewSettingBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_new_setting
    }

    override fun initView() {
        ImmersionBar.with(this, false).let {
            it.titleBarMarginTop(dataBinding.header.root)
            it.init()
        }

        setBack {
            finish()
        }

        setHeaderTitle("设置")
    }

    override fun initData() {

        // Shows the installed version name, the same value the version check later sends to the
        // server.
        dataBinding.tvUpdata.text = AppUtils.getAppVersionName()
        // 安全中心
        dataBinding.tvAnQuan.setOnClickListener {
            startActivity(Intent(this, UnRegisterActivity::class.java))
        }
        // 隐私设置
        dataBinding.tvYinSiSetting.setOnClickListener {
            startActivity(Intent(this, YinSiSettingActivity::class.java))
        }
        // 用户协议
        dataBinding.tvXieYi.setOnClickListener {
            // The same WebViewActivity serves both agreements; the "webContent" extra ("1" here,
            // "2" below) tells it which page to show, and "title" sets its heading.
            startActivity(Intent(this, WebViewActivity::class.java)
                .putExtra("webContent","1")
                .putExtra("title","用户协议"))
        }
        //隐私协议
        dataBinding.tvYinSi.setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java)
                .putExtra("webContent","2")
                .putExtra("title","隐私协议"))
        }
        //未成年保护
        dataBinding.tvTeenager.setOnClickListener {
            TeenagerActivity.start(mContext)
        }

        //退出登录
        dataBinding.tvLogout.setOnClickListener {
            imLogOutSucc()
        }

        //版本更新
        dataBinding.llUpdata.setOnClickListener {
            // Any difference between the installed version name and build_version opens the
            // dialog, not only a newer one: for example, "1.2.0" against "1.1.9" still shows it. A
            // null response does nothing.
            this.httpRequest({
                httpServer.version(AppUtils.getAppVersionName(), "android")
            }) {
                if (it != null) {
                    if (!AppUtils.getAppVersionName().equals(it!!.build_version)) {
                        DialogUpLoad(it) {
                            launchAppDetail(this, "com.sollazo.main", "com.sollazo.main")
                        }.show(supportFragmentManager, "dialog_upload")
                    }
                }
            }
        }

    }

    override fun initIntent(intent: Intent) {

    }


    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Returns early only when appPkg is empty; otherwise it opens a fixed web address with
     * ACTION_VIEW, and marketPkg is not read. A failure to start an activity is caught and printed
     * rather than crashing the screen.
     */
    fun launchAppDetail(mContext: Context, appPkg: String, marketPkg: String?) {
        try {
            if (TextUtils.isEmpty(appPkg)) return
            val uri = Uri.parse("https://www.share-site.example/share/index.html")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            mContext.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Order matters: the token and user state are cleared and both IM sessions are logged out
     * before the activities finish and SplashActivity starts, so the new screen starts without the
     * old login.
     */
    fun imLogOutSucc() {
        UserInfoManager.setToken("")
        UserInfoManager.logout()
        EMClient.getInstance().logout(true)
        EaseIM.logout(true)
        AppActivitysManager.getInstance().finishAllActivity()
        val intent = Intent(mContext, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

}
