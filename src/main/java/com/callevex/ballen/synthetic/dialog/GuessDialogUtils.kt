/*
 * Shows a reusable dialog where the user ticks digits 0 to 9 and sees an amount equal to the
 * number of ticked digits times a unit price. show() builds the views once, with 0 checked by
 * default. On every call it stores the price and refreshes the amount. Each checkbox listener
 * routes through handleCheckBoxSelection, which updates the shared selectedNumbers set and
 * recomputes the amount from mPrice. Confirming dismisses the dialog and passes the selected
 * digits to numberCallback as a comma-separated string, so numberCallback must be assigned before
 * the user confirms.
 */
package com.callevex.ballen.synthetic.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.sollazo.main.R

class GuessDialogUtils(private val mContext: Context) {

    /**
     * Created with the constructor's context and kept for the object's whole life, so every show()
     * call reuses the same window.
     */
    val dialog: Dialog = Dialog(mContext)
    private var contentView: View? = null
    private var nums = 0
    private var rgClearing = false
    var numberCallback: ((String) -> Unit)? = null
    private var rate = 0f
    private var mPrice = 0f


    // Dialog 内各元素
    private lateinit var tvAmount: TextView
    private lateinit var cb0: CheckBox
    private lateinit var cb1: CheckBox
    private lateinit var cb2: CheckBox
    private lateinit var cb3: CheckBox
    private lateinit var cb4: CheckBox
    private lateinit var cb5: CheckBox
    private lateinit var cb6: CheckBox
    private lateinit var cb7: CheckBox
    private lateinit var cb8: CheckBox
    private lateinit var cb9: CheckBox

    /**
     * Insertion-ordered set shared by show() and the listeners; adding a digit that is already
     * present changes nothing, and the confirm callback lists digits in the order they were
     * checked, e.g. 0, then 7, then 3 gives "0,7,3".
     */
    private val selectedNumbers = mutableSetOf<Int>()

    /**
     * Looked up on first use, which is the posted focus request after the first show.
     */
    private val mInputMethodManager: InputMethodManager by lazy {
        mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Views are inflated and wired only on the first call. Later calls update rate, mPrice and
     * the amount, so selections persist across shows.
     */
    fun show(handlingFee: Float, rateValue: Float, totalAmount: Float, price: Float) {
        this.rate = rateValue
        // Stored so that later checkbox changes price the selection with the most recent price
        // passed to show().
        mPrice = price
        // contentView serves as the built-once flag because it is assigned only here; the lateinit
        // views below are set before any listener that reads them can fire.
        if (contentView == null) {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_synthetic_guess, null)
            contentView = view

            // 初始化 UI
            tvAmount = view.findViewById(R.id.tvAmount)
            cb0 = view.findViewById(R.id.cb0)
            cb1 = view.findViewById(R.id.cb1)
            cb2 = view.findViewById(R.id.cb2)
            cb3 = view.findViewById(R.id.cb3)
            cb4 = view.findViewById(R.id.cb4)
            cb5 = view.findViewById(R.id.cb5)
            cb6 = view.findViewById(R.id.cb6)
            cb7 = view.findViewById(R.id.cb7)
            cb8 = view.findViewById(R.id.cb8)
            cb9 = view.findViewById(R.id.cb9)

            // Checked before any listener is attached, so handleCheckBoxSelection does not run for
            // it and the digit has to be added to the set by hand.
            cb0.isChecked = true
            selectedNumbers.add(0)

            // 勾选监听
            cb0.setOnCheckedChangeListener { _, b -> handleCheckBoxSelection(0, b) }
            cb1.setOnCheckedChangeListener { _, b -> handleCheckBoxSelection(1, b) }
            cb2.setOnCheckedChangeListener { _, b -> handleCheckBoxSelection(2, b) }
            cb3.setOnCheckedChangeListener { _, b -> handleCheckBoxSelection(3, b) }
            cb4.setOnCheckedChangeListener { _, b -> handleCheckBoxSelection(4, b) }
            cb5.setOnCheckedChangeListener { _, b -> handleCheckBoxSelection(5, b) }
            cb6.setOnCheckedChangeListener { _, b -> handleCheckBoxSelection(6, b) }
            cb7.setOnCheckedChangeListener { _, b -> handleCheckBoxSelection(7, b) }
            cb8.setOnCheckedChangeListener { _, b -> handleCheckBoxSelection(8, b) }
            cb9.setOnCheckedChangeListener { _, b -> handleCheckBoxSelection(9, b) }
            // 关闭按钮
            view.findViewById<TextView>(R.id.btnBack).setOnClickListener { dialog.dismiss() }
            view.findViewById<ImageView>(R.id.imgClose).setOnClickListener { dialog.dismiss() }

            // 确认按钮
            view.findViewById<TextView>(R.id.btnOk).setOnClickListener {
                dialog.dismiss()
                // With every box unchecked the dialog still closes, but numberCallback is not
                // called.
                if (selectedNumbers.isNotEmpty()) {
                    val str = selectedNumbers.joinToString(",")
                    numberCallback?.invoke(str)
                }
            }

            // Dialog 基本设置
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable())
            // Clearing these flags lets the dialog window take focus and work with the soft
            // keyboard, which the posted showSoftInput call depends on.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // The amount follows this call's price for the boxes still checked.
        tvAmount.text = (selectedNumbers.size * price).toString()

        // Calling show() again while the dialog is open only updates the price and amount, with no
        // second show or keyboard request.
        if (!dialog.isShowing) {
            dialog.show()
            // Posted so that focus and the keyboard request run after the dialog's window is
            // attached, not inside this call.
            tvAmount.post {
                tvAmount.requestFocus()
                mInputMethodManager.showSoftInput(tvAmount, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
    // 方便在勾选变化时刷新金额
    private fun handleCheckBoxSelection(number: Int, isChecked: Boolean) {
        if (isChecked) {
            selectedNumbers.add(number)
        } else {
            selectedNumbers.remove(number)
        }
        // Recomputed from the whole set rather than adjusted by one; e.g. three boxes checked at
        // mPrice 0.25 shows "0.75000000", an eight-decimal format unlike the plain toString() used
        // in show().
        val nums = selectedNumbers.size.toFloat()
        var amount = nums * mPrice
        tvAmount.setText("%.8f".format(amount))
    }
}
