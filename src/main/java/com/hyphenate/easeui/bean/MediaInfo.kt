package com.hyphenate.easeui.bean

/**
 * One picture on the device, by its file path.
 */
data class MediaInfo(val path: String)
