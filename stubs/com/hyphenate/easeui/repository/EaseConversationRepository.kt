// Stands in for the EaseUI kit's EaseConversationRepository (com.hyphenate.easeui.repository, not served).
package com.hyphenate.easeui.repository

import com.hyphenate.EMError
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.common.ChatException
import com.hyphenate.easeui.common.extensions.parse
import com.hyphenate.easeui.model.EaseConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EaseConversationRepository(
    private val chatManager: EMChatManager = EMClient.getInstance().chatManager()
) {
    /** The logged-in user's conversations, newest first. */
    suspend fun loadData(): List<EaseConversation> = withContext(Dispatchers.IO) {
        chatManager.allConversationsBySort.map { it.parse() }
    }

    /** 0 when done; a ChatException when there is no such conversation. */
    suspend fun clearConversationMessage(conversation: EaseConversation): Int = withContext(Dispatchers.IO) {
        val local = chatManager.getConversation(conversation.conversationId)
            ?: throw ChatException(EMError.INVALID_PARAM, "conversation not found")
        local.clearAllMessages()
        EMError.EM_NO_ERROR
    }
}
