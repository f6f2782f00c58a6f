/*
 * Binds MallBallInfo items into item_mall_ball rows, and the shared type field decides both the
 * layout and the text. When type is "0", the row hides the number, shows the remaining and sold
 * counts, and formats the price with home_property_price_text. Any other value shows the formatted
 * number, hides both counts and formats the price with price_unit_bmt. Image, name, percent,
 * lifetime and task count are bound the same way in both modes.
 */
package com.callevex.ballen.mall.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity2.MallBallInfo
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.baselib.utils.ResourceUtil

class MallBallAdapter(data: MutableList<MallBallInfo>) :
    BaseQuickAdapter<MallBallInfo, BaseViewHolder>(R.layout.item_mall_ball, data) {
    /**
     * Read on every convert call, so rows already bound keep their old layout until they are bound
     * again; the default empty string takes the non-"0" branch.
     */
    var type = ""

    override fun convert(holder: BaseViewHolder, item: MallBallInfo) {
        val imgBall = holder.getView<ImageView>(R.id.imgBall)
        val tvPropertyNo = holder.getView<TextView>(R.id.tvPropertyNo)
        val tvPropertyLevel = holder.getView<TextView>(R.id.tvPropertyLevel)
        val tvPropertySport = holder.getView<TextView>(R.id.tvPropertySport)
        val tvPropertyDate = holder.getView<TextView>(R.id.tvPropertyDate)
        val tvPropertyPlayCount = holder.getView<TextView>(R.id.tvPropertyPlayCount)
        val tvPropertyPrice = holder.getView<TextView>(R.id.tvPropertyPrice)
        val llPropertyLeftCount = holder.getView<LinearLayout>(R.id.llPropertyLeftCount)
        val tvPropertyLeftCount = holder.getView<TextView>(R.id.tvPropertyLeftCount)

        val llSellCount = holder.getView<LinearLayout>(R.id.llSellCount)
        val tvSellCount = holder.getView<TextView>(R.id.tvSellCount)

        ImageUtil.getInstance().loadImage(0, 0, item.pic, imgBall)
        // Each branch sets the visibility of both count rows and of the number, since a recycled
        // holder keeps whatever the previous item left.
        if ("0" == type) {
            tvPropertyNo.visibility = View.GONE
            llPropertyLeftCount.visibility = View.VISIBLE
            tvPropertyLeftCount.text = item.remain.toString()
            llSellCount.visibility = View.VISIBLE
            tvSellCount.text = item.selled.toString()
        } else {
            tvPropertyNo.text =
                ResourceUtil.getString(R.string.home_property_no_text, item.no)
            tvPropertyNo.visibility = View.VISIBLE
            llPropertyLeftCount.visibility = View.GONE
            llSellCount.visibility = View.GONE
        }
        tvPropertyLevel.text = item.name
        // For example, a percent of 35 shows as "35%".
        tvPropertySport.text = "${item.percent}%"
        // Keys on the lifetime: a day of "0" is forever, any other value gets twenty_end.
        tvPropertyDate.text = if ("0" == item.day) {
            ResourceUtil.getString(R.string.home_property_date_forever)
        } else {
            ResourceUtil.getString(R.string.twenty_end)
        }
        tvPropertyPlayCount.text =
            ResourceUtil.getString(
                R.string.home_property_play_count_text,
                item.task_count
            )
        // The same "0" test as above picks the format string, and item.price fills its placeholder
        // in both cases.
        tvPropertyPrice.text =
            ResourceUtil.getString(
                if ("0" == type) R.string.home_property_price_text else R.string.price_unit_bmt,
                item.price
            )
    }
}
