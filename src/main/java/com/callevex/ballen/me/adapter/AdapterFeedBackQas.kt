/*
 * Binds question-and-answer rows that expand like the feedback details list, keyed on each item's
 * select flag.
 */
package com.callevex.ballen.me.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.data.FeedbackQasBenaItem

class AdapterFeedBackQas : BaseQuickAdapter<FeedbackQasBenaItem, BaseViewHolder>(R.layout.item_feed_back_qas) {
    override fun convert(holder: BaseViewHolder, item: FeedbackQasBenaItem) {
        holder.setText(R.id.tvContent, item.question)
        // A false select hides the answer; with true the answer shows and the arrow below turns 90
        // degrees.
        holder.setGone(R.id.tvDetails, !item.select)
        holder.setText(R.id.tvDetails, item.answer)
        holder.getView<ImageView>(R.id.ivRight).rotation = if (item.select) 90f else 0f
    }
}
