// Stands in for the EaseUI kit's message list adapter (com.hyphenate.easeui, not served).
// The rows of the chat list. Custom messages of event EVENT_BOTTLE_SHARE use the project's share rows, custom messages
// with a "data" parameter (a bottle as JSON) its bottle card row; the rest a plain text or image bubble.
package com.hyphenate.easeui.feature.chat.widgets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.common.extensions.isSend
import com.hyphenate.easeui.custom.CustomBottleChatRow
import com.hyphenate.easeui.custom.CustomBottleShareTypeChatRow
import com.hyphenate.easeui.custom.CustomBottleShareTypeViewViewHolder
import com.hyphenate.easeui.custom.CustomBottleViewViewHolder
import com.hyphenate.easeui.feature.chat.viewholders.EaseChatRowViewHolder

class EaseMessagesAdapter : RecyclerView.Adapter<EaseChatRowViewHolder>() {
    var mData: List<EMMessage>? = null
    var listener: EaseChatLayout.ChatLayoutListener? = null

    fun setData(list: List<EMMessage>) {
        mData = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mData?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val message = mData!![position]
        val body = message.body
        return when {
            body is EMCustomMessageBody && body.event() == EVENT_BOTTLE_SHARE -> if (message.isSend()) SHARE_SENT else SHARE_RECEIVED
            body is EMCustomMessageBody && body.params["data"] != null -> BOTTLE
            else -> if (message.isSend()) SENT else RECEIVED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EaseChatRowViewHolder {
        val context = parent.context
        val holder = when (viewType) {
            SHARE_SENT, SHARE_RECEIVED ->
                CustomBottleShareTypeViewViewHolder(CustomBottleShareTypeChatRow(context, isSender = viewType == SHARE_SENT))
            BOTTLE -> CustomBottleViewViewHolder(CustomBottleChatRow(context))
            else -> EaseChatRowViewHolder(EaseDefaultChatRow(context, viewType == SENT))
        }
        holder.itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return holder
    }

    override fun onBindViewHolder(holder: EaseChatRowViewHolder, position: Int) {
        val message = mData!![position]
        holder.setData(message, position)
        holder.itemView.setOnClickListener {
            holder.onBubbleClick(message)
            listener?.onBubbleClick(message)
        }
        holder.itemView.setOnLongClickListener { view ->
            listener?.onBubbleLongClick(view, message)
            true
        }
    }

    companion object {
        const val EVENT_BOTTLE_SHARE = "EVENT_BOTTLE_SHARE"
        private const val SENT = 0
        private const val RECEIVED = 1
        private const val SHARE_SENT = 2
        private const val SHARE_RECEIVED = 3
        private const val BOTTLE = 4
    }
}
