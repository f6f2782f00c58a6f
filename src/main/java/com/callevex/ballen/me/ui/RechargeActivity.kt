/*
 * Shows a deposit screen whose address, QR image and memo come from the view model's rechargeInfo
 * LiveData, which initData starts loading with recharge(). The save and copy buttons share one
 * click listener that does nothing until rechargeInfo holds a value. Copy puts the shown address
 * on the clipboard. Save first asks for storage permission, then renders the QR view to a bitmap
 * and writes it to the pictures folder. Rx subscriptions are added to mCompositeDisposable, and
 * the title bar's right icon opens a record screen.
 */
package com.callevex.ballen.me.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityRechargeBinding
import com.callevex.ballen.me.vm.RechargeVM
import com.tbruyelle.rxpermissions2.RxPermissions
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.ClipboardUtils
import com.veldenor.appframework.util.FileUtil
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.appframework.util.setOnSingleClickListener
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil
import com.veldenor.baselib.utils.ViewUtils

import io.reactivex.Observable

class RechargeActivity :
    BaseStdTitleActivity<RechargeVM, ActivityRechargeBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, so the screen loads all of its data itself.
            context.startActivity(Intent(context, RechargeActivity::class.java))
        }
    }

    override fun contentLayoutId(): Int {
        return R.layout.activity_recharge
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission overwrites the address, the QR image and the memo together.
        viewModel.rechargeInfo.observe(this) {
            dataBinding.tvAddress.text = it.address
            ImageUtil.getInstance().loadImage(0, 0, it.qrcode, dataBinding.imgQRCode)
            dataBinding.tvDesc.text = it.memo
        }

    }

    /**
     * Opens MoneyLogActivity with the record title and the fixed arguments "1" and "".
     */
    override fun onToolbarRightIconClick() {
        // 记录
        MoneyLogActivity.start(
            this, ResourceUtil.getString(R.string.recharge_record_title),
            "1", ""
        )
    }

    override fun initIntent(intent: Intent?) {

    }

    override fun initData() {
        viewModel.recharge()
        // If the title bar has no right icon, these two calls are skipped.
        titleBarLayout.rightIcon?.visibility = View.VISIBLE
        titleBarLayout.rightIcon?.setImageResource(R.mipmap.ic_me_recharge_detail)
        dataBinding.tvSaveQRCode.setOnSingleClickListener(onClickListener)
        dataBinding.btnCopyAddress.setOnSingleClickListener(onClickListener)
    }

    /**
     * 监听点击
     */
    private val onClickListener: (View) -> Unit = onClickListener@{ v ->
        viewModel.rechargeInfo.value ?: return@onClickListener
        // The guard above drops clicks made before rechargeInfo has a value, so neither action can
        // run on an empty screen.
        when (v.id) {
            R.id.tvSaveQRCode -> {
                // RxPermissions emits true only when both permissions are granted.
                RxPermissions(this).request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe({
                    if (it) {
                        saveQrCode()
                    } else {
                        ToastUtils.show(ResourceUtil.getString(R.string.permission_denied))
                    }
                }, {
                    // A failed request is only logged, and the user sees no message.
                    Logger.i("request permission error throws message:${it.message}")
                }).addToDisposable(mCompositeDisposable)


            }
            R.id.btnCopyAddress -> {
                // The address is read from the TextView and trimmed, not taken from rechargeInfo.
                ClipboardUtils.setText(
                    dataBinding.tvAddress.text.toString().trim(), this
                )
                ToastUtils.show(ResourceUtil.getString(R.string.me_copy))
            }
        }
    }

    override fun getToolBarTitle(): String = ResourceUtil.getString(R.string.recharge_title)

    override fun viewModelClass(): Class<RechargeVM> {
        return RechargeVM::class.java
    }

    private fun saveQrCode() {
        // The value 1 is never used; the chain only runs the map body under io_main and sends its
        // errors to the error callback.
        Observable.just(1).map {
            // The view is drawn on a white background.
            val qrBitmap = ViewUtils.view2Bitmap(
                dataBinding.imgQRCode,
                ContextCompat.getColor(this, com.veldenor.appframework.R.color.white)
            )
            // The success message is handed to FileUtil, and the subscriber below only logs.
            FileUtil.saveBitmapToPictures(
                this,
                qrBitmap,
                ResourceUtil.getString(R.string.recharge_qrcode_save_success)
            )
            it
        }.compose(RxSchedulerHelper.io_main()).subscribe({
            Logger.i("RechargeActivity save bitmap success")
        }, {
            Logger.i("RechargeActivity save bitmap error,msg = ${it.message}")
        }).addToDisposable(mCompositeDisposable)

    }
}
