/*
 * After a half-second pause, flags the message's image as read and redraws its list row if
 * present.
 */
package com.hyphenate.easeui.feature.chat

import com.hyphenate.chat.EMMessage
import kotlinx.coroutines.delay

/**
 * 500ms 后将图片置为已读并刷新对应项。
 * 写入 isImgRead 属性并 notifyItemChanged。
 */
internal suspend fun EaseChatFragment.markImageRead(message: EMMessage) {
    delay(500)
    // The attribute is set even when the message is no longer in the list.
    message.setAttribute("isImgRead", true)
    val index = binding?.layoutChat?.chatMessageListLayout?.messagesAdapter
        ?.mData?.indexOfFirst { it.msgId == message.msgId } ?: return
    // 列表中没有该消息时不刷新
    if (index < 0) return
    binding?.layoutChat?.chatMessageListLayout?.messagesAdapter?.notifyItemChanged(index)
}
