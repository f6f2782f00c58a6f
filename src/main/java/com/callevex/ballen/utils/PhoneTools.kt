package com.callevex.ballen.utils

import android.content.Context
import com.veldenor.appframework.manager.PackageInfoServer

object PhoneTools {
    /** The installed version code; 0 without a context. */
    @JvmStatic
    fun getVersionCode(context: Context?): Int = context?.let { PackageInfoServer.getVersionCode(it) } ?: 0
}
