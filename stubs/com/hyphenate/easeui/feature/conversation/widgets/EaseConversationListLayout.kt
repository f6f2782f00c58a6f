// Stands in for the EaseUI kit's EaseConversationListLayout (com.hyphenate.easeui.feature.conversation, not served).
// The list of conversations, one ease_item_conversation_list row each.
package com.hyphenate.easeui.feature.conversation.widgets

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hyphenate.easeui.databinding.EaseItemConversationListBinding
import com.hyphenate.easeui.model.EaseConversation

class EaseConversationListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** A row as shown: the conversation with the name, avatar and anonymity found for it, and its last message. */
    class Item(
        val conversation: EaseConversation,
        val name: String,
        val avatar: String?,
        val anonymous: Boolean,
        val digest: String,
    )

    private class Holder(val binding: EaseItemConversationListBinding) : RecyclerView.ViewHolder(binding.root)

    val recyclerView = RecyclerView(context)
    var onItemClick: ((EaseConversation) -> Unit)? = null
    var items: List<Item> = emptyList()
        private set

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(EaseItemConversationListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val b = holder.binding
            b.name.text = item.name
            b.tvNiMing.visibility = if (item.anonymous) View.VISIBLE else View.GONE
            b.message.text = item.digest
            val time = item.conversation.timestamp
            b.time.text = if (time > 0) DateFormat.format("MM-dd HH:mm", time) else ""
            val unread = item.conversation.unreadMsgCount
            b.unreadMsgNumber.visibility = if (unread > 0) View.VISIBLE else View.GONE
            b.unreadMsgNumber.text = if (unread > 99) "99+" else unread.toString()
            Glide.with(b.avatar).load(item.avatar).into(b.avatar)
            b.root.setOnClickListener { onItemClick?.invoke(item.conversation) }
        }
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(list: List<Item>) {
        items = list
        adapter.notifyDataSetChanged()
    }
}
