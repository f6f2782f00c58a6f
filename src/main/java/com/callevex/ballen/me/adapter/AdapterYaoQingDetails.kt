/*
 * Binds invite detail rows with a running index, the invited user's nickname, the amount,
 * registration date and a tag chosen by whether the amount is zero.
 */
package com.callevex.ballen.me.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.YaoQingListBean
import com.veldenor.appframework.util.DateUtils

class AdapterYaoQingDetails : BaseQuickAdapter<YaoQingListBean, BaseViewHolder>(R.layout.item_yaoqing_details) {
    override fun convert(holder: BaseViewHolder, item: YaoQingListBean) {
        // The index is the item's place in the adapter data plus one, so the first item shows 1;
        // spaces pad it from the nickname.
        holder.setText(R.id.tvName, (getItemPosition(item) + 1).toString() + "         " + item.invite_user_nickname)
        holder.setText(R.id.tvB,"+" + item.rmb)
        holder.setText(R.id.tvRegisterTime,DateUtils.getYMD(item.invite_time).toString())
        val view = holder.getView<TextView>(R.id.tvType)
        // A zero rmb gets the "免费" label and tint; any other amount gets "充值" with its own tint.
        if (item.rmb == 0) {
            view.text = "免费"
            view.setTextColor(Color.parseColor("#FFFFFF"))
            view.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D5D5D5"))
        } else {
            view.text = "充值"
            view.setTextColor(Color.parseColor("#FFFFFF"))
            view.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF0000"))
        }
    }
}
