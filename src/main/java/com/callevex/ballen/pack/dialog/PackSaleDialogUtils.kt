/*
 * Builds and shows a reusable sale dialog that collects a price and a quantity and hands both to
 * valuesCallback. The first show call inflates dialog_pack_sale, wires its buttons and configures
 * the window. Later calls reuse those views and only refresh the hint, available count and fee
 * text from the new arguments. Confirming checks that the price is at least minPrice and that the
 * quantity lies between 1 and max, then dismisses the dialog and invokes the callback with the raw
 * price text and the parsed quantity. Dismissal clears only the quantity field, so a typed price
 * stays for the next show.
 */
package com.callevex.ballen.pack.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.veldenor.baselib.utils.ResourceUtil

//我的球仓，出售参数
class PackSaleDialogUtils(private val mContext: Context) {
    /**
     * One Dialog serves every show call, so repeated calls never build a new window.
     */
    val dialog= Dialog(mContext)
    private lateinit var edPrice: EditText
    private lateinit var edNum: EditText
    private lateinit var tvCountAvailable: TextView
    private lateinit var tvServiceFee: TextView
    /**
     * Null until the first show, and its presence marks that the one-time inflation and wiring
     * have run. The lateinit views are assigned only inside that block.
     */
    private var contentView:View?=null
    /**
     * Both limits are overwritten on every show, so the confirm listener, created once, always
     * validates against the latest arguments.
     */
    private var max=0
    private var minPrice=0f

    private val mInputMethodManager: InputMethodManager by lazy {
        mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    //数值回调
    var valuesCallback: ((String, Int) -> Unit)? = null

    /**
     * maxCount bounds the quantity, serviceFee is displayed verbatim, and min_price sets both the
     * price hint and the lower price limit.
     */
    fun show(
        maxCount: Int,
        serviceFee: String,
        min_price: Float
    ) {

        max=maxCount
        minPrice=min_price

        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pack_sale, null)
            edPrice = contentView!!.findViewById(R.id.edPrice)
            edNum = contentView!!.findViewById(R.id.edNum)
            tvCountAvailable = contentView!!.findViewById(R.id.tvCountAvailable)
            tvServiceFee = contentView!!.findViewById(R.id.tvServiceFee)

            contentView!!.findViewById<TextView>(R.id.btnBack).setOnClickListener {
                dialog.dismiss()
            }



            contentView!!.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                dialog.dismiss()
            }





            // Captured by the confirm listener. An empty price, or one below minPrice, toasts the
            // price hint; with minPrice 5, "4.5" is rejected and "5" passes.
            fun isRightPrice(): Boolean {
                if (edPrice.text.toString() == "") {
                    ToastUtils.show(edPrice.hint)
                    return false
                } else {
                    // toFloat throws on text that is not a valid number. The try in the confirm
                    // listener catches it, so that tap ends with no toast and no callback.
                    if (edPrice.text.toString().toFloat() < minPrice) {
                        ToastUtils.show(edPrice.hint)
                        return false
                    }
                }
                return true
            }

            contentView!!.findViewById<TextView>(R.id.btnOk).setOnClickListener {
                try {
                    if (isRightPrice()) {
                        // A blank quantity sells one.
                        val num = edNum.text.toString().toIntOrNull()?:1
                        // With max 3, "0" or "4" toasts the available-count text and keeps the
                        // dialog open. When max is 0, even the fallback of 1 fails.
                        if (num < 1 || num > max) {
                            ToastUtils.show(tvCountAvailable.text)
                            return@setOnClickListener
                        }
                        // Dismissing runs the listener that clears edNum, but num was already
                        // read, so the callback still receives the entered quantity.
                        dialog.dismiss()
                        valuesCallback?.invoke(edPrice.text.toString(),num)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            dialog.setContentView(contentView!!)
            // Registered once, so the quantity field is emptied on every dismissal, whatever the
            // cause.
            dialog.setOnDismissListener {
//                关闭时清空输入框
                edNum.setText("")
            }

            dialog.apply {
                // Outside taps do not close the dialog; the back text, the close icon, a valid
                // confirm or the system back action still do.
                setCanceledOnTouchOutside(false)
                window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                window?.setBackgroundDrawable(ColorDrawable())//背景透明
                // Clearing these flags lets the edit texts take focus and receive soft keyboard
                // input inside this dialog window.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)//顶起编辑弹框
            }
        }

//        初始化显示
        edPrice.hint = ResourceUtil.getString(R.string.pack_btn_price_tip, min_price)
        // maxCount is converted to a String before it is passed into the format.
        tvCountAvailable.text = ResourceUtil.getString(R.string.pack_btn_sale_count_available,maxCount.toString())
        tvServiceFee.text=serviceFee


        // The texts above are refreshed even when the dialog is already open; only show and the
        // keyboard request are skipped then.
        if (!dialog.isShowing) {
            dialog.show()
//            弹出软键盘
            edPrice.post {
                // Posting defers focus and the keyboard request until edPrice is attached in the
                // shown dialog.
                edPrice.requestFocus()
                mInputMethodManager.showSoftInput(edPrice, InputMethodManager.SHOW_IMPLICIT)
            }

        }


    }
}
