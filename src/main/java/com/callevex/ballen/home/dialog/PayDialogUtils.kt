/*
 * Wraps a plain Dialog that shows a price and a weekly subtitle, built lazily on the first show
 * and reused afterwards. Later calls only refresh the two texts and show the dialog if it is
 * hidden. The confirm button dismisses and then runs valuesCallback, while the close icon only
 * dismisses.
 */
package com.callevex.ballen.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sollazo.main.R
import com.veldenor.baselib.utils.ResourceUtil

class PayDialogUtils(private val mContext: Context) {

    val dialog = Dialog(mContext)
    private var contentView: View? = null
    private lateinit var tvPrice: TextView
    private lateinit var tvSubTitle: TextView
    var valuesCallback: (() -> Unit)? = null

    fun show(price: String, week: String) {
        // The view is inflated only once, and the lateinit tvPrice and tvSubTitle are assigned
        // here, so they are set before the text lines below run.
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null).let {
                tvPrice = it.findViewById(R.id.tvPrice)
                tvSubTitle = it.findViewById(R.id.tvSubTitle)
                it.findViewById<ImageView>(R.id.imgClose).setOnClickListener { dialog.dismiss() }
                it.findViewById<TextView>(R.id.btnOk).setOnClickListener {
                    dialog.dismiss()
                    valuesCallback?.invoke()
                }
                dialog.setContentView(it)
                dialog.setCanceledOnTouchOutside(false)
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.window?.setBackgroundDrawable(ColorDrawable())
                it
            }
        }
        tvPrice.text = price
        tvSubTitle.text = ResourceUtil.getString(R.string.home_dialog_pay_sub_title, week)
        // A call while the dialog is already open just updates the texts in place.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
