/*
 * Shows a reusable dialog for editing a nickname. The view is inflated and wired on the first show
 * only. Every call refills the field with the given name and places the cursor at its end. The
 * confirm button rejects empty text and passes the entry to valuesCallback, which the caller sets
 * beforehand. If valuesCallback is null, confirming only closes the dialog.
 */
package com.callevex.ballen.me.dialog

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

class ModifyNickNameDialogUtils(private val mContext: Context) {

    private var contentView: View? = null
    val dialog = Dialog(mContext)
    private val mInputMethodManager by lazy { mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    private lateinit var edName: EditText
    var valuesCallback: ((String) -> Unit)? = null

    /**
     * Can be called while the dialog is already open. In that case the field is refilled, but the
     * focus and keyboard steps are skipped.
     */
    fun show(name: String) {
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_modify_nickname, null)
            contentView?.let { view ->
                edName = view.findViewById(R.id.edName)

                view.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                    dialog.dismiss()
                }
                // Empties the field without closing the dialog. Confirming afterwards hits the
                // empty check below.
                view.findViewById<ImageView>(R.id.imgClearText).setOnClickListener {
                    edName.text.clear()
                }
                view.findViewById<TextView>(R.id.btnOk).setOnClickListener {
                    // With empty text, the field's hint is shown as a toast and the dialog stays
                    // open.
                    if (edName.text.toString().isEmpty()) {
                        ToastUtils.show(edName.hint.toString())
                        return@setOnClickListener
                    }

                    val username = edName.text.toString()
                    dialog.dismiss()
                    valuesCallback?.invoke(username)
                }

                dialog.setContentView(view)
                dialog.setCanceledOnTouchOutside(false)
                dialog.window?.setLayout(-1, -2)
                dialog.window?.setBackgroundDrawable(ColorDrawable())
                // Clearing these flags lets the dialog window take focus and keyboard input.
                // ADJUST_RESIZE shrinks the window to make room for the keyboard.
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        edName.setText(name)
        // Putting the cursor at name.length places it after the prefilled text. An empty name puts
        // it at 0.
        edName.setSelection(name.length)

        if (!dialog.isShowing) {
            dialog.show()

            edName.post {
                edName.requestFocus()
                mInputMethodManager.showSoftInput(edName, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
