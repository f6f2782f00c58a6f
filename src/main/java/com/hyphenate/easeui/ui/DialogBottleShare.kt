/*
 * Shows a bottom-anchored sharing dialog with two paths: sending a bottle as a custom chat message
 * to a recent conversation, or sharing or copying a link that carries the current user's id. A
 * caller creates it, optionally turning off the in-app path, passes bottle data through one of the
 * setData overloads, and then shows it. onCreateView inflates the binding, and onViewCreated
 * attaches the adapters and click handlers and starts initData, which fills the conversation list
 * in the fragment's lifecycle scope. Every successful item click dismisses the dialog.
 */
package com.hyphenate.easeui.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.SharePlatform
import com.hjq.toast.ToastUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.hyphenate.easeui.databinding.DialogBottleShareBinding
import com.hyphenate.easeui.repository.EaseConversationRepository
import com.hyphenate.exceptions.HyphenateException
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.veldenor.appframework.bean.entity.BottleDetail
import com.veldenor.appframework.bean.entity.BottleListData
import com.veldenor.appframework.ex.dp2px
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.util.shareTencent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogBottleShare() : DialogFragment() {
    private var binding: DialogBottleShareBinding? = null
    /**
     * Only one of these two is read when a chat target is tapped, and bottleDetail wins when both
     * are set.
     */
    private var bottleDetail: BottleDetail? = null
    private var bottleListData: BottleListData? = null
    /**
     * The activity cast requires an AppCompatActivity host. The lazy value is created on first
     * access in onViewCreated, even when the in-app path is off, because the click listener is
     * always registered.
     */
    private val chatAdapter by lazy { AdapterChatShare(this, requireActivity() as AppCompatActivity) }
    private val shareAdapter by lazy {
        object : BaseQuickAdapter<ShareItem, BaseViewHolder>(R.layout.item_share_adapter) {
            override fun convert(holder: BaseViewHolder, item: ShareItem) {
                val root = holder.getView<View>(R.id.root)
                val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                // Only the first item has no left margin, so the 23.5 dp converted to pixels acts
                // as spacing between items.
                layoutParams.leftMargin = if (holder.bindingAdapterPosition == 0) 0 else 23.5.dp2px.toInt()
                // The params are assigned back so the changed margin reaches the view.
                root.layoutParams=layoutParams
                val ivShare = holder.getView<ImageView>(R.id.ivShare)
                val tvName = holder.getView<TextView>(R.id.tvName)
                ivShare.apply {
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context).data(item.icon).target(this).build()
                    )
                }

                tvName.text = item.name
            }
        }
    }
    var isShareInApp=true
    /**
     * The no-argument constructor keeps isShareInApp true, so only this overload can turn off the
     * conversation list.
     */
    constructor(isShareInApp: Boolean) : this() {
        this.isShareInApp=isShareInApp
    }
    /**
     * The dialog window exists by this point, so it is made transparent, full width and
     * wrap-content tall, and pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog == null) {
            return
        }
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            val windowLayoutParams = window.attributes
            windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            windowLayoutParams.gravity = Gravity.BOTTOM
            window.attributes = windowLayoutParams
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    {
        binding = DialogBottleShareBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * type selects the share target in wxShare: 0 and 1 go to the WeChat path, 2 and 3 go through
     * shareTencent, and 4 is handled as a copy by the click listener.
     */
    data class ShareItem(val name: String, @DrawableRes val icon: Int, val type: Int)

    private val shares: List<ShareItem> by lazy {
        mutableListOf(
            ShareItem("微信好友", R.drawable.ic_share_wx, 0), ShareItem("朋友圈", R.drawable.ic_share_pengyouq, 1), ShareItem("QQ好友", R.drawable.ic_share_qq, 2), ShareItem(
                "QQ空间", R.drawable.ic_share_qqkj, 3
            ), ShareItem("复制链接", R.drawable.ic_copy_url, 4)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            if (isShareInApp) {
                rvCity.adapter = chatAdapter
            } else {
                // With in-app sharing off, the root's third child is hidden, and the conversation
                // list never gets an adapter.
                root.getChildAt(2).visibility = View.GONE
            }
            rvShare.adapter = shareAdapter
            shareAdapter.setList(shares)
        }
        shareAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 4) copy() else wxShare(shares[position])
            dismissAllowingStateLoss()
        }
        chatAdapter.setOnItemClickListener { _, view, position ->
            var msgParams: MutableMap<String, String?>? = null
            // bottleDetail fills the message params first. The bottleListData branch only runs
            // when no detail was set, and it uses nickname where the detail uses
            // anonymous_nickname.
            bottleDetail?.let {
                msgParams = mutableMapOf(
                    "bottle_id" to it.id.toString(), "user_header" to it.avatar, "user_name" to it.anonymous_nickname, "content" to it.content
                )
            }
            if (msgParams == null) {
                bottleListData?.apply {
                    msgParams = mutableMapOf(
                        "bottle_id" to bottle_id.toString(), "user_header" to avatar, "user_name" to nickname, "content" to content
                    )
                }
            }
            val item = chatAdapter.getItem(position)
            val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
            val messageBody = EMCustomMessageBody("EVENT_BOTTLE_SHARE")
            messageBody.setParams(msgParams)
            message.addBody(messageBody)
            message.to = item.conversationId
            // Any conversation type other than Chat is sent as GroupChat.
            message.chatType = if (item.conversationType == EMConversation.EMConversationType.Chat) EMMessage.ChatType.Chat else EMMessage.ChatType.GroupChat
            EMClient.getInstance().chatManager().sendMessage(message)
            ToastUtils.show("分享成功!")
            dismissAllowingStateLoss()
        }
        initData()
    }

    /**
     * Returns the dialog so the call can be chained before show. Setting data is the caller's job,
     * since nothing here loads it.
     */
    fun setData(data: BottleDetail): DialogBottleShare {
        this.bottleDetail = data
        return this
    }

    fun setData(data: BottleListData): DialogBottleShare {
        this.bottleListData = data
        return this
    }

    fun initData() {
        if (isShareInApp) {
            lifecycleScope.launch {
                try {
                    val repository = EaseConversationRepository(EMClient.getInstance().chatManager())
                    var count1 = 0
                    var count2 = 0
                    // Keep at most five group chats and five single chats
                    chatAdapter.setList(repository.loadData().filter {
                        var isTrue = false
                        if (it.conversationType == EMConversation.EMConversationType.GroupChat && count1 < 5) {
                            count1++
                            isTrue = true
                        } else if (it.conversationType == EMConversation.EMConversationType.Chat && count2 < 5) {
                            count2++
                            isTrue = true
                        }
                        isTrue
                    })
                } catch (e: HyphenateException) {

                }
            }
        }
    }


    fun wxShare(item: ShareItem) {
        // Types 3 and 4 both map to Qzone here, but type 4 never reaches this method because the
        // click listener routes it to copy.
        val sharePlatform = when (item.type) {
            0 -> SharePlatform.WechatSession
            1 -> SharePlatform.WechatTimeline
            2 -> SharePlatform.QQ
            else -> SharePlatform.Qzone
        }
        // The share is reported before the external app opens, and the callback result is ignored.
        // With no logged-in user, the id string becomes "null".
        OpenInstall.reportShare(UserInfoManager.getUserInfo()?.id.toString(), sharePlatform) { _, _ -> }
        val shareUrl = "https://share.example/share/index.html?uid=" + UserInfoManager.getUserInfo()?.id
        // Types 2 and 3 go to shareTencent with the enum's ordinal, so that value depends on
        // SharePlatform's declaration order.
        if (item.type > 1) {
            shareTencent(
                "搭讪交友来基遇",
                "匿名倾诉，畅所欲言，无聊就扔个瓶子吧！",
                shareUrl,
                sharePlatform.ordinal
            )
        } else {
            shareWx(
                "搭讪交友来基遇",
                "匿名倾诉，畅所欲言，无聊就扔个瓶子吧！",
                shareUrl,
                item.type
            )
        }
    }

    /**
     * Builds a web-page message with the given title and description. type is passed unchanged as
     * the request scene, so callers pass 0 or 1.
     */
    fun shareWx(title: String, description: String, shareUrl: String, type: Int) {
        val api = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WECHAT_APP_ID", true)
        val wxWebpageObject = WXWebpageObject()
        wxWebpageObject.webpageUrl = shareUrl
        val wxMediaMessage = WXMediaMessage(wxWebpageObject)
        wxMediaMessage.title = title
        wxMediaMessage.description = description
        val req = SendMessageToWX.Req()
        req.message = wxMediaMessage
        // The scene decides whether WeChat posts to a chat or to the timeline.
        req.scene = type
        api?.sendReq(req)
    }

    fun copy() {
        // Builds the same link as wxShare, so the copied and shared URLs stay identical.
        val url = "https://share.example/share/index.html?uid=" + UserInfoManager.getUserInfo()?.id
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(
                "label", url
            )
        )
        ToastUtils.show("复制成功")
    }
}
