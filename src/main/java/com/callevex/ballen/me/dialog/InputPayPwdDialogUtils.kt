/*
 * Builds a full-width password entry dialog on the first call to show and reuses the same view and
 * Dialog afterwards. Each call stores the result callback, opens the dialog if it is closed, then
 * focuses the field and raises the soft keyboard. The confirm button passes the non-empty entry to
 * the callback after dismissing.
 */
package com.callevex.ballen.me.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.sollazo.main.R

class InputPayPwdDialogUtils(private val mContext: Context) {

    private var contentView: View? = null
    val dialog = Dialog(mContext)
    private val mInputMethodManager by lazy { mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    /**
     * Assigned during the first show; the listeners and the focus step all read it, so nothing may
     * use it before show has run once.
     */
    private lateinit var edName: EditText
    var valuesCallback: ((String) -> Unit)? = null

    fun show(callback: ((String) -> Unit)) {
        // Replaced on every call, so the confirm listener, which is built only once, reports to
        // the latest caller.
        this.valuesCallback = callback

        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_pay_pwd, null)
            contentView?.let { view ->
                edName = view.findViewById(R.id.edName)

                view.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                    dialog.dismiss()
                }
                view.findViewById<CheckBox>(R.id.cbPwdVisible).setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        edName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        edName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    // Reapplying the input type can move the cursor, so it is put back after the
                    // last character.
                    edName.setSelection(edName.text.length)
                }
                view.findViewById<TextView>(R.id.btnOk).setOnClickListener {
                    // An empty entry is refused: the field's hint is shown as a toast and the
                    // dialog stays open.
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
                // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height, and the no-argument
                // ColorDrawable is transparent.
                dialog.window?.setLayout(-1, -2)
                dialog.window?.setBackgroundDrawable(ColorDrawable())
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        if (!dialog.isShowing) {
            dialog.show()

            // Posted so that focus and the keyboard request run after the newly shown window is
            // attached. A show call on an already open dialog skips this step.
            edName.post {
                edName.requestFocus()
                mInputMethodManager.showSoftInput(edName, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
