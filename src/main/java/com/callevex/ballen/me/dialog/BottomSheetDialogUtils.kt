/*
 * Shows a reusable bottom-sheet single-choice list of BottomSheetEntityContract items and reports
 * the confirmed item through itemCallback. The first show call with a non-empty list builds the
 * dialog, the adapter wiring and the button listeners once. Later calls only swap the list and
 * reopen the dialog. Tapping a row only moves the adapter's select marker, and the chosen item is
 * passed on only when OK is pressed.
 */
package com.callevex.ballen.me.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollazo.main.R
import com.callevex.ballen.me.adapter.BottomSheetDialogAdapter
import com.veldenor.appframework.bean.entity1.interfaces.BottomSheetEntityContract

/**
 * 底部选择器弹窗
 */
class BottomSheetDialogUtils<T : BottomSheetEntityContract> constructor(private val mContext: Context) {
    private lateinit var dialog: BottomSheetDialog
    private val adapter by lazy { BottomSheetDialogAdapter<T>(arrayListOf()) }
    var itemCallback: ((T) -> Unit)? = null

    fun show(list: List<T>?) {
        // A null or empty list returns before anything is built, so the dialog stays uninitialized
        // until a call supplies items.
        if (list.isNullOrEmpty()) return
        if (!this::dialog.isInitialized) {
            val inflater = LayoutInflater.from(mContext)
            val view = inflater.inflate(R.layout.dialog_team_center_percent, null)
            val rv = view.findViewById<RecyclerView>(R.id.rv)
            val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
            val tvOK = view.findViewById<TextView>(R.id.tvOK)
            rv.layoutManager = LinearLayoutManager(mContext)
            val first = list[0]
            // The preset selection comes from the first list only; later show calls keep whatever
            // select already holds.
            adapter.select = first
            rv.adapter = adapter

            adapter.setOnItemClickListener { _, _, position ->
                adapter.select = adapter.data[position]
                adapter.notifyDataSetChanged()
            }

            dialog = BottomSheetDialog(mContext).apply {
                setContentView(view)
            }

            // The sheet container is looked up through the delegate after setContentView and
            // painted transparent so the inflated layout's own background shows; the !! throws if
            // that view is not found.
            val designBottomSheet =
                dialog.delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            designBottomSheet.setBackgroundColor(
                mContext.resources.getColor(
                    android.R.color.transparent
                )
            )

            val clickListener = View.OnClickListener {
                dialog.dismiss()
                when (it.id) {
                    R.id.tvCancel -> dialog.dismiss()
                    R.id.tvOK -> {
                        // With nothing selected, OK just closes the dialog without calling
                        // itemCallback.
                        adapter.select ?: return@OnClickListener
                        itemCallback?.invoke(adapter.select!!)
                        dialog.dismiss()
                    }
                }
            }
            tvCancel.setOnClickListener(clickListener)
            tvOK.setOnClickListener(clickListener)

        }
        adapter.setList(list)
        if (!dialog.isShowing)
            dialog.show()
    }


}
