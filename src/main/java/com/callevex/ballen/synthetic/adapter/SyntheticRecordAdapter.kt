/*
 * Lists SyntheticRecordInfo entries with name, formatted number and add time, using the library's
 * setText helpers on the holder.
 */
package com.callevex.ballen.synthetic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity4.SyntheticRecordInfo
import com.veldenor.baselib.utils.ResourceUtil

class SyntheticRecordAdapter(data: MutableList<SyntheticRecordInfo>) :BaseQuickAdapter<SyntheticRecordInfo, BaseViewHolder>(R.layout.item_synthetic_record,data){
    override fun convert(holder: BaseViewHolder, item: SyntheticRecordInfo) {
        holder.setText(R.id.tvLevelValue,item.name)
        // The number is inserted into a string resource rather than shown raw.
        holder.setText(R.id.tvNoValue, ResourceUtil.getString(R.string.home_property_no_text,item.no))
        holder.setText(R.id.tvTimeValue,item.add_time)
    }
}
