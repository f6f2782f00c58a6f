/*
 * Screen for transferring an amount to an address. On start it asks TransferVM for transfer info,
 * and the observed value fills the count hint, the available amount and the description. The
 * confirm button checks that the address and count are non-blank, then opens a pay-password dialog
 * and passes its result with both values to commitTransfer. A successful commit, signalled through
 * actionCommitSuccess, shows a success dialog and reloads the info.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityTransferBinding
import com.callevex.ballen.me.dialog.InputPayPwdDialogUtils
import com.callevex.ballen.me.dialog.OperateSuccessDialogUtils
import com.callevex.ballen.me.vm.TransferVM
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

/**
 * @Description: 转赠
 */
class TransferActivity : BaseStdTitleActivity<TransferVM, ActivityTransferBinding>() {
    override fun contentLayoutId() = R.layout.activity_transfer

    override fun initObserver() {
        super.initObserver()

        viewModel.transferInfo.observe(this) {
            // The minimum from the info goes into the hint, and that hint is also the toast shown
            // when the count is left empty.
            dataBinding.edCount.hint = ResourceUtil.getString(R.string.transfer_number_tip, it.least)
            dataBinding.tvAvailableCount.text = ResourceUtil.getString(R.string.transfer_count_available, it.money)
            dataBinding.tvDesc.text = it.memo
        }

        viewModel.actionCommitSuccess.observe(this) {
            operateSuccessDialogUtils.show(ResourceUtil.getString(R.string.transfer_dialog_tip))

            // Reloads after success so the available amount reflects the committed transfer.
            viewModel.getTransferInfo_2()
        }
    }


    /**
     * Both dialog helpers are created on first use, and one instance is reused for every later
     * click.
     */
    private val operateSuccessDialogUtils by lazy { OperateSuccessDialogUtils(this) }

    private val inputPayPwdDialogUtils by lazy { InputPayPwdDialogUtils(mContext) }


    override fun initData() {
        viewModel.getTransferInfo_2()

        titleBarLayout.rightIcon?.visibility = View.VISIBLE
        titleBarLayout.rightIcon?.setImageResource(R.mipmap.ic_me_recharge_detail)

        dataBinding.tvAll.setOnSingleClickListener {
            // Does nothing until the first info response has arrived; after that it fills the
            // count with the whole available amount.
            if (viewModel.transferInfo.value != null) {
                dataBinding.edCount.setText(viewModel.transferInfo.value!!.money)
            }
        }

        dataBinding.btn.setOnSingleClickListener {
            val address = dataBinding.edAddress.text.toString().trim()
            // Because of the trim, whitespace-only input counts as empty and is rejected with the
            // field's own hint as the toast text.
            if (address.isNullOrEmpty()) {
                ToastUtils.show(dataBinding.edAddress.hint.toString())
                return@setOnSingleClickListener
            }
            val count = dataBinding.edCount.text.toString().trim()
            if (count.isNullOrEmpty()) {
                ToastUtils.show(dataBinding.edCount.hint)
                return@setOnSingleClickListener
            }

            // The callback receives the entered password, which is sent with the address and
            // count; the actionCommitSuccess observer reacts to the outcome.
            inputPayPwdDialogUtils.show {
                viewModel.commitTransfer(it, address, count)
            }
        }
    }

    override fun onToolbarRightIconClick() {
        MoneyLogActivity.start(this,ResourceUtil.getString(R.string.transfer_record_title),"9","")
    }

    override fun initIntent(intent: Intent) {

    }

    override fun viewModelClass() = TransferVM::class.java

    override fun getToolBarTitle(): String {
        return ResourceUtil.getString(R.string.transfer_title)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TransferActivity::class.java))
        }
    }
}

/**
 * Makes the view unclickable while a click is handled and clickable again after [delayMillis].
 */
private inline fun View.setOnSingleClickListener(delayMillis: Long = 1000L, crossinline onClick: (View) -> Unit) {
    setOnClickListener { view ->
        Logger.i("setOnSingleClickListener view.setClickable=false,viewId=" + view.id)
        // Clickability is turned off before onClick runs, so a second tap within delayMillis (1000
        // ms by default) is ignored. postDelayed turns it back on even when onClick returned
        // early.
        isClickable = false
        onClick(view)
        Logger.i("setOnSingleClickListener onClick.invoke viewId=" + view.id)
        postDelayed({
            isClickable = true
            Logger.i("setOnSingleClickListener view.setClickable=true,viewId=" + view.id)
        }, delayMillis)
    }
}
