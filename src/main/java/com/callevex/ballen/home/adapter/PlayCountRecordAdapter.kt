/*
 * Shows play-count records in item_play_count_record rows. add_time fills the start cell, end_time
 * the end cell, money tvSportValue and num tvCountValue.
 */
package com.callevex.ballen.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity.PlayCountRecordInfo

class PlayCountRecordAdapter(data: ArrayList<PlayCountRecordInfo>) :
    BaseQuickAdapter<PlayCountRecordInfo, BaseViewHolder>(R.layout.item_play_count_record, data) {
    override fun convert(holder: BaseViewHolder, item: PlayCountRecordInfo) {
        holder.setText(R.id.tvStartTimeValue, item.add_time)
        holder.setText(R.id.tvEndTimeValue, item.end_time)
        holder.setText(R.id.tvSportValue, item.money)
        holder.setText(R.id.tvCountValue, item.num)
    }
}
