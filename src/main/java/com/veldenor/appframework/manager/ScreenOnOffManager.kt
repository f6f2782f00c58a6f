/*
 * Forwards the system's screen-on and screen-off broadcasts to registered IScreenListener objects.
 * init must run first, because it registers the inner receiver with the given context. Listeners
 * are held by weak reference, so a listener that has been garbage-collected is skipped rather than
 * called. A double-checked singleton provides the shared instance, and the listener list is locked
 * for each dispatch, registration and removal.
 */
package com.veldenor.appframework.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.veldenor.appframework.manager.listener.IScreenListener
import java.lang.ref.WeakReference

/**
 * 屏幕锁屏解屏管理类
 */
class ScreenOnOffManager {
    private lateinit var mContext: Context
    private lateinit var mScreenReceiver: SreenBroadcastReceiver
    /**
     * Entries whose referent was collected stay in the list and are skipped on each dispatch.
     */
    private var mListeners = ArrayList<WeakReference<IScreenListener>>()

    companion object {
        @Volatile private var instance: ScreenOnOffManager? = null

        fun getInstance(): ScreenOnOffManager {
            if (instance == null) {
                synchronized(ScreenOnOffManager::class) {
                    if (instance == null) {
                        instance = ScreenOnOffManager()
                    }
                }
            }
            return instance!!
        }
    }

    fun init(context: Context) {
        this.mContext = context
        mScreenReceiver = SreenBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        // Calling init again registers a second receiver, which makes each broadcast dispatch
        // twice.
        mContext.registerReceiver(mScreenReceiver, filter)
    }

    inner class SreenBroadcastReceiver :BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only a non-null action is dispatched.
            val action = intent!!.action ?: return
            if (Intent.ACTION_SCREEN_ON == action) {
                onScreenOn()
            }else if (Intent.ACTION_SCREEN_OFF == action) {
                onScreenOff()
            }
        }
    }

    private fun onScreenOn() {
        synchronized(mListeners, {
            val size = mListeners.size
            for (i in 0 until size) {
                val listener = mListeners[i].get()
                listener?.onScreenOn()
            }
        })
    }

    private fun onScreenOff() {
        synchronized(mListeners, {
            val size = mListeners.size
            for (i in 0 until size) {
                val listener = mListeners[i].get()
                listener?.onScreenOff()
            }
        })

    }

    fun registerListener(listener: IScreenListener) {
        synchronized(mListeners, {
            mListeners.add(WeakReference(listener))
        })

    }

    fun unRegisterListener(listener: IScreenListener) {
        synchronized(mListeners, {
            val size = mListeners.size
            for (i in 0 until size) {
                // This compares by identity and removes only the first matching entry, so a
                // listener registered twice needs two calls. The break also keeps removeAt from
                // shifting indices under the running loop.
                if (mListeners[i].get() === listener) {
                    mListeners.removeAt(i)
                    break
                }
            }
        })

    }
}
