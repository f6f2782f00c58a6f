/*
 * Runs the registration screen. It collects an account, a verification code, a password entered
 * twice and an invite code, checks them on the device, and passes them to RegisterVM. Observers on
 * the view model's LiveData handle navigation, the privacy dialog and the countdown state of the
 * get-code button. Every button uses setOnSingleClickListener, so repeated taps within a second
 * are ignored.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityRegisterBinding
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.me.dialog.PrivacyDialogUtils
import com.callevex.ballen.me.vm.RegisterVM
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.appframework.manager.AppActivitysManager
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

/**
 * Click listener that disables the view while handling a click and re-enables it after [delayMillis].
 */
private inline fun View.setOnSingleClickListener(
    delayMillis: Long = 1000L,
    crossinline onClick: (View) -> Unit
) {
    // isClickable is cleared before onClick runs and restored by postDelayed, so the delay starts
    // even when onClick returns early.
    setOnClickListener { view ->
        Logger.i("setOnSingleClickListener view.setClickable=false,viewId=" + view.id)
        isClickable = false
        onClick(view)
        Logger.i("setOnSingleClickListener onClick.invoke viewId=" + view.id)
        postDelayed({
            isClickable = true
            Logger.i("setOnSingleClickListener view.setClickable=true,viewId=" + view.id)
        }, delayMillis)
    }
}

class RegisterActivity : BaseStdTitleActivity<RegisterVM, ActivityRegisterBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are added here, which is why initIntent reads nothing.
            val intent = Intent()
            intent.setClass(context, RegisterActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the string is first read on the first countdown tick. A tick of 59 gives the label
     * "59" followed by this tip.
     */
    private val countDownTip: String by lazy {
        ResourceUtil.getString(R.string.count_down_time_tip)
    }

    private val privacyDialogUtils: PrivacyDialogUtils by lazy {
        PrivacyDialogUtils(this)
    }

    override fun viewModelClass(): Class<RegisterVM> {
        return RegisterVM::class.java
    }

    override fun contentLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.imLoginStatus.observe(this, Observer {
            // Only the value 1 counts as logged in. Null or any other value goes to the else
            // branch.
            if (it != null && it == 1) {
                //跳转首页
                AppActivitysManager.getInstance().finishAllActivity()
                MainActivity.start(this)
            } else {
                // This observer watches only imLoginStatus. The registration toast therefore
                // appears only if registerSuccess already holds 1 when imLoginStatus changes to a
                // value other than 1.
                if (viewModel.registerSuccess.value != null && viewModel.registerSuccess.value == 1) {
                    ToastUtils.show("注册成功")
                    AppActivitysManager.getInstance().finishAllActivity()
                    LoginActivity.start(this)
                }
            }
        })
        viewModel.actionPrivacy.observe(this, Observer {
            if (it != null) {
                privacyDialogUtils.show(it)
            }
        })
        viewModel.actionCountDown.observe(this, Observer {
            // isEnabled is cleared as well as isClickable. The single-click listener's delayed
            // reset only restores isClickable, so the button stays disabled until the countdown
            // completes.
            dataBinding.tvGetCode.isClickable = false
            dataBinding.tvGetCode.isEnabled = false
            dataBinding.tvGetCode.text = "$it$countDownTip"
        })
        viewModel.actionCountDownComplete.observe(this, Observer {
            dataBinding.tvGetCode.isClickable = true
            dataBinding.tvGetCode.isEnabled = true
            // Restores the normal label that the ticks replaced.
            dataBinding.tvGetCode.text = ResourceUtil.getString(R.string.register_code_get)
        })
    }

    override fun initData() {
        dataBinding.tvGetCode.setOnSingleClickListener {
            // Input is trimmed, so an account of only spaces counts as empty. The field's hint is
            // then shown as the toast text.
            val account = dataBinding.edAccount.text.toString().trim()
            if (account.isEmpty()) {
                ToastUtils.show(dataBinding.edAccount.hint)
                return@setOnSingleClickListener
            }
            viewModel.sendCode(account)
        }
        dataBinding.tvPrivacy.setOnSingleClickListener {
            viewModel.getPrivacy()
        }
        // The checks run in field order, and the first failure shows one toast and stops. The
        // register call is made only if every field is filled, the passwords match and the
        // checkbox is ticked.
        dataBinding.btnRegister.setOnSingleClickListener {
            val account = dataBinding.edAccount.text.toString().trim()
            if (account.isEmpty()) {
                ToastUtils.show(dataBinding.edAccount.hint)
                return@setOnSingleClickListener
            }
            val code = dataBinding.edCode.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.show(dataBinding.edCode.hint)
                return@setOnSingleClickListener
            }
            val pwd = dataBinding.edPwd.text.toString().trim()
            if (pwd.isEmpty()) {
                ToastUtils.show(dataBinding.edPwd.hint)
                return@setOnSingleClickListener
            }
            val pwdConfirm = dataBinding.edPwdConfirm.text.toString().trim()
            if (pwdConfirm.isEmpty()) {
                ToastUtils.show(dataBinding.edPwdConfirm.hint)
                return@setOnSingleClickListener
            }
            // Both passwords are trimmed before they are compared, so " abc" and "abc" count as
            // equal.
            if (pwdConfirm != pwd) {
                ToastUtils.show(ResourceUtil.getString(R.string.register_pwd_not_equal))
                return@setOnSingleClickListener
            }
            val invite = dataBinding.edCodeInvite.text.toString().trim()
            if (invite.isEmpty()) {
                ToastUtils.show(dataBinding.edCodeInvite.hint)
                return@setOnSingleClickListener
            }
            if (!dataBinding.checkbox.isChecked) {
                ToastUtils.show(ResourceUtil.getString(R.string.register_read_privacy_tip))
                return@setOnSingleClickListener
            }
            // The view model takes the password before the code, which is not the order the fields
            // are checked in.
            viewModel.register(account, pwd, code, invite)
        }
    }

    override fun initIntent(intent: Intent) {

    }
}
