// Stands in for the EaseUI kit's EaseConversationListFragment (com.hyphenate.easeui.feature.conversation, not served).
// On layout fragment_conversation_list_layout: the logged-in user's conversations, newest first, named through the
// profile providers the way the share dialog names them (an anonymous room by its group profile, else by the user's
// profile), with a search box over the names. A tap opens the chat (EaseChatActivity.actionStart).
package com.hyphenate.easeui.feature.conversation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.common.bus.EaseFlowBus
import com.hyphenate.easeui.databinding.FragmentConversationListLayoutBinding
import com.hyphenate.easeui.feature.chat.activities.EaseChatActivity
import com.hyphenate.easeui.feature.chat.enums.EaseChatType
import com.hyphenate.easeui.feature.chat.widgets.EaseMessagesAdapter
import com.hyphenate.easeui.feature.conversation.widgets.EaseConversationListLayout
import com.hyphenate.easeui.model.EaseConversation
import com.hyphenate.easeui.model.EaseEvent
import com.hyphenate.easeui.provider.getSyncProfile
import com.hyphenate.easeui.provider.getSyncUser
import com.hyphenate.easeui.repository.EaseConversationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class EaseConversationListFragment : Fragment(), EMMessageListener {
    var binding: FragmentConversationListLayoutBinding? = null
    private val repository = EaseConversationRepository()
    private var all: List<EaseConversationListLayout.Item> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentConversationListLayoutBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.titleConversations.setTitle("消息")
        b.includeConversion.root.visibility = View.GONE
        b.listConversation.onItemClick = { conversation ->
            EaseChatActivity.actionStart(
                requireContext(), conversation.conversationId,
                if (conversation.conversationType == EMConversation.EMConversationType.GroupChat) EaseChatType.GROUP_CHAT
                else EaseChatType.SINGLE_CHAT
            )
        }
        b.searchBar.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showFiltered()
        })
        EaseFlowBus.with<EaseEvent>("REMOVE").register(viewLifecycleOwner) { loadData() }
        EaseFlowBus.with<EaseEvent>("DESTROY").register(viewLifecycleOwner) { loadData() }
        EMClient.getInstance().chatManager().addMessageListener(this)
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this)
        binding = null
        super.onDestroyView()
    }

    override fun onMessageReceived(messages: List<EMMessage>) {
        lifecycleScope.launch(Dispatchers.Main) { loadData() }
    }

    fun loadData() {
        if (view == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            all = withContext(Dispatchers.IO) { repository.loadData().map { item(it) } }
            showFiltered()
        }
    }

    private fun showFiltered() {
        val b = binding ?: return
        val key = b.searchBar.editText.text.toString().trim()
        b.listConversation.setData(if (key.isEmpty()) all else all.filter { it.name.contains(key, ignoreCase = true) })
    }

    /** Off the main thread: the providers may ask the SDK. */
    private fun item(conversation: EaseConversation): EaseConversationListLayout.Item {
        var name = conversation.conversationId
        var avatar: String? = null
        var anonymous = false
        if (conversation.conversationType == EMConversation.EMConversationType.GroupChat) {
            val profile = EaseIM.getGroupProfileProvider()?.getSyncProfile(conversation.conversationId)
            if (profile != null) {
                anonymous = profile.isAnonymous
                val user = if (anonymous) null else EaseIM.getUserProvider()?.getSyncUser(profile.showUserId)
                name = (user?.name ?: profile.name)?.takeIf { it.isNotEmpty() } ?: name
                avatar = user?.avatar ?: profile.avatar
            }
        } else {
            EaseIM.getUserProvider()?.getSyncUser(conversation.conversationId)?.let {
                name = it.notEmptyName
                avatar = it.avatar
            }
        }
        return EaseConversationListLayout.Item(conversation, name, avatar, anonymous, digest(conversation.lastMessage))
    }

    private fun digest(message: EMMessage?): String = when (val body = message?.body) {
        null -> ""
        is EMTextMessageBody -> body.message.orEmpty()
        is EMImageMessageBody -> "[图片]"
        is EMCustomMessageBody -> if (body.event() == EaseMessagesAdapter.EVENT_BOTTLE_SHARE) "[分享]" else "[漂流瓶]"
        else -> ""
    }
}
