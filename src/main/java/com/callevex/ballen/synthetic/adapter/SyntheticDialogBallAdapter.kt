/*
 * Binds a PackBallInfo list for a picker, rendering each ball's number, name, task count, duration
 * and percent. It marks as selected every row whose id equals one of three id fields held on the
 * adapter.
 */
package com.callevex.ballen.synthetic.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity3.PackBallInfo
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.baselib.utils.ResourceUtil

class SyntheticDialogBallAdapter(data: MutableList<PackBallInfo>) :BaseQuickAdapter<PackBallInfo, BaseViewHolder>(R.layout.item_synthetic_ball_choose,data){
    /**
     * The three selection slots are read only inside convert. After changing them, rows must be
     * rebound (for example by notifying the adapter) before the highlight updates.
     */
    var id1Selected: String = ""
    var id2Selected: String = ""
    var id3Selected: String = ""
    override fun convert(holder: BaseViewHolder, item: PackBallInfo) {
        val imgBall=holder.getView<ImageView>(R.id.imgBall)
        val tvSerialRule=holder.getView<TextView>(R.id.tvPropertyNo)
        val tvRewardRule=holder.getView<TextView>(R.id.tvPropertyLevel)
        val tvPrice=holder.getView<TextView>(R.id.tvPropertySport)
        val tvChargeRule=holder.getView<TextView>(R.id.tvPropertyDate)
        val tvLimitRule=holder.getView<TextView>(R.id.tvPropertyPlayCount)

        // Sets the view's selected state, so selection styling can come from state-based
        // drawables. Two slots holding the same id simply select that row once.
        holder.itemView.isSelected = (item.id == id1Selected
                || item.id == id2Selected
                || item.id == id3Selected)

        ImageUtil.getInstance().loadImage(0,0,item.pic,imgBall)
        tvSerialRule.text= ResourceUtil.getString(R.string.synthetic_property_no,item.no)
        tvRewardRule.text=ResourceUtil.getString(R.string.synthetic_property_level,item.name)
        tvLimitRule.text=ResourceUtil.getString(R.string.synthetic_property_play_count,item.task_count)
        // Here day is compared as the string "0", so values like "00" fall through to the dated
        // text with the raw day inserted.
        tvChargeRule.text=if (item.day=="0") ResourceUtil.getString(R.string.synthetic_property_date_forever) else ResourceUtil.getString(R.string.synthetic_property_date,item.day)
        // The percent is formatted through a string resource and then "%" is appended outside it.
        tvPrice.text=ResourceUtil.getString(R.string.synthetic_property_sport,item.percent)+"%"
    }
}
