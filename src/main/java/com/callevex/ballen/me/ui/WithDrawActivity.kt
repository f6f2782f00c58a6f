/*
 * Drives a withdrawal screen: it loads the minimum amount, fee, balance and notes from WithDrawVM,
 * checks the typed address and amount, asks for a payment password and submits the request.
 * initData triggers getWithDrawInfo_2, and the result arrives through the withDrawInfo observer,
 * which fills the form. A successful commit arrives through actionCommitSuccess, which shows a
 * confirmation dialog and loads the info again.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityWithDrawBinding
import com.callevex.ballen.me.dialog.InputPayPwdDialogUtils
import com.callevex.ballen.me.dialog.OperateSuccessDialogUtils
import com.callevex.ballen.me.vm.WithDrawVM
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

class WithDrawActivity : BaseStdTitleActivity<WithDrawVM, ActivityWithDrawBinding>() {

    private val inputPayPwdDialogUtils: InputPayPwdDialogUtils by lazy {
        InputPayPwdDialogUtils(mContext)
    }

    private val operateSuccessDialogUtils: OperateSuccessDialogUtils by lazy {
        OperateSuccessDialogUtils(this@WithDrawActivity)
    }

    override fun contentLayoutId(): Int = R.layout.activity_with_draw

    override fun initIntent(intent: Intent) {
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.withDrawInfo.observe(this@WithDrawActivity, Observer {
            dataBinding.edExtraCount.hint = ResourceUtil.getString(R.string.extra_amount_least, it.least)
            dataBinding.tvAvailableCount.text = ResourceUtil.getString(R.string.extra_available_amount_tip, it.money)
            dataBinding.tvServicePrice.text = it.fee
            dataBinding.tvDesc.text = it.memo
        })
        // Reloading after a success refreshes the displayed available balance and the other
        // fields.
        viewModel.actionCommitSuccess.observe(this@WithDrawActivity, Observer {
            operateSuccessDialogUtils.show(ResourceUtil.getString(R.string.extra_dialog_tip))
            viewModel.getWithDrawInfo_2()
        })
    }

    override fun viewModelClass(): Class<WithDrawVM> = WithDrawVM::class.java
    override fun getToolBarTitle(): String = ResourceUtil.getString(R.string.extra_title)
    override fun onToolbarRightIconClick() {
        MoneyLogActivity.start(this@WithDrawActivity, ResourceUtil.getString(R.string.extra_record_title), "2", "")
    }

    override fun initData() {
        viewModel.getWithDrawInfo_2()
        // The right icon may be absent from the title bar layout, so it is shown and set only when
        // present. Tapping it opens the money log via onToolbarRightIconClick.
        titleBarLayout.rightIcon?.let {
            it.visibility = View.VISIBLE
            it.setImageResource(R.mipmap.ic_me_recharge_detail)
        }
        dataBinding.tvExtraAll.setOnSingleClickListener {
            // Before the first info response arrives the value is null and the tap does nothing.
            // Afterwards it fills in the full available money.
            if (viewModel.withDrawInfo.value != null) {
                dataBinding.edExtraCount.setText(viewModel.withDrawInfo.value!!.money)
            }
        }

        dataBinding.btnExtra.setOnSingleClickListener {
            val extraAddress = dataBinding.edExtraAddress.text.toString().trim()
            // The address is checked first, so an empty address is reported even when the amount
            // is also empty.
            if (extraAddress.isEmpty()) {
                ToastUtils.show(ResourceUtil.getString(R.string.extra_address_empty_tip))
            } else {
                val extraCount = dataBinding.edExtraCount.text.toString().trim()
                if (extraCount.isEmpty()) {
                    // Reuses the field hint as the message. After loading, the hint holds the
                    // minimum amount text set by the withDrawInfo observer.
                    ToastUtils.show(dataBinding.edExtraCount.hint)
                } else {
                    inputPayPwdDialogUtils.show {
                        // The dialog hands back the entered password, which is sent together with
                        // the trimmed address and amount.
                        viewModel.commitWithDraw(it, extraAddress, extraCount)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WithDrawActivity::class.java))
        }
    }
}

/**
 * Disables the view while a click is handled and re-enables it after [delayMillis].
 */
private inline fun View.setOnSingleClickListener(delayMillis: Long = 1000L, crossinline onClick: (View) -> Unit) {
    setOnClickListener { view ->
        Logger.i("setOnSingleClickListener view.setClickable=false,viewId=" + view.id)
        // Blocks repeat taps before the handler runs. The view becomes clickable again delayMillis
        // later, 1000 ms by default, whatever the handler did.
        isClickable = false
        onClick(view)
        Logger.i("setOnSingleClickListener onClick.invoke viewId=" + view.id)
        postDelayed({
            isClickable = true
            Logger.i("setOnSingleClickListener view.setClickable=true,viewId=" + view.id)
        }, delayMillis)
    }
}
