/*
 * Binds conversation rows for a share list, showing each row's avatar and name from a group or
 * user profile. Each bind cancels the row's earlier load job and clears its views. It then starts
 * a coroutine in the activity's lifecycle scope to look up the profile. The views are set on the
 * main thread, and only while the fragment is still added. holderJobs ties each recycled holder to
 * its one pending job, so late results cannot land on the wrong row.
 */
package com.callevex.ballen.home.dialog.adapter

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
import com.hyphenate.easeui.model.EaseConversation
import com.hyphenate.easeui.provider.getSyncProfile
import com.hyphenate.easeui.provider.getSyncUser
import com.sollazo.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import kotlinx.coroutines.withContext

class AdapterChatShare(val fragment: Fragment, val activity: AppCompatActivity) :
    BaseQuickAdapter<EaseConversation, BaseViewHolder>(R.layout.item_chat_share, null) {

    /**
     * Maps each view holder to its pending profile load. Weak keys let holders that are dropped be
     * garbage-collected without an explicit removal.
     */
    private val holderJobs = WeakHashMap<BaseViewHolder, Job>()

    override fun convert(holder: BaseViewHolder, item: EaseConversation) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        val ivHead = holder.getView<ImageView>(R.id.ivHead)
        // Cancelling the previous job before rebinding stops a slow lookup for an earlier item
        // from writing into this recycled row.
        holderJobs.remove(holder)?.cancel()
        // Clearing the image and name first means a recycled row shows no stale avatar or name
        // while the new lookup runs.
        Glide.with(context).clear(ivHead)
        tvName.text = null
        // The job runs in the activity's scope, which ends when the activity is destroyed, not
        // when the fragment is detached, hence the isAdded checks below.
        holderJobs[holder] = activity.lifecycleScope.launch {
            if (item.conversationType == EMConversation.EMConversationType.GroupChat) {
                // If a provider or profile is null, nothing is set and the views stay
                // cleared.
                EaseIM.getGroupProfileProvider()?.getSyncProfile(item.conversationId)
                    ?.let {
                        // Anonymous groups show the group profile's own avatar and name. Otherwise
                        // showUserId is resolved to a user, whose avatar and name are shown
                        // instead.
                        if (it.isAnonymous) {
                            withContext(Dispatchers.Main) {
                                // The fragment may have been detached while the profile was loading
                                if (!fragment.isAdded) return@withContext
                                Glide.with(context).load(it.avatar).into(ivHead)
                                tvName.text = it.name
                            }
                        } else {
                            EaseIM.getUserProvider()?.getSyncUser(it.showUserId)?.let { user ->
                                withContext(Dispatchers.Main) {
                                    if (!fragment.isAdded) return@withContext
                                    Glide.with(context).load(user.avatar).into(ivHead)
                                    tvName.text = user.name
                                }
                            }
                        }
                    }
            } else {
                // For conversations that are not group chats, the conversation id itself is used
                // as the user id for the lookup.
                EaseIM.getUserProvider()?.getSyncUser(item.conversationId)?.let {
                    withContext(Dispatchers.Main) {
                        if (!fragment.isAdded) return@withContext
                        Glide.with(context).load(it.avatar).into(ivHead)
                        tvName.text = it.name
                    }
                }

            }
        }
    }
}
