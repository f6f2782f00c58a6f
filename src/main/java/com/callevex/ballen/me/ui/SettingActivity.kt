/*
 * Shows a settings screen with the member's profile, the app version and the current language, and
 * lets the user edit the nickname, switch language, open password-reset screens or log out.
 * initData fills the views, asks SettingVM for member data and wires the click handlers.
 * initObserver renders the profile whenever memberIndexInfo emits and reacts to logout completion.
 * Both language switching and logout finish every tracked activity before starting a new entry
 * screen. A file-private extension disables a view on each tap and re-enables it after a delay.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivitySettingBinding
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.me.dialog.LanguageSettingDialogUtils
import com.callevex.ballen.me.dialog.ModifyNickNameDialogUtils
import com.callevex.ballen.me.vm.SettingVM
import com.yariksoffice.lingver.Lingver
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.appframework.manager.AppActivitysManager
import com.veldenor.appframework.manager.PackageInfoServer
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

/**
 * 设置
 */
class SettingActivity : BaseStdTitleActivity<SettingVM, ActivitySettingBinding>() {

    private val modifyNickNameDialogUtils : ModifyNickNameDialogUtils by lazy {
        ModifyNickNameDialogUtils(mContext).apply {
            // The label is updated right away, without waiting for memberEdit's outcome.
            valuesCallback = { values ->
                dataBinding.tvNickName.text = values
                viewModel.memberEdit(values)
            }
        }
    }

    /**
     * True for any Lingver language other than "en"; it is handed to the language dialog's show
     * call.
     */
    private var currentCN : Boolean = false

    private val languageSettingDialogUtils : LanguageSettingDialogUtils by lazy {
        LanguageSettingDialogUtils(this).apply {
            switchCallback = {
                restartToMain()
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initIntent(intent: Intent) {
    }

    override fun getToolBarTitle(): String {
        return ResourceUtil.getString(R.string.setting_title)
    }

    override fun contentLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun viewModelClass(): Class<SettingVM> {
        return SettingVM::class.java
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.memberIndexInfo.observe(this){
            ImageUtil.getInstance().loadCircleImage(it.avatar,dataBinding.imgAvatar, 0, 0)
            dataBinding.tvNickName.text = it.nick_name
            dataBinding.tvEmail.text = it.email
        }

        //退出成功
        viewModel.actionLoginOutComplete.observe(this){
            // The stack is cleared first, so LoginActivity becomes the only screen and back cannot
            // return to signed-in pages.
            AppActivitysManager.getInstance().finishAllActivity()
            LoginActivity.start(this)
        }
    }

    override fun initData() {
        //版本号
        dataBinding.tvVersion.text = PackageInfoServer.getVersionName(this)

        viewModel.getMemberIndex()

        // Example: "en" shows the English label and sets currentCN to false. Any other code, such
        // as "zh", shows the traditional label and sets it to true.
        if (Lingver.getInstance().language == "en"){
            dataBinding.tvLanguage.text = ResourceUtil.getString(R.string.setting_language_english)
            currentCN = false
        }else{
            dataBinding.tvLanguage.text = ResourceUtil.getString(R.string.setting_language_traditional)
            currentCN = true
        }

        dataBinding.tvForgetLoginPwd.setOnSingleClickListener {
            ForgetPasswordActivity.start(this,ForgetPasswordActivity.TYPE_LOGIN_PWD)
        }
        dataBinding.tvForgetPayPwd.setOnSingleClickListener {
            ForgetPasswordActivity.start(this,ForgetPasswordActivity.TYPE_PAY_PWD)
        }

        dataBinding.rlNickName.setOnSingleClickListener {
            // The nickname currently shown is passed to the dialog as its starting text.
            modifyNickNameDialogUtils.show(dataBinding.tvNickName.text.toString())
        }

        dataBinding.rlLanguage.setOnSingleClickListener {
            languageSettingDialogUtils.show(currentCN)
        }

        dataBinding.btnLogout.setOnSingleClickListener {
            viewModel.logout()
        }
    }

    private fun restartToMain() {
        // Every tracked activity is finished before MainActivity starts, so no screen built under
        // the previous language stays on the stack.
        AppActivitysManager.getInstance().finishAllActivity()
        MainActivity.start(mContext)
    }
}

/**
 * 防重复点击：点击后禁用 view，delayMillis 后恢复
 */
private inline fun View.setOnSingleClickListener(delayMillis: Long = 1000L, crossinline onClick: (View) -> Unit) {
    setOnClickListener { view ->
        Logger.i("setOnSingleClickListener view.setClickable=false,viewId=" + view.id)
        // Further taps are ignored until the delayed reset runs. With the default of 1000 ms, a
        // second tap 300 ms later does nothing.
        isClickable = false
        onClick(view)
        Logger.i("setOnSingleClickListener onClick.invoke viewId=" + view.id)
        // The re-enable is posted only after onClick returns, so the delay is counted from the end
        // of the handler.
        postDelayed({
            isClickable = true
            Logger.i("setOnSingleClickListener view.setClickable=true,viewId=" + view.id)
        }, delayMillis)
    }
}
