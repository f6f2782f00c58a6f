package com.veldenor.appframework.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats server times, given as "yyyy-MM-dd HH:mm:ss" or as a Unix time in seconds or
 * milliseconds. A value that is neither is returned unchanged.
 */
object DateUtils {

    fun getYMDHM(time: String?): String = format(time, "yyyy-MM-dd HH:mm")

    fun getYMD(time: String?): String = format(time, "yyyy-MM-dd")

    private fun format(time: String?, pattern: String): String {
        if (time.isNullOrBlank()) return ""
        val value = time.trim()
        val date: Date? = value.toLongOrNull()?.let { Date(if (value.length <= 10) it * 1000 else it) }
            ?: try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(value)
            } catch (e: Exception) {
                null
            }
        return if (date == null) value else SimpleDateFormat(pattern, Locale.US).format(date)
    }
}
