// Stands in for the EaseUI kit's SDK helpers (com.hyphenate.easeui.common.extensions, not served).
package com.hyphenate.easeui.common.extensions

import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.model.EaseConversation

fun EMConversation.parse(): EaseConversation {
    val last = lastMessage
    return EaseConversation(conversationId(), type, last, unreadMsgCount, last?.msgTime ?: 0L)
}

fun EMMessage.isSend(): Boolean = direct() == EMMessage.Direct.SEND
