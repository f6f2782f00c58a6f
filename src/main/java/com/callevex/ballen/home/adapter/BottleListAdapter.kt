/*
 * Binds each BottleListData row into item_bottle through data binding. It shows the avatar as a
 * round image, the name, a shortened post time and an unread badge. It also shows the content with
 * faces rendered, the first picture, the comment and like counts, and the like icon.
 */
package com.callevex.ballen.home.adapter

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.callevex.ballen.utils.GlideUtil
import com.callevex.ballen.widget.emoji.FaceTextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.sollazo.main.databinding.ItemBottleBinding
import com.veldenor.appframework.bean.entity.BottleListData

/** "My bottles": thrown and salvaged bottles with unread replies, comments, likes and share. */
class BottleListAdapter(data: ArrayList<BottleListData>) :
    BaseQuickAdapter<BottleListData, BaseViewHolder>(R.layout.item_bottle, data) {

    override fun convert(holder: BaseViewHolder, item: BottleListData) {
        // The item_bottle root must be a data-binding layout; otherwise bind returns null and the
        // !! throws.
        val b = DataBindingUtil.bind<ItemBottleBinding>(holder.itemView)!!
        GlideUtil.loadRoundImage(context, item.avatar, b.ivHead)
        b.tvName.text = item.nickname
        // Keeps at most the first ten characters, so a 19-character "yyyy-MM-dd HH:mm:ss" stamp
        // becomes "yyyy-MM-dd", and a shorter string stays whole.
        b.tvTime.text = item.post_time.take(10)
        // The badge hides at zero or below, but its text is still set on the next line.
        b.tvMsgNum.isVisible = item.unread_count > 0
        b.tvMsgNum.text = item.unread_count.toString()
        b.tvContent.text = FaceTextUtil.renderVideoComment(item.content, "")
        // The picture view shows only when the list has at least one image, and only that first
        // image is loaded.
        b.ivImg.isVisible = item.images.isNotEmpty()
        item.images.firstOrNull()?.let { Glide.with(context).load(it).into(b.ivImg) }
        b.tvPinLun.text = item.comment_count.toString()
        b.tvDianzhan.text = item.like_count.toString()
        // The like icon is the left compound drawable, switched between zanle and zan.
        b.tvDianzhan.setCompoundDrawablesWithIntrinsicBounds(if (item.is_like) R.drawable.zanle else R.drawable.zan, 0, 0, 0)
    }
}
