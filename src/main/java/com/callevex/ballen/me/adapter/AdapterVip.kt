/*
 * Binds membership package cards laid out in a row, spacing every card after the first, showing
 * duration and prices, and marking the chosen one through its select flag.
 */
package com.callevex.ballen.me.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.data.VipListBeanItem
import com.veldenor.appframework.ex.dp2px

class AdapterVip : BaseQuickAdapter<VipListBeanItem, BaseViewHolder>(R.layout.item_vip_taocan) {
    override fun convert(holder: BaseViewHolder, item: VipListBeanItem) {
        val viewRoot = holder.getView<LinearLayout>(R.id.root)
        val params = viewRoot.layoutParams as ViewGroup.MarginLayoutParams
        // The first card gets no left margin and the rest get 19 dp converted to pixels; both
        // branches assign it because recycled holders keep the last value.
        if (holder.bindingAdapterPosition == 0) {
            params.leftMargin = 0
        } else {
            params.leftMargin = 19.dp2px.toInt()
        }
        // Reassigning layoutParams is what makes the view apply the changed margin.
        viewRoot.layoutParams = params
        holder.setText(R.id.tvType,item.month.toString() + "个月")
        holder.setText(R.id.tvPrice,item.price.toString())
        holder.setText(R.id.tvPriceOld,item.origin_price.toString())
        viewRoot.isSelected = item.select
        // OR-ing the flag adds the strike-through while keeping the text view's existing paint
        // flags.
        holder.getView<TextView>(R.id.tvPriceOld).paintFlags = holder.getView<TextView>(R.id.tvPriceOld).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.getView<TextView>(R.id.tvPrice).typeface = Typeface
                .createFromAsset(context.assets, "fonts/medium_500.otf")
        holder.getView<TextView>(R.id.tvPriceOld).typeface = Typeface
                .createFromAsset(context.assets, "fonts/medium_500.otf")
    }
}
