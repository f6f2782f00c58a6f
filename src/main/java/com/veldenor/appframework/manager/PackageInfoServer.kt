/*
 * Reads this app's own package metadata from the PackageManager. Each getter fetches PackageInfo
 * afresh and yields null when that lookup throws.
 */
package com.veldenor.appframework.manager

import android.content.Context
import android.content.pm.PackageInfo

object PackageInfoServer {
    /**
     * 获取包信息
     */
     fun getPackageInfo(context: Context): PackageInfo? {
        val pm = context.packageManager
        try {
            return pm.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 获取包名
     */
     fun getPackageName(context: Context): String? {
        val pi = getPackageInfo(context)
        return pi?.packageName
    }

    /**
     * 获取版本名
     */
     fun getVersionName(context: Context): String? {
        val pi = getPackageInfo(context)
        return pi?.versionName
    }

    /**
     * 获取版本号
     */
     fun getVersionCode(context: Context): Int? {
        val pi = getPackageInfo(context)
        return pi?.versionCode
    }

    /**
     * 获取程序名
     */
     fun getAppName(context: Context): String {
        try {
            val pi = getPackageInfo(context)
            var labelRes: Int?
            labelRes = pi?.applicationInfo?.labelRes

            val rm = context.getResources()
            // If package info is missing, labelRes is null and !! throws. A bad resource id also
            // throws. In both cases the catch leads to the literal string "null".
            return rm.getString(labelRes!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "null"
    }


    fun isDebugPackage():Boolean {
        // This returns false whatever the build type.
        return false
    }
}
