/*
 * Binds each ShaiXuan item to a text cell showing its name. The item's select flag drives the
 * view's selected state, and the cell's left margin is set from its adapter position.
 */
package com.callevex.ballen.home.dialog.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.data.ShaiXuan
import com.veldenor.appframework.ex.dp2px

class AdapterShaiXuan : BaseQuickAdapter<ShaiXuan, BaseViewHolder>(R.layout.item_shai_xuan, null) {

    override fun convert(holder: BaseViewHolder, item: ShaiXuan) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val layoutParams = tvContent.layoutParams as ViewGroup.MarginLayoutParams
        // Items are laid out three per row; the first in each row has no left margin
        if ((holder.layoutPosition) % 3 == 0) {
            layoutParams.leftMargin = 0
        } else {
            layoutParams.leftMargin = 11.dp2px.toInt()
        }
        // Both branches set the margin, so a recycled holder never keeps the previous position's
        // value. Reassigning the params applies the change.
        tvContent.layoutParams = layoutParams
        tvContent.text = item.name
        tvContent.isSelected = item.select
    }
}
