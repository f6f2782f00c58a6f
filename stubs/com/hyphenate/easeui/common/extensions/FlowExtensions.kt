// Stands in for the EaseUI kit's flow helpers (com.hyphenate.easeui.common.extensions, not served).
package com.hyphenate.easeui.common.extensions

import com.hyphenate.EMError
import com.hyphenate.easeui.common.ChatException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Hands a ChatException to block and ends the flow; other errors go on. */
fun <T> Flow<T>.catchChatException(block: (ChatException) -> Unit): Flow<T> = catch { e ->
    if (e is ChatException) block(e) else throw e
}

/** Runs block for each success code (0) only. */
suspend fun Flow<Int>.collectWithCheckErrorCode(block: (Int) -> Unit) {
    collect { if (it == EMError.EM_NO_ERROR) block(it) }
}
