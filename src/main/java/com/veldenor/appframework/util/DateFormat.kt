package com.veldenor.appframework.util

import java.util.Locale

object DateFormat {

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05"; hours are not wrapped at 24.
     */
    fun secToDayTime2(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }
}
