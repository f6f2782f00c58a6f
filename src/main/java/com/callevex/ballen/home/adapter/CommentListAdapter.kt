/*
 * Renders the top-level comments of a bottle, each with a nested ReplyAdapter for the replies
 * already loaded into item.comment. The three child views registered in init report through the
 * adapter's child-click listener. Reply rows instead post EventBus events themselves. Each bind
 * decides between the reply list (showComment true) and the "展开" link, which asks the hosting
 * BottleDetailActivity to fetch replies for the item and its position.
 */
package com.callevex.ballen.home.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.ballen.home.ui.BottleDetailActivity
import com.callevex.ballen.utils.GlideUtil
import com.callevex.ballen.widget.emoji.FaceTextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollazo.main.R
import com.sollazo.main.databinding.CommentListItem2LayoutBinding
import com.sollazo.main.databinding.CommentListItemLayoutBinding
import com.veldenor.appframework.bean.entity.Comment
import com.veldenor.appframework.bean.entity.CommentX
import com.veldenor.appframework.event.EventCost
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.eventbus.EventBusUtil

/**
 * Top-level comments of a bottle; the screen handles the clicks on iv_head, huifu and zan_ly and
 * the long press. Replies load on "展开" through the screen's getCommet and act through events:
 * 1007 reply, 11007 chat with the author, 1009/1014 like/unlike, 1012 menu.
 */
class CommentListAdapter(private val activity: BottleDetailActivity, data: ArrayList<Comment>) :
    BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.comment_list_item_layout, data) {

    /**
     * Only these three ids reach a listener set with setOnItemChildClickListener; taps on other
     * views in the row are not reported.
     */
    init {
        addChildClickViewIds(R.id.iv_head, R.id.huifu, R.id.zan_ly)
    }

    override fun convert(holder: BaseViewHolder, item: Comment) {
        val b = CommentListItemLayoutBinding.bind(holder.itemView)
        GlideUtil.loadRoundImage(activity, item.avatar_url, b.ivHead)
        b.commentMember.text = item.nickname
        b.message.text = FaceTextUtil.renderVideoComment(item.content, "")
        // The time text goes through the activity's convertDateTime, so this adapter needs a
        // BottleDetailActivity host.
        b.addTime.text = activity.convertDateTime(item.post_time)
        b.zan.setImageResource(if (item.is_like) R.drawable.zanle else R.drawable.zan)
        b.zanTv.text = item.like_count.toString()
        b.rvComment2.isVisible = item.showComment
        // A new layout manager and ReplyAdapter are built on every bind while replies are shown.
        // toMutableList copies the list but shares the CommentX objects, so like toggles in
        // replies also change item.comment's entries.
        if (item.showComment) {
            b.rvComment2.layoutManager = LinearLayoutManager(activity)
            b.rvComment2.adapter = ReplyAdapter(item.comment.toMutableList())
        }
        // The link appears only while replies are hidden and at least one exists: sub_total 3
        // gives "展开3条回复", and sub_total 0 hides it.
        b.tvShowAll.isVisible = !item.showComment && item.sub_total > 0
        b.tvShowAll.text = "展开${item.sub_total}条回复"
        // The position is read at click time, so it follows moves since binding. It is
        // RecyclerView.NO_POSITION (-1) if the row has been removed.
        b.tvShowAll.setOnClickListener { activity.getCommet(item, holder.bindingAdapterPosition) }
    }

    /**
     * Rows for the replies of one comment. Every action here goes out as an EventBus event rather
     * than through the screen's click listeners.
     */
    private class ReplyAdapter(data: MutableList<CommentX>) :
        BaseQuickAdapter<CommentX, BaseViewHolder>(R.layout.comment_list_item2_layout, data) {
        init {
            // A long press posts ADD_REPORT with the whole CommentX. Returning true consumes the
            // press, so no click follows.
            setOnItemLongClickListener { _, _, position ->
                EventBusUtil.post(Event.create(EventCost.ADD_REPORT, getItem(position)))
                true
            }
        }

        override fun convert(holder: BaseViewHolder, item: CommentX) {
            val b = CommentListItem2LayoutBinding.bind(holder.itemView)
            GlideUtil.loadRoundImage(context, item.avatar_url, b.ivHead)
            b.commentMember.text = item.nickname
            b.commentMember2.text = item.target_nickname
            // The triangle between the two names shows only when the reply targets someone, that
            // is, when target_nickname is non-empty.
            b.sanjiao.isVisible = item.target_nickname.isNotEmpty()
            b.message.text = FaceTextUtil.renderVideoComment(item.content, "")
            // context is the RecyclerView's, so this cast requires the list to live in a
            // BottleDetailActivity.
            b.addTime.text = (context as BottleDetailActivity).convertDateTime(item.post_time)
            b.zan.setImageResource(if (item.is_like) R.drawable.zanle else R.drawable.zan)
            b.zanTv.text = item.like_count.toString()
            b.ivHead.setOnClickListener { EventBusUtil.post(Event.create(EventCost.CLICK_HEAD, item)) }
            b.huifu.setOnClickListener { EventBusUtil.post(Event.create(EventCost.REPLY_COMMENT_2, item)) }
            // The like is updated locally before the event is posted. For example, is_like false
            // with like_count 5 becomes true and 6, then REPLY_COMMENT_Like is posted with
            // item.id. Tapping again restores false and 5 and posts REPLY_COMMENT_UNLike.
            b.zanLy.setOnClickListener {
                item.is_like = !item.is_like
                item.like_count += if (item.is_like) 1 else -1
                // Rebinding the row redraws the icon and the count from the changed item.
                notifyItemChanged(holder.bindingAdapterPosition)
                EventBusUtil.post(Event.create(if (item.is_like) EventCost.REPLY_COMMENT_Like else EventCost.REPLY_COMMENT_UNLike, item.id))
            }
        }
    }
}
