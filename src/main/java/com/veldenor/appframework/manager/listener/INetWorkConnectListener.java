/*
 * Callbacks that NetWorkManager sends when connectivity changes to mobile, to Wi-Fi, or to none.
 */
package com.veldenor.appframework.manager.listener;

public interface INetWorkConnectListener {

    void onConMobileNet();

    void onConWifiNet();

    void onDisconnect();

}
