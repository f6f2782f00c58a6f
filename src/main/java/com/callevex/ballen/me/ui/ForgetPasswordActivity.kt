/*
 * Shows a reset screen for either the login password or the payment password and hands validated
 * input to ForgetPwdVM. The "type" intent extra, read in initIntent, picks the title and is passed
 * to forgetPwd. Click handlers check the fields and then call sendCode or forgetPwd. Observers on
 * the view model's LiveData drive the code button's countdown and close the screen after a
 * successful reset.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityForgetPasswordBinding
import com.callevex.ballen.me.vm.ForgetPwdVM
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

/**
 * Blocks further clicks on the view until [delayMillis] have passed after a click.
 */
private inline fun View.setOnSingleClickListener(delayMillis: Long = 1000, crossinline onClick: (View) -> Unit) {
    // The receiver view disables itself before running onClick and re-enables itself delayMillis
    // later through postDelayed, so taps in that window are dropped.
    setOnClickListener { v ->
        Logger.i("setOnSingleClickListener view.setClickable=false,viewId=${v.id}")
        isClickable = false
        onClick(v)
        Logger.i("setOnSingleClickListener onClick.invoke viewId=${v.id}")
        postDelayed({
            isClickable = true
            Logger.i("setOnSingleClickListener view.setClickable=true,viewId=${v.id}")
        }, delayMillis)
    }
}

class ForgetPasswordActivity :
    BaseStdTitleActivity<ForgetPwdVM, ActivityForgetPasswordBinding>() {

    companion object {
        const val TYPE_LOGIN_PWD = 0
        const val TYPE_PAY_PWD = 1

         @JvmStatic
        fun start(context:Context,type:Int){
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }

    /**
     * Stays TYPE_LOGIN_PWD when the intent is null or carries no "type" extra.
     */
    var type = TYPE_LOGIN_PWD

    override fun contentLayoutId()=R.layout.activity_forget_password


    override fun getToolBarTitle() = ""

    override fun initObserver() {
        super.initObserver()
        viewModel.actionResetSuccess.observe(this){
            ToastUtils.show(ResourceUtil.getString(R.string.forget_pwd_reset_ok))
            finish()
        }

        // Each emitted value is shown followed by countDownTip; for example, a value of 59
        // displays "59" plus the tip text. The button is also disabled so no new code can be
        // requested.
        viewModel.actionCountDown.observe(this){
            dataBinding.tvGetCode.isClickable = false
            dataBinding.tvGetCode.isEnabled = false
            dataBinding.tvGetCode.text = "$it$countDownTip"
        }

        // Re-enables the button and restores its normal label once the countdown ends.
        viewModel.actionCountDownComplete.observe(this){
            dataBinding.tvGetCode.isClickable = true
            dataBinding.tvGetCode.isEnabled = true
            dataBinding.tvGetCode.text = ResourceUtil.getString(R.string.register_code_get)
        }
    }

    override fun initIntent(intent: Intent?) {
        intent?.let {
            type = it.getIntExtra("type", TYPE_LOGIN_PWD)
        }
    }

    private val countDownTip by lazy {
        ResourceUtil.getString(R.string.count_down_time_tip)
    }

    override fun initView() {
        super.initView()
        // Any type other than TYPE_LOGIN_PWD, not only TYPE_PAY_PWD, gets the payment title.
        dataBinding.tvTitle.text = ResourceUtil.getString(if(type==TYPE_LOGIN_PWD) R.string.forget_title_login else R.string.forget_title_pay)
    }

    override fun initData() {

        // A blank or whitespace-only account shows the field's hint as a toast, and sendCode is
        // not called.
        dataBinding.tvGetCode.setOnSingleClickListener(1000) {
            val ac = dataBinding.edAccount.text.toString().trim()
            if (ac.isEmpty()) {
                ToastUtils.show(dataBinding.edAccount.hint)
                return@setOnSingleClickListener
            }

            viewModel.sendCode(ac)
        }

        // Checks run in order: account, code, password, confirmation, then equality. Only the
        // first failing check shows a toast. Values are trimmed before comparing, so "abc " and
        // "abc" count as equal.
        dataBinding.btnResetPwd.setOnSingleClickListener{
            val ac = dataBinding.edAccount.text.toString().trim()
            if (ac.isEmpty()) {
                ToastUtils.show(dataBinding.edAccount.hint)
                return@setOnSingleClickListener
            }

            val code = dataBinding.edCode.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.show(dataBinding.edCode.hint)
                return@setOnSingleClickListener
            }

            val pwdInput = dataBinding.edPwd.text.toString().trim()
            if (pwdInput.isEmpty()) {
                ToastUtils.show(dataBinding.edPwd.hint)
                return@setOnSingleClickListener
            }

            val pwd2 = dataBinding.edPwdConfirm.text.toString().trim()
            if (pwd2.isEmpty()) {
                ToastUtils.show(dataBinding.edPwdConfirm.hint)
                return@setOnSingleClickListener
            }
            if (pwd2 != pwdInput) {
                ToastUtils.show(ResourceUtil.getString(R.string.register_pwd_not_equal))
                return@setOnSingleClickListener
            }

            // The arguments go in the order type, account, new password, code.
            viewModel.forgetPwd(type,ac,pwdInput,code)
        }
    }

    override fun viewModelClass() = ForgetPwdVM::class.java
}
