/*
 * Asks for a purchase quantity in a plain Dialog. The binding is inflated lazily on the first
 * show(), which also installs the listeners and window settings. Each show() writes the price line
 * from mall_buy_count_price with price and rate, clears the input and opens the dialog if it is
 * closed. A valid quantity from btnOk closes the dialog and goes to the callback set by
 * setNumberCallback.
 */
package com.callevex.ballen.mall.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.DialogMallBuyBinding
import com.veldenor.baselib.utils.ResourceUtil

//商城购买数量
class MallBuyDialogUtils(private val mContext: Context) {
    /**
     * Created with the utility, but its content and window layout are set only when binding is
     * first read.
     */
    val dialog = Dialog(mContext)
    private var numberCallback: ((Int) -> Unit)? = null

    private val binding by lazy {
        DialogMallBuyBinding.inflate(LayoutInflater.from(mContext)).apply {
            imgClose.setOnClickListener { dialog.dismiss() }
            btnOk.setOnClickListener {
                // An empty or zero quantity shows the hint and keeps the dialog open.
                val num = edNum.text.toString().toIntOrNull() ?: 0
                // Besides empty and 0, a negative value such as -3 fails here. Text past Int range
                // such as 2147483648 does too, because toIntOrNull returns null and that becomes
                // 0.
                if (num < 1) {
                    ToastUtils.show(edNum.hint)
                    return@setOnClickListener
                }
                // Dismisses before the callback, so a callback that calls show() again reopens it.
                dialog.dismiss()
                numberCallback?.invoke(num)
            }
            dialog.setContentView(root)
            dialog.setCanceledOnTouchOutside(false)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            dialog.window?.setLayout(-1, -2)
            // ColorDrawable() has color 0, a transparent background.
            dialog.window?.setBackgroundDrawable(ColorDrawable())
        }
    }

    fun setNumberCallback(callback: (Int) -> Unit) {
        numberCallback = callback
    }

    fun show(price: Float, rate: Float) {
        binding.tvPrice.text = ResourceUtil.getString(R.string.mall_buy_count_price, price, rate)
        // Clears the last quantity so each purchase starts empty.
        binding.edNum.setText("")
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
