/*
 * Binds feedback type rows, styling a type label with colors carried by each item and filling in
 * the content text.
 */
package com.callevex.ballen.me.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity1.FeedBackTypeItem

class AdapterFeedBackType : BaseQuickAdapter<FeedBackTypeItem, BaseViewHolder>(R.layout.item_feed_back_type) {

    override fun convert(holder: BaseViewHolder, item: FeedBackTypeItem) {
        holder.getView<TextView>(R.id.tvType).run {
            text = item.type
            setTextColor(item.typeColor)
            // Tinting keeps the label's background drawable shape and only recolors it with the
            // item's typeBackground value.
            backgroundTintList = ColorStateList.valueOf(item.typeBackground)

        }
        holder.setText(R.id.tvContent,item.content)
    }
}
