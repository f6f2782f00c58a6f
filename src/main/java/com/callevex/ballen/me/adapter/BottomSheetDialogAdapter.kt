/*
 * Generic single-choice list for a bottom sheet: rows show each item's text, and the row equal to
 * select shows a check icon.
 */
package com.callevex.ballen.me.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity1.interfaces.BottomSheetEntityContract

class BottomSheetDialogAdapter<T : BottomSheetEntityContract>(data: MutableList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_team_percent,data) {

    /**
     * Compared with ==, so equals decides the match; changing it does not rebind rows by itself.
     */
    var select: T? = null

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tvName, item.itemString)

        val imgCheck = holder.getView<ImageView>(R.id.imgCheck)
        if(item == select){
            imgCheck.setImageResource(R.mipmap.ic_dialog_item_check)
        }else{
            imgCheck.setImageResource(0)
        }
    }

}
