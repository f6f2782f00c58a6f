/*
 * Shows the same SyntheticRecordInfo bean as SyntheticRecordAdapter, but binds its result and
 * open_time fields instead.
 */
package com.callevex.ballen.synthetic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity4.SyntheticRecordInfo

class WinRecordAdapter (data: MutableList<SyntheticRecordInfo>) :BaseQuickAdapter<SyntheticRecordInfo, BaseViewHolder>(R.layout.item_synthetic_zhongqian_record,data){
    override fun convert(holder: BaseViewHolder, item: SyntheticRecordInfo) {
        // result goes into the number column and open_time into the time column of the
        // item_synthetic_zhongqian_record layout.
        holder.setText(R.id.tvNumberValue,item.result)
        holder.setText(R.id.tvTimeValue,item.open_time)

    }
}
