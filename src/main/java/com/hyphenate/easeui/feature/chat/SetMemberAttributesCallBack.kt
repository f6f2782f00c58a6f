/*
 * Handles the result of setting group member attributes. On success, it launches work in the
 * fragment's lifecycleScope, which runs on the main thread. That work refreshes the group profile,
 * labels the identity button from the profile passed in, and redraws the message list. Errors are
 * only logged.
 */
package com.hyphenate.easeui.feature.chat

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.hyphenate.EMCallBack
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.model.EaseGroupProfile
import com.hyphenate.easeui.provider.getUpSyncProfile
import kotlinx.coroutines.launch

/**
 * 设置群成员属性的回调。
 *
 * 成功后同步群 profile 缓存、刷新公开身份按钮文字，并刷新消息列表。
 */
class SetMemberAttributesCallBack(
    private val chatFragment: EaseChatFragment,
    private val profile: EaseGroupProfile,
) : EMCallBack {

    override fun onSuccess() {
        chatFragment.lifecycleScope.launch {
            EaseIM.groupProfileProvider?.let {
                // The result is discarded, so only the call's side effects matter.
                getUpSyncProfile(it, chatFragment.conversationId)
            }
            // The state is read from the constructor's profile object, not from the refreshed one
            // above.
            val current = profile.currentUserProfile
            if (current?.isAnonymous == true) {
                chatFragment.binding?.tvGongKai?.text = "隐藏身份"
                // Besides relabelling, this case posts a text message to the chat.
                chatFragment.binding?.layoutChat?.sendTextMessage("我已公开身份")
            } else {
                chatFragment.binding?.tvGongKai?.text = "公开身份"
            }
            chatFragment.binding?.layoutChat?.chatMessageListLayout?.notifyDataSetChanged()
        }
        // This logs right after launch, before the coroutine's UI work may have run.
        Log.e("AAAA", "asyncSetGroupMemberAttributes==onSuccess")
    }

    override fun onError(code: Int, error: String) {
        Log.e("AAAA", "asyncSetGroupMemberAttributes==onError   code==$code   error==$error")
    }
}
