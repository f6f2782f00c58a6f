/*
 * Lists Guess records with guess number, add time and pay amount, plus a status label whose text
 * and colour depend on the numeric status.
 */
package com.callevex.ballen.synthetic.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity4.Guess
import com.veldenor.baselib.utils.ResourceUtil

class SyntheticNewRecordAdapter(data: MutableList<Guess>) :BaseQuickAdapter<Guess, BaseViewHolder>(R.layout.item_synthetic_new_record,data){
    override fun convert(holder: BaseViewHolder, item: Guess) {
        holder.setText(R.id.tvNumberValue,item.guess_number)
        holder.setText(R.id.tvTimeValue,item.add_time)
        holder.setText(R.id.tvTouzhuValue,item.pay_amount)
        val tvStatusValue=holder.getView<TextView>(R.id.tvStatusValue)
        // Status 2 shows shu in the incomplete colour, and 1 shows ying in green. Every other
        // value, for example 0, shows daichujieguo, also in green.
        when(item.status){
            2->{
                tvStatusValue.text= ResourceUtil.getString(R.string.shu)
                // context is the adapter's own context from the RecyclerView it is attached to.
                // Each branch sets the colour so recycled rows don't keep an old one.
                tvStatusValue.setTextColor(ContextCompat.getColor(context,R.color.color_team_mission_incomplete))
            }
            1->{
                tvStatusValue.text= ResourceUtil.getString(R.string.ying)
                tvStatusValue.setTextColor(ContextCompat.getColor(context,R.color.green))
            }
            else->{
                tvStatusValue.text= ResourceUtil.getString(R.string.daichujieguo)
                tvStatusValue.setTextColor(ContextCompat.getColor(context,R.color.green))
            }
        }
    }
}
