/*
 * Binds each payout account into one list row: the text shows payment_account followed by
 * real_name in parentheses, and the icon is picked from payment_type.
 */
package com.callevex.ballen.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.PayAccountListBean

class TiXianAccountAdapter(data: MutableList<PayAccountListBean>) :
    BaseQuickAdapter<PayAccountListBean, BaseViewHolder>(R.layout.item_tixian_account_adapter, data) {
    override fun convert(holder: BaseViewHolder, item: PayAccountListBean) {
        holder.setText(R.id.tvTiXianUser,item.payment_account+" (${item.real_name})")
        // Only the exact value "alipay" gets the ic_pay_zfb icon; every other value falls through
        // to ic_pay_yinh.
        if (item.payment_type=="alipay"){
            holder.setImageResource(R.id.ivTiXianIMG, R.drawable.ic_pay_zfb)

        }else{
            holder.setImageResource(R.id.ivTiXianIMG, R.drawable.ic_pay_yinh)
        }
    }
}
