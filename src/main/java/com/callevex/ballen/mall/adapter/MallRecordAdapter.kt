/*
 * Binds MallRecordInfo rows in item_mall_buy_record, and the constructor's type fixes the label
 * set for the whole list. Type "0" selects the mall_record_*_buy labels and shows item.price
 * through home_property_price_text. Any other value selects the _sale labels and shows item.total
 * through price_unit_bmt. Number, name, count and time are bound the same way either way.
 */
package com.callevex.ballen.mall.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity2.MallRecordInfo
import com.veldenor.baselib.utils.ResourceUtil

/**
 * type is a read-only property, so switching label sets needs a new adapter.
 */
class MallRecordAdapter(data: MutableList<MallRecordInfo>, val type: String) :
    BaseQuickAdapter<MallRecordInfo, BaseViewHolder>(R.layout.item_mall_buy_record, data) {

    override fun convert(holder: BaseViewHolder, item: MallRecordInfo) {
        holder.setText(
            R.id.tvLevel,
            ResourceUtil.getString(if ("0" == type) R.string.mall_record_level_buy else R.string.mall_record_level_sale)
        )

        holder.setText(
            R.id.tvCount,
            ResourceUtil.getString(if ("0" == type) R.string.mall_record_count_buy else R.string.mall_record_count_sale)
        )

        holder.setText(
            R.id.tvPrice,
            ResourceUtil.getString(if ("0" == type) R.string.mall_record_price_buy else R.string.mall_record_price_sale)
        )

        holder.setText(
            R.id.tvTime,
            ResourceUtil.getString(if ("0" == type) R.string.mall_record_time_buy else R.string.mall_record_time_sale)
        )

        val tvNoValue = holder.getView<TextView>(R.id.tvNoValue)
        val tvLevelValue = holder.getView<TextView>(R.id.tvLevelValue)
        val tvCountValue = holder.getView<TextView>(R.id.tvCountValue)
        val tvPriceValue = holder.getView<TextView>(R.id.tvPriceValue)
        val tvTimeValue = holder.getView<TextView>(R.id.tvTimeValue)

        tvNoValue.text = ResourceUtil.getString(R.string.home_property_no_text, item.no)
        tvLevelValue.text = item.name
        tvCountValue.text = item.num
        // The branches read different fields, price for "0" and total otherwise, so a non-"0"
        // record's price cell never shows item.price.
        tvPriceValue.text =
            if ("0" == type) ResourceUtil.getString(
                R.string.home_property_price_text,
                item.price
            ) else ResourceUtil.getString(R.string.price_unit_bmt, item.total)
        tvTimeValue.text = item.add_time
    }
}
