/*
 * Binds each conversation row of a share list, showing an avatar and name looked up through the
 * EaseIM group and user providers. convert records which conversation a holder now shows and
 * clears the row's views. It then starts a coroutine on the activity's lifecycle scope that sets
 * the row margin and performs the lookup. Group conversations resolve a group profile first, then
 * show either that profile or the user it names; other conversations look up the user by
 * conversation id. Results are written on the main dispatcher only while the holder still maps to
 * the same conversation.
 */
package com.hyphenate.easeui.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.chat.EMConversation
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.R
import com.hyphenate.easeui.model.EaseConversation
import com.hyphenate.easeui.provider.getSyncProfile
import com.hyphenate.easeui.provider.getSyncUser
import com.veldenor.appframework.ex.dp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdapterChatShare(val fragment: Fragment, val activity: AppCompatActivity) :
    BaseQuickAdapter<EaseConversation, BaseViewHolder>(R.layout.item_chat_share){
    /**
     * Latest conversation bound to each holder, overwritten on every convert; after a lookup it is
     * compared by identity to tell whether the holder was reused in the meantime.
     */
    private val boundItems = HashMap<BaseViewHolder, EaseConversation>()

    override fun convert(holder: BaseViewHolder, item: EaseConversation) {
        boundItems[holder] = item
        val root = holder.getView<View>(R.id.root)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val ivHead = holder.getView<ImageView>(R.id.ivHead)
        // Drops a recycled row's pending avatar load and old name so they don't show while the new
        // lookup runs.
        Glide.with(context).clear(ivHead)
        tvName.text = null
        activity.lifecycleScope.launch{
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            // The first row gets no left margin and every later row gets 22.3 dp in pixels, e.g.
            // position 0 gives 0 and position 3 gives 22.3.dp2px.
            params.leftMargin = if (holder.bindingAdapterPosition == 0) 0 else 22.3.dp2px.toInt()
            root.layoutParams = params

            if (item.conversationType == EMConversation.EMConversationType.GroupChat) {
                val profile = EaseIM.getGroupProfileProvider()?.getSyncProfile(item.conversationId)
                // If no profile or user is found, the row's views stay cleared.
                if (profile != null) {
                    if (profile.isAnonymous) {
                        // 匿名群直接显示群资料
                        withContext(Dispatchers.Main) {
                        // Views are skipped if the fragment was detached or the row was rebound while the lookup ran.
                        if (fragment.isAdded && boundItems[holder] === item) {
                            Glide.with(context).load(profile.avatar).into(ivHead)
                            tvName.text = profile.name
                        }}
                    } else {
                        // For a non-anonymous group the row shows the user whose id is the
                        // profile's showUserId, not the group itself.
                        val user = EaseIM.getUserProvider()?.getSyncUser(profile.showUserId)
                        if (user != null) {
                            withContext(Dispatchers.Main) {
                            if (fragment.isAdded && boundItems[holder] === item) {
                                Glide.with(context).load(user.avatar).into(ivHead)
                                tvName.text = user.name
                            }}
                        }
                    }
                }
            } else {
                // A non-group conversation's id serves directly as the user id.
                val user = EaseIM.getUserProvider()?.getSyncUser(item.conversationId)
                if (user != null) {
                    withContext(Dispatchers.Main) {
                    if (fragment.isAdded && boundItems[holder] === item) {
                        Glide.with(context).load(user.avatar).into(ivHead)
                        tvName.text = user.name
                    }}
                }
            }
        }

    }
}
