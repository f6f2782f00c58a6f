/*
 * Turns a message-bubble long click into a no-argument action: messages this user sent are
 * recalled through the chat layout, and received messages open an external report screen carrying
 * the conversation profile's user id and the message text.
 */
package com.hyphenate.easeui.feature.chat

import android.content.ComponentName
import android.content.Intent
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.common.extensions.isSend
import com.hyphenate.easeui.provider.getSyncProfile

/**
 * 举报入口：自己发送的消息撤回；对方消息跳到举报页
 */
internal class BubbleLongClickReport(
    private val message: EMMessage,
    private val fragment: EaseChatFragment,
) : () -> Unit {
    override fun invoke() {
        reportOrRecall()
    }

    private fun reportOrRecall() {
        if (message.isSend()) {
            fragment.binding?.layoutChat?.recallMessage(message)
            return
        }
        // Without a group profile provider, or a profile for this conversation available
        // synchronously, nothing happens.
        val profileProvider = EaseIM.getGroupProfileProvider() ?: return
        val profile = profileProvider.getSyncProfile(fragment.conversationId) ?: return
        val intent = Intent().apply {
            component = ComponentName("com.sollazo.main", "com.callevex.ballen.me.ui.ReportActivity")
        }
        intent.putExtra("type", 1)
            .putExtra("chatUserId", profile.jiyuUserId.toInt())
            .putExtra("chatContent", (message.body as? EMTextMessageBody)?.message)
        fragment.startActivity(intent)
    }
}
