/*
 * Binds member level rows with an icon loaded by Glide, a bold name and a day range built from
 * each item's limits.
 */
package com.callevex.ballen.me.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.ChargeMemnerBean.ChargeMemnerBeanItem

class LevelAdapter(data: MutableList<ChargeMemnerBeanItem>) :
        BaseQuickAdapter<ChargeMemnerBeanItem, BaseViewHolder>(R.layout.item_level_adapter, data) {
    override fun convert(holder: BaseViewHolder, item: ChargeMemnerBeanItem) {
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.ivLeve))
        // Fake bold thickens the text through the paint, without a bold typeface.
        holder.getView<TextView>(R.id.tvLevel).paint.isFakeBoldText = true
        holder.getView<TextView>(R.id.tvLevelCon).paint.isFakeBoldText = true
        holder.setText(R.id.tvLevel,item.name)
        // A negative max_days means open-ended: min 30, max -1 shows "30-以上", while min 1, max 29
        // shows "1-29".
        holder.setText(R.id.tvLevelCon,item.min_days.toString() + "-" + if (item.max_days >= 0) item.max_days else "以上")
    }
}
