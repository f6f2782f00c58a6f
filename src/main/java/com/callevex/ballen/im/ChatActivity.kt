package com.callevex.ballen.im

import com.callevex.ballen.autoserver.AutoChatServiceImpl
import com.hyphenate.easeui.feature.chat.activities.EaseChatActivity
import com.veldenor.appframework.autoserver.AutoChatServer

/**
 * The app's chat screen, where the kit's route sends every chat; the chat reveals identities and reads
 * them through the app's AutoChatServiceImpl.
 */
class ChatActivity : EaseChatActivity() {
    private val server by lazy { AutoChatServiceImpl() }

    override fun getChatServer(): AutoChatServer = server
}
