// Stands in for the EaseUI kit's EaseChatFragment (com.hyphenate.easeui.feature.chat, not served).
// With the project's additions, on layout ease_fragment_chat: the header (title, anonymity badge, "reveal identity" for
// a group), the card of the bottle the chat room came from (it slides with vertical drags, share, open), and the
// message list with input. Tapping the title opens the chat details (GroupDetailsActivity); identity reveal and
// the identity info for the details go through the host's chat server (the app's AutoChatServer) when it has one; a long press on a message
// opens its menu (copy, delete, recall own / report other); an image sent with "fire" is marked read when opened.
package com.hyphenate.easeui.feature.chat

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hyphenate.EMGroupChangeListener
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.GroupDetailsActivity
import com.hyphenate.easeui.R
import com.hyphenate.easeui.common.extensions.isSend
import com.hyphenate.easeui.common.utils.EaseFileUtils
import com.hyphenate.easeui.databinding.EaseFragmentChatBinding
import com.hyphenate.easeui.feature.chat.activities.EaseChatActivity
import com.hyphenate.easeui.feature.chat.enums.EaseChatType
import com.hyphenate.easeui.feature.chat.widgets.EaseChatLayout
import com.hyphenate.easeui.feature.chat.widgets.EaseDefaultChatRow
import com.hyphenate.easeui.model.EaseGroupProfile
import com.hyphenate.easeui.provider.getSyncProfile
import com.hyphenate.easeui.provider.getSyncUser
import com.hyphenate.easeui.provider.getUpSyncProfile
import com.hyphenate.easeui.ui.ChatEditDialog
import com.hyphenate.easeui.ui.DialogBottleShare
import com.hyphenate.easeui.ui.MediaSelectionActivity
import com.lxj.xpopup.XPopup
import com.veldenor.appframework.autoserver.AutoServerCallback
import com.veldenor.appframework.bean.IdentityInfolBean
import com.veldenor.appframework.bean.entity.BottleDetail
import com.veldenor.appframework.http.getRequestBody
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class EaseChatFragment : Fragment(), EMMessageListener, EMGroupChangeListener {
    var binding: EaseFragmentChatBinding? = null
    var conversationId: String = ""
    var chatType: EaseChatType = EaseChatType.SINGLE_CHAT
    /** The app's user id of the peer of a one-to-one chat (the details screen reports it; "0" until known). */
    private var peerUserId = ""

    private val pickImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val uri = data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            val path = EaseFileUtils.getFilePath(requireContext(), uri)
            if (path.isNotEmpty()) binding?.layoutChat?.sendImageMessage(path, data.getBooleanExtra("fire", false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        conversationId = arguments?.getString(KEY_CONVERSATION_ID) ?: ""
        chatType = arguments?.getString(KEY_CHAT_TYPE)
            ?.let { runCatching { EaseChatType.valueOf(it) }.getOrNull() } ?: EaseChatType.SINGLE_CHAT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EaseFragmentChatBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val group = chatType == EaseChatType.GROUP_CHAT
        b.root.setBottleView(b.clBottle)
        b.clBottle.visibility = View.GONE
        b.ivHeaderBack.setOnClickListener { activity?.finish() }
        b.tvHeaderTitle.text = conversationId
        b.tvHeaderTitle.setOnClickListener { openDetails() }
        b.tvNiMing.visibility = View.GONE
        b.llAction.visibility = if (group) View.VISIBLE else View.GONE
        b.tvGongKai.setOnClickListener { switchIdentity() }
        b.layoutChat.init(conversationId, chatType)
        b.layoutChat.listener = object : EaseChatLayout.ChatLayoutListener {
            override fun onBubbleClick(message: EMMessage) = openImage(message)
            override fun onBubbleLongClick(view: View, message: EMMessage) = showMessageMenu(message)
            override fun onPickImage() {
                pickImage.launch(Intent(requireContext(), MediaSelectionActivity::class.java).putExtra("isAdd", false))
            }
        }
        EMClient.getInstance().chatManager().addMessageListener(this)
        EMClient.getInstance().groupManager().addGroupChangeListener(this)
        loadHeader()
    }

    override fun onResume() {
        super.onResume()
        binding?.layoutChat?.loadMessages()
    }

    override fun onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this)
        EMClient.getInstance().groupManager().removeGroupChangeListener(this)
        binding = null
        super.onDestroyView()
    }

    // ---------------------------------------------------------------- SDK listeners (any thread)

    override fun onMessageReceived(messages: List<EMMessage>) {
        if (messages.any { it.conversationId() == conversationId }) reloadMessages()
    }

    override fun onMessageRecalled(messages: List<EMMessage>) {
        if (messages.any { it.conversationId() == conversationId }) reloadMessages()
    }

    override fun onGroupMemberAttributeChanged(groupId: String?, userId: String?, attribute: Map<String, String>?, from: String?) {
        if (groupId == null || from == null) return
        lifecycleScope.launch(Dispatchers.IO) { syncGroupMemberAttributes(this@EaseChatFragment, groupId, attribute, from) }
    }

    private fun reloadMessages() {
        lifecycleScope.launch(Dispatchers.Main) { binding?.layoutChat?.loadMessages() }
    }

    // ---------------------------------------------------------------- header

    private fun loadHeader() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (chatType == EaseChatType.GROUP_CHAT) {
                val (profile, title) = withContext(Dispatchers.IO) {
                    val p = EaseIM.getGroupProfileProvider()?.let { getUpSyncProfile(it, conversationId) }
                    p to p?.let { titleOf(it) }
                }
                val b = binding ?: return@launch
                if (profile == null) return@launch
                b.tvHeaderTitle.text = title
                b.tvNiMing.visibility = if (profile.isAnonymous) View.VISIBLE else View.GONE
                b.tvGongKai.text = if (profile.currentUserProfile?.isAnonymous != false) "公开身份" else "隐藏身份"
                profile.bottleId.toIntOrNull()?.let { loadBottle(it) }
            } else {
                val user = withContext(Dispatchers.IO) { EaseIM.getUserProvider()?.getSyncUser(conversationId) }
                binding?.tvHeaderTitle?.text = user?.notEmptyName ?: conversationId
                viewLifecycleOwner.httpRequest({ httpServer.userByhxUserName(conversationId) }) { peerUserId = "${it.id}" }
            }
        }
    }

    /** An anonymous peer shows its group name, a public one the name of its user profile. */
    private fun titleOf(profile: EaseGroupProfile): String {
        if (profile.isAnonymous) return profile.name.orEmpty()
        val user = EaseIM.getUserProvider()?.getSyncUser(profile.showUserId)
        return user?.name?.takeIf { it.isNotEmpty() } ?: profile.name.orEmpty()
    }

    /** Reveals the user's identity in the group (told to the app's server first, when it has one), or hides it again. */
    private fun switchIdentity() {
        val me = EMClient.getInstance().currentUser ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val profile = withContext(Dispatchers.IO) {
                EaseIM.getGroupProfileProvider()?.getSyncProfile(conversationId)
            } ?: return@launch
            val anonymous = profile.currentUserProfile?.isAnonymous != false
            val set = {
                EMClient.getInstance().groupManager().asyncSetGroupMemberAttributes(
                    conversationId, me, mapOf("is_nm" to if (anonymous) "false" else "true"),
                    SetMemberAttributesCallBack(this@EaseChatFragment, profile)
                )
            }
            val server = (activity as? EaseChatActivity)?.chatServer
            if (!anonymous || server == null) set()
            else server.identityReveal(activity, conversationId, object : AutoServerCallback {
                override fun identityRevealCallback() = set()
            })
        }
    }

    /** The chat details; in a room, whether the peer is anonymous is the app's server's word when the host has one. */
    private fun openDetails() {
        val group = chatType == EaseChatType.GROUP_CHAT
        val profile = if (group) EaseIM.cache.getGroup(conversationId) else null
        fun start(anonymous: Boolean) = startActivity(
            Intent(requireContext(), GroupDetailsActivity::class.java)
                .putExtra("groupId", conversationId)
                .putExtra("name", binding?.tvHeaderTitle?.text?.toString())
                .putExtra("isGoup", group)
                .putExtra("isAnonymous", anonymous)
                .putExtra("showUserId", profile?.showUserId ?: conversationId)
                .putExtra("hxUsername", profile?.hxUsername ?: conversationId)
                .putExtra("jiyuUserId", profile?.jiyuUserId ?: peerUserId.ifEmpty { "0" })
        )
        val server = (activity as? EaseChatActivity)?.chatServer
        if (!group || server == null) return start(profile?.isAnonymous ?: false)
        server.identityInfol(activity, conversationId, object : AutoServerCallback {
            override fun identityInfoCallback(result: Map<String, List<IdentityInfolBean>>?) {
                val peer = result?.get(conversationId)?.firstOrNull { "${it.user_id}" == profile?.jiyuUserId }
                if (isAdded) start(peer?.anonymous ?: profile?.isAnonymous ?: false)
            }
        })
    }

    // ---------------------------------------------------------------- bottle card

    private fun loadBottle(bottleId: Int) {
        val body = mapOf<String, Any>("page" to 0, "page_size" to 20, "bottle_id" to bottleId, "isShowComment" to false)
        viewLifecycleOwner.httpRequest({ httpServer.seeBottle(body.getRequestBody()) }) { showBottle(it) }
    }

    private fun showBottle(detail: BottleDetail) {
        val b = binding ?: return
        b.clBottle.visibility = View.VISIBLE
        Glide.with(this).load(detail.avatar).into(b.ivHead)
        b.tvName.text = if (detail.anonymous) detail.anonymous_nickname else detail.nickname
        b.tvContent.text = detail.content
        b.tvTime.text = detail.post_time
        b.tvDianzhan.text = "${detail.like_count}"
        b.tvDianzhan.setCompoundDrawablesWithIntrinsicBounds(
            if (detail.is_like) R.drawable.ic_dianzhan_yes else R.drawable.ic_dianzhan, 0, 0, 0
        )
        b.tvNum.text = "${detail.comment_count}"
        b.clBottle.setOnClickListener {
            startActivity(Intent().apply {
                component = ComponentName(requireContext().packageName, "com.callevex.ballen.home.ui.BottleDetailActivity")
            }.putExtra("id", detail.id))
        }
        b.ivShare.setOnClickListener { DialogBottleShare().setData(detail).show(childFragmentManager, "dialog_bottle_share") }
    }

    // ---------------------------------------------------------------- messages

    private fun showMessageMenu(message: EMMessage) {
        val context = requireContext()
        val text = (message.body as? EMTextMessageBody)?.message
        XPopup.Builder(context).asCustom(
            ChatEditDialog(
                context,
                isSend = message.isSend(),
                isText = message.type == EMMessage.Type.TXT,
                copy = {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("message", text))
                },
                delete = { binding?.layoutChat?.deleteMessage(message) },
                juBao = BubbleLongClickReport(message, this)
            )
        ).show()
    }

    /** Shows an image message; a received burn-after-reading image once only. */
    private fun openImage(message: EMMessage) {
        val body = message.body as? EMImageMessageBody ?: return
        val fire = message.getBooleanAttribute(EaseDefaultChatRow.KEY_FIRE, false) && !message.isSend()
        if (fire && message.getBooleanAttribute(EaseDefaultChatRow.KEY_IMG_READ, false)) return
        val image = ImageView(requireContext()).apply { adjustViewBounds = true }
        Glide.with(this).load(body.localUrl ?: body.remoteUrl).into(image)
        Dialog(requireContext()).apply { setContentView(image) }.show()
        if (fire) viewLifecycleOwner.lifecycleScope.launch { markImageRead(message) }
    }

    companion object {
        const val KEY_CONVERSATION_ID = "conversationId"
        const val KEY_CHAT_TYPE = "chatType"

        @JvmStatic
        fun newInstance(conversationId: String, chatType: EaseChatType): EaseChatFragment =
            EaseChatFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONVERSATION_ID, conversationId)
                    putString(KEY_CHAT_TYPE, chatType.name)
                }
            }
    }
}
