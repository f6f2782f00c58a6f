/*
 * Estimates server time from the offset between the last server timestamp and elapsedRealtime,
 * falling back to the device clock until initServerTime has run.
 */
package com.veldenor.appframework.util

import android.os.SystemClock

/**
 * 获取服务器时间
 */
object TimeManager {

    private var differenceTime = 0L // 设置服务器与本地时间误差

    private var isServerTime = false

    @Synchronized
    fun getServiceTime(): Long {
        if (!isServerTime) {
            return System.currentTimeMillis()
        }
        return differenceTime + SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun initServerTime(lastServiceTime: Long): Long {
        // For example, server time 1,000,000 at elapsed 200 stores 999,800, so at elapsed 250
        // getServiceTime returns 1,000,050.
        differenceTime = lastServiceTime - SystemClock.elapsedRealtime()
        isServerTime = true
        return lastServiceTime
    }
}
