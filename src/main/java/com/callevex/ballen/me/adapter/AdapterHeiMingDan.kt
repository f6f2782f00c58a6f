/*
 * Binds blacklist rows from EaseProfile: the name from notEmptyName, and the avatar loaded by
 * Glide into ivHead. No child clicks are registered here.
 */
package com.callevex.ballen.me.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.easeui.model.EaseProfile
import com.sollazo.main.R

/** The blacklist rows: avatar, name and the delete icon (ivDelete). */
class AdapterHeiMingDan : BaseQuickAdapter<EaseProfile, BaseViewHolder>(R.layout.item_hei_ming_dan) {
    override fun convert(holder: BaseViewHolder, item: EaseProfile) {
        holder.setText(R.id.tvName, item.notEmptyName)
        // Glide.with(view) ties the request to the lifecycle of the view's host.
        Glide.with(holder.itemView).load(item.avatar).into(holder.getView<ImageView>(R.id.ivHead))
    }
}
