/*
 * Binds claimed records straight into text views: remark, price, time added and money type, with
 * no formatting.
 */
package com.callevex.ballen.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity1.ClaimedInfo

class ClaimedAdapter(data:MutableList<ClaimedInfo>) : BaseQuickAdapter<ClaimedInfo, BaseViewHolder>(R.layout.item_claimed, data) {
    override fun convert(holder: BaseViewHolder, item: ClaimedInfo) {
        holder.setText(R.id.tvName,item.remark)
        // Price text fills tvDesc as given, so any unit comes from tvUnit below.
        holder.setText(R.id.tvDesc,item.price)
        holder.setText(R.id.tvTime,item.add_time)
        holder.setText(R.id.tvUnit,item.money_type)
    }
}
