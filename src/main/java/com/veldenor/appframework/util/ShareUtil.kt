/*
 * Shares a web page through the Tencent QQ SDK from the current activity, sending a title,
 * summary, app name and target URL.
 */
package com.veldenor.appframework.util

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.veldenor.appframework.manager.AppActivitysManager
import kotlin.to

val QQ_APP_ID = "YOUR_QQ_APP_ID"
val APP_AUTHORITIES = "com.tencent.sample.fileprovider"

/**
 * 分享到Tencent
 *
 * @param title 分享标题
 * @param description 分享内容描述
 * @param url 网页的链接
 * @param type 分享类型 4为好友
 */
fun shareTencent(title: String, description: String, url: String, type: Int) {
    // Tells the SDK that permission is granted before the instance is created.
    Tencent.setIsPermissionGranted(true)
    val activity: Activity? = AppActivitysManager.getInstance().currentActivity()
    val mTencent: Tencent? = Tencent.createInstance(QQ_APP_ID, activity, APP_AUTHORITIES)
    val params: Bundle = bundleOf(
        "title" to title,
        "summary" to description,
        "appName" to "基遇",
        "targetUrl" to url)

    // Only type 4 shares to a QQ friend; every other value goes to Qzone.
    if (4 == type) {
        mTencent?.shareToQQ(activity, params, DefaultUiListener())
    } else {
        mTencent?.shareToQzone(activity, params, DefaultUiListener())
    }
}
