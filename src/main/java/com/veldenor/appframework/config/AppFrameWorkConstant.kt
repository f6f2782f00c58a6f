/*
 * Shared framework settings: mutable strings that Java reads as static fields, plus constant
 * values for a 15,000 ms connect timeout and the dialog width.
 */
package com.veldenor.appframework.config

object AppFrameWorkConstant {
    // 所有的网络请求的基urL
    @JvmField
    var BASE_URL = "https://api.example/"

    // 保存的文件夹的名字
    @JvmField
    var PIC_SAVE_DIR_NAME = ""

    //  provider
    @JvmField
    var FILE_PROVIDER_AUTHORITY = ""

    // 链接超时间
    const val NETWORK_CONNECT_TIMEOUT: Long = 1000 * 15

    // Dialog width appearance
    const val DIALOG_WIDTH = 0.75f

}
