// Stands in for the EaseUI kit's EaseFlowBus (com.hyphenate.easeui.common.bus, not served): events by key.
package com.hyphenate.easeui.common.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object EaseFlowBus {
    private val buses = ConcurrentHashMap<String, EventBus<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): EventBus<T> = buses.getOrPut(key) { EventBus<T>() } as EventBus<T>

    class EventBus<T> internal constructor() {
        private val flow = MutableSharedFlow<T>(extraBufferCapacity = 16)

        fun post(scope: CoroutineScope, event: T) {
            scope.launch { flow.emit(event) }
        }

        /** action runs on the main thread for each event posted while the owner lives. */
        fun register(owner: LifecycleOwner, action: (T) -> Unit) {
            owner.lifecycleScope.launch { flow.collect { action(it) } }
        }
    }
}
