/*
 * Shows one row per Guess, with the ball's image, name, task count, duration, percent, remaining
 * count and grouped count, plus two action buttons. Both buttons are reported through the
 * adapter's child-click mechanism. Their label, background and enabled state come from two
 * counters on the Guess itself.
 */
package com.callevex.ballen.synthetic.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity4.Guess
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.baselib.utils.ResourceUtil

class SyntheticBallAdapter(data: MutableList<Guess>) :BaseQuickAdapter<Guess, BaseViewHolder>(R.layout.item_synthetic_ball,data){
    init {
        // Registers both buttons so taps on them reach whatever item-child click listener is
        // attached to this adapter, not the row's own click listener.
        addChildClickViewIds(R.id.btnDoGuess, R.id.btn_hecheng)
    }
    override fun convert(holder: BaseViewHolder, item: Guess) {
        val imgBall=holder.getView<ImageView>(R.id.imgBall)
        val tvPropertyLevel=holder.getView<TextView>(R.id.tvPropertyLevel)
        val tvPropertySport=holder.getView<TextView>(R.id.tvPropertySport)
        val tvPropertyDate=holder.getView<TextView>(R.id.tvPropertyDate)
        val tvPropertyPlayCount=holder.getView<TextView>(R.id.tvPropertyPlayCount)
        val tvPropertyLeftCount=holder.getView<TextView>(R.id.tvPropertyLeftCount)
        val tvSyntheticCount=holder.getView<TextView>(R.id.tvSyntheticCount)
        val btnDoGuess=holder.getView<TextView>(R.id.btnDoGuess)
        val btn_hecheng=holder.getView<TextView>(R.id.btn_hecheng)

        // Passing 0,0 as the first two arguments leaves sizing to ImageUtil. The image URL is read
        // from the nested basketball object, as are all the property texts below.
        ImageUtil.getInstance().loadImage(0,0,item.basketball.pic,imgBall)
        tvPropertyLevel.text=item.basketball.name
        tvPropertyPlayCount.text= ResourceUtil.getString(R.string.home_property_play_count_text,item.basketball.task_count)
        // Only a day value of exactly 0 shows the forever text. Any other value shows the fixed
        // twenty_end string, and the day number itself is not displayed.
        tvPropertyDate.text=if(item.basketball.day==0)
            ResourceUtil.getString(R.string.home_property_date_forever) else ResourceUtil.getString(R.string.twenty_end)
        // Appends a percent sign to the raw value, so 12 becomes "12%".
        tvPropertySport.text=item.basketball.percent+"%"
        tvPropertyLeftCount.text=item.basketball.remain.toString()
        tvSyntheticCount.text=item.basketball.grouped.toString()

        // Rows are recycled, so both branches set text, background and enabled state together;
        // otherwise a row could keep a previous item's look. today_join_num 0 enables the orange
        // button, and any other value, including negatives, disables it grey.
        if (item.today_join_num==0){
            btnDoGuess.text= ResourceUtil.getString(R.string.synthetic_guess_ok)
            btnDoGuess.setBackgroundResource(R.drawable.layer_orange_shadow_button)
            btnDoGuess.isEnabled=true
        }else{
            btnDoGuess.text =  ResourceUtil.getString(R.string.synthetic_guess_end)
            btnDoGuess.isEnabled=false
            btnDoGuess.setBackgroundResource(R.drawable.layer_grey_shadow_button)
        }

        // Only a strictly positive combo_num enables btn_hecheng. Zero or negative values show the
        // combo_1 text on a grey, disabled button.
        if(item.combo_num> 0){
            btn_hecheng.text= ResourceUtil.getString(R.string.synthetic_guess_combo)
            btn_hecheng.setBackgroundResource(R.drawable.layer_orange_shadow_button)
            btn_hecheng.isEnabled=true
        }else{
            btn_hecheng.text= ResourceUtil.getString(R.string.synthetic_guess_combo_1)
            btn_hecheng.setBackgroundResource(R.drawable.layer_grey_shadow_button)
            btn_hecheng.isEnabled=false
        }
    }
}
