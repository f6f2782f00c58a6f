/*
 * Binds withdrawal records showing amount, account, formatted time and a status whose color
 * depends on its text.
 */
package com.callevex.ballen.me.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.WithDrawalListBean
import com.veldenor.appframework.util.DateUtils

class AdapterShouYiList : BaseQuickAdapter<WithDrawalListBean, BaseViewHolder>(R.layout.item_shoueyi_list){
    override fun convert(holder: BaseViewHolder, item: WithDrawalListBean) {
        // The amount is wrapped in a fixed label, so rmb 50 renders as "提现50元".
        holder.setText(R.id.tvTitle,"提现${item.rmb}元")
        holder.setText(R.id.tvName,item.account)
        holder.setText(R.id.tvTime,DateUtils.getYMDHM(item.time))
        holder.setText(R.id.tvStatus,item.status)
        // Only status text exactly "成功" gets the first color; any other status, including an
        // unknown one, gets the second.
        if (item.status == "成功"){
            holder.setTextColor(R.id.tvStatus, Color.parseColor("#118200"))
        }else{
            holder.setTextColor(R.id.tvStatus,Color.parseColor("#FF5454"))
        }
    }
}
