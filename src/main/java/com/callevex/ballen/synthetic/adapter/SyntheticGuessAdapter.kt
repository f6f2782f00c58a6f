/*
 * Binds each SyntheticGuessInfo into the fragment_synthetic layout, showing its amount and count
 * in two text views.
 */
package com.callevex.ballen.synthetic.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity4.SyntheticGuessInfo

class SyntheticGuessAdapter(data: MutableList<SyntheticGuessInfo>) :BaseQuickAdapter<SyntheticGuessInfo, BaseViewHolder>(R.layout.fragment_synthetic,data){
    override fun convert(holder: BaseViewHolder, item: SyntheticGuessInfo) {
        val tvDayAmount=holder.getView<TextView>(R.id.dayAmount)
        val tvGuessCount=holder.getView<TextView>(R.id.guessCount)
        // Both values are assigned as-is, with no formatting or resource lookup.
        tvDayAmount.text=item.amount
        tvGuessCount.text=item.count
    }
}
