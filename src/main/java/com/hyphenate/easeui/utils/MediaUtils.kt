package com.hyphenate.easeui.utils

import android.content.Context
import android.provider.MediaStore
import com.hyphenate.easeui.bean.MediaInfo

/**
 * The pictures of the device's media store, newest first (the picker shows pictures only).
 */
fun getAllVideo(context: Context): List<MediaInfo> {
    val medias = mutableListOf<MediaInfo>()
    context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            cursor.getString(0)?.let { medias.add(MediaInfo(it)) }
        }
    }
    return medias
}
