// Stands in for the project's additions to the EaseUI kit's providers (com.hyphenate.easeui.provider, not served).
// The synchronous lookups called with the provider as first argument, and a forced re-read.
@file:JvmName("EaseProfileSync")

package com.hyphenate.easeui.provider

import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.model.EaseGroupProfile
import com.hyphenate.easeui.model.EaseProfile

fun getSyncUser(provider: EaseUserProfileProvider, id: String?): EaseProfile? = provider.getSyncUser(id)

fun getSyncProfile(provider: EaseGroupProfileProvider, id: String?): EaseGroupProfile? = provider.getSyncProfile(id)

/** Asks the provider again, whatever is cached, and caches its answer. */
fun getUpSyncProfile(provider: EaseGroupProfileProvider, id: String?): EaseGroupProfile? {
    if (id.isNullOrEmpty()) return null
    return provider.getGroup(id)?.also { EaseIM.cache.insertGroup(it) }
}
