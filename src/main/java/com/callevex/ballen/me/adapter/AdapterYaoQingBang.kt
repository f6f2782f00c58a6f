/*
 * Binds invite ranking rows with a rank number, nickname, invite count and formatted income.
 */
package com.callevex.ballen.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.InviteRankingBean

class AdapterYaoQingBang : BaseQuickAdapter<InviteRankingBean, BaseViewHolder>(R.layout.item_yaoqing_bang) {
    override fun convert(holder: BaseViewHolder, item: InviteRankingBean) {
        // Rank is adapter position plus 4, so the first row in this list shows 4 and the second
        // shows 5.
        holder.setText(R.id.tvId, (holder.bindingAdapterPosition + 4).toString())
        holder.setText(R.id.tvName,item.nickname.toString())
        holder.setText(R.id.tvNumber,item.invite_num.toString())
        holder.setText(R.id.tvJianagli,item.formatIncome)
    }
}
