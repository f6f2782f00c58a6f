package com.veldenor.appframework.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parses HTTP date headers (RFC 1123, e.g. "Sun, 06 Nov 1994 08:49:37 GMT", and the two obsolete
 * forms RFC 850 and asctime).
 */
object HttpDate {
    private val FORMATS = arrayOf(
        "EEE, dd MMM yyyy HH:mm:ss zzz",
        "EEEE, dd-MMM-yy HH:mm:ss zzz",
        "EEE MMM d HH:mm:ss yyyy"
    )

    /**
     * Null when the value is null or in none of the formats.
     */
    fun parse(value: String?): Date? {
        if (value.isNullOrEmpty()) return null
        for (pattern in FORMATS) {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("GMT")
            try {
                return format.parse(value)
            } catch (e: ParseException) {
                // try the next format
            }
        }
        return null
    }
}
