/*
 * Applies a group member attribute update to the open chat. It rewrites the synced group profile
 * from the attribute map and stores it in the cache. It then reads the profile back to set the
 * header title and the anonymity badge, and to redraw recent message rows. Work runs in the
 * caller's coroutine, and only view changes switch to Dispatchers.Main.
 */
package com.hyphenate.easeui.feature.chat

import android.view.View
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.provider.getSyncProfile
import com.hyphenate.easeui.provider.getSyncUser
import com.hyphenate.easeui.provider.getUpSyncProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 群成员属性变更后，同步群昵称/头像/匿名状态到 UI 与缓存。
 *
 * - `groupId != chatFragment.conversationId`：忽略非当前会话的更新。
 * - `is_nm` 缺省时默认 true（匿名）。
 */
internal suspend fun syncGroupMemberAttributes(
    chatFragment: EaseChatFragment,
    groupId: String,
    attribute: Map<String, String>?,
    from: String,
) {
    if (groupId != chatFragment.conversationId) return

    val profileProvider = EaseIM.groupProfileProvider ?: return
    val syncProfile = getSyncProfile(profileProvider, chatFragment.conversationId) ?: return

    val attrs = attribute ?: return
    // Any value other than "true" or a missing key counts as not anonymous; for example "false" or
    // "0" gives false.
    syncProfile.isAnonymous = attrs["is_nm"] == "true" || attrs["is_nm"] == null
    // When anonymous, the old name and avatar stay as they were; otherwise a missing key clears
    // them to an empty string.
    if (!syncProfile.isAnonymous) {
        syncProfile.name = attrs["gk_nickname"] ?: ""
        syncProfile.avatar = attrs["gk_avatar"] ?: ""
    }
    // The cache is written before the profile is read back below, so that read can see this
    // update.
    EaseIM.cache.updateUsers(listOf(syncProfile))

    // The title and badge follow the profile returned here, not syncProfile; a null result stops
    // before any UI change.
    val currentProfile = EaseIM.groupProfileProvider
        ?.let { getUpSyncProfile(it, groupId) } ?: return

    if (currentProfile.isAnonymous) {
        withContext(Dispatchers.Main) {
            chatFragment.binding?.tvHeaderTitle?.text = currentProfile.name
        }
    } else {
        // The name comes from the sender's user profile; if the provider or the user is null, the
        // title stays unchanged.
        EaseIM.userProvider?.let { getSyncUser(it, from) }?.let { userProfile ->
            withContext(Dispatchers.Main) {
                chatFragment.binding?.tvHeaderTitle?.text = userProfile.name
            }
        }
    }

    withContext(Dispatchers.Main) {
        chatFragment.binding?.tvNiMing?.visibility =
            if (currentProfile.isAnonymous) View.VISIBLE else View.GONE
        // This return leaves only the Main block, so the badge is already set when there is no
        // adapter.
        val adapter = chatFragment.binding?.layoutChat?.chatMessageListLayout?.messagesAdapter ?: return@withContext
        // Redraws the last 20 rows (or every row, if fewer) with a payload. For example, 50 items
        // redraws positions 30 to 49.
        val start = maxOf(0, adapter.itemCount - 20)
        adapter.notifyItemRangeChanged(start, adapter.itemCount - start, "shuxing")
    }
}
