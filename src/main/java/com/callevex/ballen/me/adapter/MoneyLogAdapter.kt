/*
 * Binds money log rows with remark, time, money type and a description built from status and
 * number.
 */
package com.callevex.ballen.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity1.MoneyLogInfo

class MoneyLogAdapter(data: MutableList<MoneyLogInfo>) :
        BaseQuickAdapter<MoneyLogInfo, BaseViewHolder>(R.layout.item_money_log, data) {
    override fun convert(holder: BaseViewHolder, item: MoneyLogInfo) {
        holder.setText(R.id.tvName, item.remark)
        // Status and number are joined with no separator, so the status text leads the number
        // directly.
        holder.setText(R.id.tvDesc, item.status + item.number)
        holder.setText(R.id.tvTime, item.add_time)
        holder.setText(R.id.tvUnit, item.money_type)
    }
}
