/*
 * Shows a reusable full-screen picker dialog of ball items and reports the tapped one through
 * valueCallback. The dialog, its list and its click handling are built on the first non-empty show
 * call and then kept. Each later call only refreshes the three selected ids and the list on the
 * shared adapter. A tap on an item whose id matches any selected id is refused with a toast, so
 * callers must pass the ids already in use.
 */
package com.callevex.ballen.synthetic.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.callevex.ballen.synthetic.adapter.SyntheticDialogBallAdapter
import com.veldenor.appframework.bean.entity3.PackBallInfo
import com.veldenor.baselib.utils.ResourceUtil

class SyntheticDialogUtils(private val mContext: Context) {
    private var dialog: Dialog? = null
    /**
     * Set by the caller; if it is null, an accepted tap still dismisses the dialog but reports
     * nothing.
     */
    var valueCallback: ((PackBallInfo) -> Unit)? = null


    /**
     * One adapter serves the whole helper, so the click listener and every show call read and
     * write the same data and selected ids.
     */
    private val adapter by lazy {
        SyntheticDialogBallAdapter(mutableListOf())
    }

    fun show(items: List<PackBallInfo>?, id1Selected: String, id2Selected: String, id3Selected: String) {
        // With no items nothing is built or refreshed, so an open dialog keeps its previous list.
        if (items.isNullOrEmpty()) {
            return
        }
        if (dialog == null) {
            val snackView =
                LayoutInflater.from(mContext).inflate(R.layout.dialog_synthetic_choose, null)
            val rv: RecyclerView = snackView.findViewById(R.id.rv)
            snackView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                dialog?.dismiss()
            }
            rv.layoutManager = LinearLayoutManager(mContext)
            rv.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.data[position]
                // A ball already chosen in another slot cannot be picked again
                if (item.id == adapter.id1Selected || item.id == adapter.id2Selected || item.id == adapter.id3Selected) {
                    ToastUtils.show(ResourceUtil.getString(R.string.synthetic_other_choose_tip))
                    return@setOnItemClickListener
                }
                valueCallback?.invoke(item)
                dialog?.dismiss()
            }
            dialog = Dialog(mContext).apply {
                setContentView(snackView)
            }
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog?.window?.setBackgroundDrawable(ColorDrawable())
        }
        adapter.id1Selected = id1Selected
        adapter.id2Selected = id2Selected
        adapter.id3Selected = id3Selected
        adapter.setList(items)
        // The isShowing check means a call made while the dialog is open only refreshes its
        // content.
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }
}
