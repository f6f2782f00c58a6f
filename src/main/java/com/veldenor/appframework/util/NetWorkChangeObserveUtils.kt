/*
 * Holds one INetWorkConnectListener for disconnect, mobile and Wi-Fi events, created lazily on
 * first access; all three callbacks have empty bodies.
 */
package com.veldenor.appframework.util

import com.veldenor.appframework.manager.listener.INetWorkConnectListener

/**
 * 网络变化观察工具类
 */
object NetWorkChangeObserveUtils {

    val netWorkConnectListener: INetWorkConnectListener by lazy {
        object : INetWorkConnectListener {
            override fun onDisconnect() {
                // 断网
            }

            override fun onConMobileNet() {
                // 移动网络
            }

            override fun onConWifiNet() {
                // wifi网络
            }
        }
    }
}
