/*
 * Shows a bottom action sheet for one comment with report, copy, delete and cancel rows, and hands
 * the chosen row's value to the matching callback. Each show call that finds the dialog hidden
 * inflates a fresh layout, hides rows that do not apply and wires the click listeners before
 * showing it. Report and delete pass integer, copy passes content, and every row closes the
 * dialog.
 */
package com.callevex.ballen.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.sollazo.main.R
import com.veldenor.appframework.http.UserInfoManager

class ReportDialogUtils(private val mContext: Context) {

    val dialog = Dialog(mContext)
    private var contentView: View? = null

    var valuesReportCallback: ((Int) -> Unit)? = null
    var valuesCopyCallback: ((String) -> Unit)? = null
    var valuesDeleteCallback: ((Int) -> Unit)? = null

    fun show(integer: Int?,content:String?,phone:String?,delete:Boolean?) {
        // The view is built again on each call that opens the dialog, so visibility and the
        // captured integer, content, phone and delete belong to the comment pressed this time.
        if (!dialog.isShowing) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_report, null).let {
                dialog.setContentView(it)
                dialog.setCanceledOnTouchOutside(false)
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.window?.setBackgroundDrawable(ColorDrawable())
                // Setting gravity to BOTTOM on the window attributes pins the sheet to the bottom
                // edge of the screen.
                var lp = dialog.window?.getAttributes()
                if (lp != null) {
                    lp.gravity = Gravity.BOTTOM
                }
                dialog.window?.setAttributes(lp)

                UserInfoManager.getUserInfo()?.phone?.let { userPhone ->
                    Log.d("xyp","userphone=="+userPhone)
                }
                Log.d("xyp","phone=="+phone)

                // The report row is hidden when the signed-in user's phone equals phone; if there
                // is no user info and phone is null, both sides are null and the row is hidden
                // too.
                if(UserInfoManager.getUserInfo()?.phone==phone)
                {
                    it.findViewById<LinearLayout>(R.id.ll_report).visibility=View.GONE
                }
                // delete must be non-null, or this throws NullPointerException.
                if(!delete!!)
                {
                    it.findViewById<LinearLayout>(R.id.ll_delete).visibility=View.GONE
                }
                it.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }

                it.findViewById<LinearLayout>(R.id.ll_report).setOnClickListener {
                    // A null integer skips the callback but the dialog still closes; the same
                    // holds for content on the copy row and integer on the delete row.
                    integer?.let { valuesReportCallback?.invoke(it) }
                    dialog.dismiss() }
                it.findViewById<LinearLayout>(R.id.ll_copy).setOnClickListener {
                    content?.let { valuesCopyCallback?.invoke(it) }
                    dialog.dismiss() }
                it.findViewById<LinearLayout>(R.id.ll_delete).setOnClickListener {
                    integer?.let { valuesDeleteCallback?.invoke(it) }
                    dialog.dismiss() }
                it
            }
        }


        // If the dialog was already showing, nothing above ran and this is skipped as well, so
        // that call has no effect.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
