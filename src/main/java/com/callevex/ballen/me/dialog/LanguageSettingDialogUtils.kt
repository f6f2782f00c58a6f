/*
 * Builds a two-choice language dialog once and reuses it. Each show call records the language that
 * is active when the dialog opens and resets the check marks to match it. Row taps only move a
 * pending choice. The confirm button switches the locale through Lingver and fires switchCallback,
 * but only when the pending choice differs from the language recorded at open.
 */
package com.callevex.ballen.me.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.sollazo.main.R
import com.yariksoffice.lingver.Lingver

class LanguageSettingDialogUtils(private val mContext: Context) {

    private var contentView: View? = null
    val dialog = Dialog(mContext)

    private lateinit var imgCheckCN: ImageView
    private lateinit var imgCheckEN: ImageView
    var switchCallback: (() -> Unit)? = null

    /**
     * currentCN is the language in effect when the dialog opened. isCN is the row picked in this
     * session. The listeners compare the two.
     */
    private var currentCN = false
    private var isCN = false

    /**
     * The parameter shadows the field. The listeners are created once and read this.currentCN, so
     * they always see the value from the latest show.
     */
    fun show(currentCN: Boolean) {
        this.currentCN = currentCN
        isCN = currentCN

        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_language_setting, null)
            contentView?.let { view ->
                imgCheckCN = view.findViewById(R.id.imgCheckCN)
                imgCheckEN = view.findViewById(R.id.imgCheckEN)

                view.findViewById<View>(R.id.cslCN).setOnClickListener {
                    imgCheckCN.setImageResource(R.mipmap.ic_dialog_item_check)
                    imgCheckEN.setImageResource(0)
                    isCN = true
                }
                view.findViewById<View>(R.id.cslEN).setOnClickListener {
                    imgCheckEN.setImageResource(R.mipmap.ic_dialog_item_check)
                    imgCheckCN.setImageResource(0)
                    isCN = false
                }
                view.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                    dialog.dismiss()
                }
                view.findViewById<View>(R.id.btnOk).setOnClickListener {
                    dialog.dismiss()

                    // For example, the dialog opens with currentCN true, the user taps the EN row,
                    // and isCN becomes false. This branch is skipped, the else branch finds
                    // currentCN true, and it sets "en". Picking the same language that is already
                    // active changes nothing.
                    if (isCN) {
                        if (!this.currentCN) {
                            Lingver.getInstance().setLocale(mContext, "zh")
                            switchCallback?.invoke()
                        }
                    } else {
                        if (this.currentCN) {
                            Lingver.getInstance().setLocale(mContext, "en")
                            switchCallback?.invoke()
                        }
                    }
                }

                dialog.setContentView(view)
                dialog.setCanceledOnTouchOutside(false)
                dialog.window?.setLayout(-1, -2)
                dialog.window?.setBackgroundDrawable(ColorDrawable())
            }
        }

        // The marks are redrawn from currentCN on every show. This is needed because a session
        // closed without confirming may have left the other row checked.
        if (currentCN) {
            imgCheckCN.setImageResource(R.mipmap.ic_dialog_item_check)
            imgCheckEN.setImageResource(0)
        } else {
            imgCheckEN.setImageResource(R.mipmap.ic_dialog_item_check)
            imgCheckCN.setImageResource(0)
        }

        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
