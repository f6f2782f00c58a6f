// Stands in for the EaseUI kit's profile providers and activity route (com.hyphenate.easeui.provider, not served).
// Also their synchronous lookups: the cached profile, else the provider's answer, which is then cached.
package com.hyphenate.easeui.provider

import android.content.Intent
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.model.EaseGroupProfile
import com.hyphenate.easeui.model.EaseProfile

interface EaseUserProfileProvider {
    fun getUser(userId: String?): EaseProfile?

    fun fetchUsers(userIds: List<String>, onValueSuccess: (List<EaseProfile?>?) -> Unit)
}

interface EaseGroupProfileProvider {
    fun getGroup(id: String?): EaseGroupProfile?

    fun fetchGroups(groupIds: List<String?>, onValueSuccess: (List<EaseGroupProfile?>?) -> Unit)
}

/** Lets the app swap the kit's screens: gets the kit's intent, answers the one to start (null keeps the kit's). */
interface EaseCustomActivityRoute {
    fun getActivityRoute(intent: Intent): Intent?
}

fun EaseUserProfileProvider.getSyncUser(id: String?): EaseProfile? {
    if (id.isNullOrEmpty()) return null
    EaseIM.cache.getUser(id)?.let { return it }
    return getUser(id)?.also { EaseIM.cache.insertUser(it) }
}

fun EaseGroupProfileProvider.getSyncProfile(id: String?): EaseGroupProfile? {
    if (id.isNullOrEmpty()) return null
    EaseIM.cache.getGroup(id)?.let { return it }
    return getGroup(id)?.also { EaseIM.cache.insertGroup(it) }
}
