/*
 * Shows a dialog with HTML-formatted text. The first call to show inflates and sets up the layout;
 * later calls on the same instance reuse that setup.
 */
package com.callevex.ballen.me.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sollazo.main.R

class PrivacyDialogUtils(private val mContext: Context) {
    val dialog: Dialog = Dialog(mContext)
    private var contentView: View? = null
    private var tvDesc: TextView? = null

    // 显示对话框
    fun show(text: String) {
        // Setup runs once per instance; on later calls only the message text changes.
        if (contentView == null) {
            contentView =
                LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy, null)
            // 初始化内容
            tvDesc = contentView!!.findViewById(R.id.tv_dialog_message)
            contentView!!.findViewById<ImageView>(R.id.imgClose).setOnClickListener { dialog.dismiss() }
            // 设置对话框布局
            dialog.setContentView(contentView!!)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Replaces the window's default background with a plain ColorDrawable, so the layout's
            // own background is what shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable())
        }
        // tvDesc is set inside the first-call branch, so it is non-null here.
        tvDesc!!.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        // A repeat call while the dialog is visible only refreshes the text.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

}
