/*
 * Runs posted runnables on one background HandlerThread through a single Handler bound to its
 * looper. The handler is created once, in onLooperPrepared after start() or on the first
 * getHandler call, and then reused; synchronized methods guard that creation.
 */
package com.veldenor.appframework.core.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.veldenor.baselib.utils.Logger

class BaseHandleThread @JvmOverloads constructor(
        val mThreadName: String = "",
        priority: Int = Process.THREAD_PRIORITY_DEFAULT)
    : HandlerThread(mThreadName, priority) {

    val TAG = "BaseHandleThread"

    private var mHandler: Handler? = null

    override fun onLooperPrepared() {
        mHandler = getHandler()
    }

    @Synchronized
    fun post(runnable: Runnable?) {
        if (runnable == null) {
            Logger.i(TAG, "$mThreadName：runnable post is null")
            return
        }
        // If the looper is not prepared yet and no handler exists, the runnable is silently
        // dropped.
        mHandler?.post(runnable)
    }

    @Synchronized
    fun postDelay(runnable: Runnable?, delayTime: Long) {
        if (runnable == null) {
            Logger.i(TAG, "$mThreadName：runnable post delay is null")
            return
        }
        mHandler?.postDelayed(runnable, delayTime)
    }

    @Synchronized
    fun getHandler(): Handler {
        if (mHandler == null) {
            mHandler = Handler(looper)
        }
        return mHandler!!
    }
}
