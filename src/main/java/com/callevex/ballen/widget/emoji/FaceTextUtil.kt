package com.callevex.ballen.widget.emoji

/**
 * The faces of the input panel are single-character symbols, so a face is typed, shown and deleted
 * as one character of the text and needs no image lookup.
 */
object FaceTextUtil {
    const val DELETE = "⌫"
    val faces = "☺☹♥☀☁☂☔☕⚽⚾⛄✈✊✋✌✨❄❤⭐⚡♨☘⛅✍".map { it.toString() }

    /** The text a picked face inserts; code (an image resource) is not used. */
    fun getFaceImageSpan(name: String?, code: Int): CharSequence = name.orEmpty()

    /** Comment or bottle text for display, after prefix. */
    fun renderVideoComment(content: String, prefix: String): CharSequence = prefix + content
}
