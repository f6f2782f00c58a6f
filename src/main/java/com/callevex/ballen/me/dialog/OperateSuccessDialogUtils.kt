/*
 * Shows a reusable message dialog whose text is set on each call. It is built once and has a
 * single button that closes it.
 */
package com.callevex.ballen.me.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.sollazo.main.R

class OperateSuccessDialogUtils(private val mContext: Context) {

    private var contentView: View? = null
    val dialog = Dialog(mContext)

    private lateinit var tvContent: TextView

    fun show(text: String) {
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_operate_success, null)
            contentView?.let { view ->
                tvContent = view.findViewById(R.id.tvContent)

                view.findViewById<View>(R.id.btnOk).setOnClickListener {
                    dialog.dismiss()
                }

                dialog.setContentView(view)
                dialog.setCanceledOnTouchOutside(false)
                dialog.window?.setLayout(-1, -2)
                dialog.window?.setBackgroundDrawable(ColorDrawable())
            }
        }

        // Set on every call, even when the dialog is already showing, so an open dialog picks up
        // the new message without being shown again.
        tvContent.text = text

        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
