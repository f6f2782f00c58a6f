/*
 * Shows a reusable result dialog whose message and button label depend on the status passed to
 * show(). The views and click handlers are built once on the first call and kept in contentView,
 * tvNotice and button. Each later call only rewrites the two texts and shows the dialog if it is
 * hidden. Pressing the button dismisses the dialog and reports through numberCallback, while the
 * close icon only dismisses.
 */
package com.callevex.ballen.synthetic.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.sollazo.main.R
import com.veldenor.baselib.utils.ResourceUtil

// 合成结果提示弹窗
class NoticeDialogUtils(private val mContext: Context) {

    // Dialog + 内容视图
    val dialog: Dialog = Dialog(mContext)
    private var contentView: View? = null
    var numberCallback: ((Int) -> Unit)? = null
    private lateinit var tvNotice: TextView
    private lateinit var button: Button

    // ==========================
    // 对外公开方法：弹出Dialog
    // ==========================
    fun show(status: Int) {
        // The views are built on the first call; the texts follow each call's status.
        if (contentView == null) {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.dialog_notice, null)

            contentView = view
            tvNotice = view.findViewById(R.id.tv_notice)
            // Both button and the view wired below come from the btnOk id, so the label set in
            // show() is on the button whose click fires numberCallback.
            button = view.findViewById(R.id.btnOk)
            view.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                dialog.dismiss()
            }
            view.findViewById<TextView>(R.id.btnOk).setOnClickListener {
                dialog.dismiss()
                // The value is always 0, whatever status the dialog was last shown with, so a
                // receiver cannot tell success from failure by this argument.
                numberCallback?.invoke(
                    0
                )
            }

            dialog.setContentView(view)
            dialog.setOnDismissListener {
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            dialog.window?.setBackgroundDrawable(ColorDrawable())
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Only 1 selects the success texts; 0, negative or any other status falls through to the
        // failure texts.
        if (status == 1) {
            tvNotice.text = ResourceUtil.getString(R.string.success_hecheng)
            button.text = ResourceUtil.getString(R.string.to_receive)
        } else {
            button.text = ResourceUtil.getString(R.string.thanks_participation)
            tvNotice.text = ResourceUtil.getString(R.string.failure_hecheng)
        }
        // A repeat call while the dialog is open swaps the texts in place without showing it
        // again.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

}
