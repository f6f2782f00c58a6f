/*
 * Binds feedback rows as expandable entries whose select flag shows the reply text and turns the
 * arrow.
 */
package com.callevex.ballen.me.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.data.FeedbackDetailsBenaItem

class AdapterFeedBackDetails :
    BaseQuickAdapter<FeedbackDetailsBenaItem, BaseViewHolder>(R.layout.item_feed_back_details) {
    override fun convert(holder: BaseViewHolder, item: FeedbackDetailsBenaItem) {
        holder.setText(R.id.tvContent, item.content)
        holder.setGone(R.id.tvDetails, !item.select)
        holder.setText(R.id.tvDetails, item.replay)
        // Arrow sits at 90 degrees when expanded and 0 when collapsed; both are set so recycled
        // rows reset.
        holder.getView<ImageView>(R.id.ivRight).rotation = if (item.select) 90f else 0f
    }
}
