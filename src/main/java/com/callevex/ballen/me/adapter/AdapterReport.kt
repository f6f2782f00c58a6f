/*
 * Binds report reasons as a single-choice list where the adapter, not the items, remembers which
 * row is chosen.
 */
package com.callevex.ballen.me.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.data.ReportItem
import kotlin.properties.Delegates

class AdapterReport : BaseQuickAdapter<ReportItem, BaseViewHolder>(R.layout.item_report) {

    /**
     * Starts at -1, meaning no row selected; each assignment rebinds the old and new rows so only
     * the new one shows the checked icon.
     */
    var selectPosition by Delegates.observable(-1) { _, oldValue, newValue ->
        notifyItemChanged(oldValue)
        notifyItemChanged(newValue)
    }

    override fun convert(holder: BaseViewHolder, item: ReportItem) {
        holder.setText(R.id.tvName, item.name)
        val radio =
            if (holder.bindingAdapterPosition == selectPosition) R.drawable.checked else R.drawable.ic_report_no_select
        holder.getView<ImageView>(R.id.checkBox).setImageResource(radio)

    }
}
