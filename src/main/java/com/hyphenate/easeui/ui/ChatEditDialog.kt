/*
 * Attach popup for a chat message with copy, delete and a third action; each button dismisses the
 * popup before running the callback passed to the constructor, and every callback defaults to
 * doing nothing.
 */
package com.hyphenate.easeui.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.hyphenate.easeui.R
import com.lxj.xpopup.core.AttachPopupView

class ChatEditDialog(
    context: Context,
    val isSend: Boolean = false,
    val isText: Boolean = false,
    val  copy:()->Unit = {},
    val delete : ()->Unit = {},
    val juBao : ()->Unit ={},
) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chat_edit
    }

    override fun onCreate() {
        super.onCreate()
        // The divider and the copy button appear only when isText is true.
        findViewById<View>(R.id.line1).isVisible = isText
        findViewById<View>(R.id.tvCopy).apply {
            isVisible = isText
            setOnClickListener {
                dismiss()
                copy()
            }
        }
        findViewById<View>(R.id.tvDelete).setOnClickListener {
            dismiss()
            delete()
        }
        // Labelled recall when isSend is true and report otherwise, but either label runs juBao.
        findViewById<TextView>(R.id.tvCehui).apply {
            if (isSend){
                text = "撤回"
            }else {
                text = "举报"
            }
            setOnClickListener {
                dismiss()
                juBao()
            }
        }
    }

}
