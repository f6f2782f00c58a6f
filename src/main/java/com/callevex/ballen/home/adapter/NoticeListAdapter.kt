/*
 * Lists ArticleInfo notices in item_notice rows, each showing title and add_time as plain text.
 */
package com.callevex.ballen.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity.ArticleInfo

class NoticeListAdapter(data: MutableList<ArticleInfo>) :
    BaseQuickAdapter<ArticleInfo, BaseViewHolder>(R.layout.item_notice, data) {
    /**
     * No click handling is set up here; rows only display.
     */
    override fun convert(holder: BaseViewHolder, item: ArticleInfo) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvTime, item.add_time)
    }
}
