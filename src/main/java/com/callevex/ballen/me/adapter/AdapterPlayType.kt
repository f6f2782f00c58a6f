/*
 * Binds payment method rows, picking icon and label from the item type and reflecting its select
 * flag on the check view.
 */
package com.callevex.ballen.me.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.data.PlayType

class AdapterPlayType : BaseQuickAdapter<PlayType, BaseViewHolder>(R.layout.item_vip_paly_type) {

    override fun convert(holder: BaseViewHolder, item: PlayType) {
        // Only the exact string "alipay" gets the first icon and label; every other type value
        // falls into the second branch.
        if (item.type == "alipay"){
            holder.setImageResource(R.id.iv_type,R.drawable.ic_pay_zfb)
            holder.setText(R.id.tvType,"支付宝")
        }else{
            holder.setImageResource(R.id.iv_type,R.drawable.ic_pay_wx)
            holder.setText(R.id.tvType,"微信")
        }

        holder.getView<ImageView>(R.id.ceckBox).isSelected = item.select
    }
}
