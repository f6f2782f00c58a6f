// Stands in for the EaseUI kit's EaseChatMessageListLayout (com.hyphenate.easeui.feature.chat.widgets, not served).
// The message list of a chat.
package com.hyphenate.easeui.feature.chat.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMMessage

class EaseChatMessageListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val recyclerView = RecyclerView(context)
    val messagesAdapter = EaseMessagesAdapter()

    init {
        recyclerView.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        recyclerView.adapter = messagesAdapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(messages: List<EMMessage>) {
        messagesAdapter.setData(messages)
        if (messages.isNotEmpty()) recyclerView.scrollToPosition(messages.size - 1)
    }

    fun notifyDataSetChanged() {
        messagesAdapter.notifyDataSetChanged()
    }
}
