// Stands in for the EaseUI kit's mainScope helper (com.hyphenate.easeui.common.extensions, not served).
package com.hyphenate.easeui.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The owner's lifecycle scope when it has one, else a main-thread scope. */
fun mainScope(owner: Any? = null): CoroutineScope = (owner as? LifecycleOwner)?.lifecycleScope ?: MainScope()
