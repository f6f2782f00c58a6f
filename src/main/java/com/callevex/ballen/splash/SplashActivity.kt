/*
 * Acts as the launch screen. It drops repeated launcher starts and asks for agreement consent
 * once. It then starts install attribution, registers with WeChat and reads the saved user through
 * SplashVM. When the view model signals that the read has ended, the observer picks the next
 * screen from the login state, the stored IM token and the saved nickname. Consent is kept under
 * the agreement key in MMKV, so the dialog appears only until it is accepted.
 */
package com.callevex.ballen.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.JsonUtils
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.hyphenate.easeui.EaseIM
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivitySplashBinding
import com.callevex.ballen.home.dialog.DialogSplash
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.im.viewmodel.EMClientRepository
import com.callevex.ballen.me.ui.AddUserInfoActivity
import com.callevex.ballen.me.ui.StartLoginActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.appframework.util.api
import com.veldenor.baselib.component.BaseMVVMActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseMVVMActivity<SplashVM, ActivitySplashBinding>() {

    private val mRepository by lazy { EMClientRepository() }

    override fun onCreate(savedInstanceState: Bundle?) {//解决桌面图标多次打开问题
        if (!isTaskRoot) {
            //防止多次重启SplashActivity，不是从APP首页进入的，直接结束掉
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(
                    Intent.ACTION_MAIN,
                    false
                )
            ) {
                // super.onCreate must run all the same; finishing inside onCreate takes this
                // duplicate straight to onDestroy, so it never starts or shows anything.
                super.onCreate(savedInstanceState)
                finish()
                return
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun layoutId() = R.layout.activity_splash

    override fun initIntent(intent: Intent) {
    }

    override fun initData() {

    }

    override fun initView() {
        // decodeBoolean may return null, so comparing with true treats a missing value as not yet
        // agreed, and none of the three start-up steps run before consent.
        if (MMKVUtil.decodeBoolean("agreement", false) == true) {
            initOpenistall()
            viewModel.readUserInfoFromMMKV()
            regToWx()
        } else {
            val dialog = DialogSplash { ok ->
                if (!ok) {
                    finish()
                } else {
                    // Saved before the start-up steps so that later launches skip the dialog.
                    MMKVUtil.encode("agreement", true)
                    initOpenistall()
                    viewModel.readUserInfoFromMMKV()
                    regToWx()
                }
            }
            dialog.show(supportFragmentManager, "dialog_splash")
        }
    }

    /**
     * 将该app注册到微信
     */
    private fun regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例

        api = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder", true)

        //将应用的appId注册到微信
        api?.registerApp("wx_app_id_placeholder")

    }


    private fun initOpenistall() {
        OpenInstall.init(applicationContext)
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(appData: AppData) {
                Log.d("OpenInstall", "getInstall : onInstall = $appData")
                val data = appData.data
                // Only a non-empty uid is written, so an install without one keeps any uid stored
                // earlier under key_share_uid.
                val uid = JsonUtils.getString(data, "uid")
                if (uid.isNotEmpty()) {
                    MMKVUtil.encode("key_share_uid", uid)
                }
            }
        })
    }

    override fun initObserver() {
        super.initObserver()
        // Fires once SplashVM finishes reading, whether the read succeeded or failed. Logged-in
        // users with an IM token go to the profile or main screen; everyone else waits three
        // seconds and goes to login.
        viewModel.actionReadUserComplete.observe(this, Observer {
            val hxToken = MMKVUtil.decodeString("KEY_HX_TOKEN")
            if (UserInfoManager.isLogin && !hxToken.isNullOrEmpty()) {
                var nickName =
                    MMKVUtil.decodeString("nick_name", false) ?: ""
                // lifecycleScope cancels these coroutines if the activity is destroyed, so a
                // pending delay never navigates from a finished screen.
                lifecycleScope.launch {
                    // If the user info is null, the coroutine ends here without navigating or
                    // finishing.
                    val bean = UserInfoManager.getUserInfo() ?: return@launch
                    // The nickname comes from MMKV rather than from bean, so an empty saved
                    // nickname sends the user to fill in their profile first.
                    if (nickName.isEmpty()) {
                        startActivity(Intent(this@SplashActivity, AddUserInfoActivity::class.java))
                        finish()
                        return@launch
                    }
                    delay(1000L)
                    // Copies the avatar from the fetched info onto the IM current user; this is
                    // skipped when EaseIM has no current user.
                    EaseIM.getCurrentUser()?.let {
                        it.avatar = bean.info.avatar_url
                        nickName = bean.info.nickname
                        EaseIM.updateCurrentUser(it)
                    }

                    MainActivity.start(this@SplashActivity)
                    finish()
                }
            } else {
                lifecycleScope.launch {
                    delay(3000)
                    startActivity(Intent(this@SplashActivity, StartLoginActivity::class.java))

                    finish()
                }
            }

        })
    }

    override fun viewModelClass() = SplashVM::class.java
}
