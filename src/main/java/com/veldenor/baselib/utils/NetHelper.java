/*
 * Reports whether the active network is connected and classifies it as a small integer code. Both
 * public methods read the active NetworkInfo through activeNetwork, which uses the context from
 * ToolsKit, so ToolsKit.init must have run first.
 */
package com.veldenor.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state of the device, read through the application context (ToolsKit).
 */
public class NetHelper {

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) ToolsKit.getClient()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both give null, which both callers
        // treat as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * 0 unknown, 1 wifi, 2 2G, 3 3G, 4 4G, 5 5G, 6 wired.
     */
    public static int getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Wifi and ethernet return at once. Only mobile goes on to the subtype table, and any
        // other transport type counts as unknown, 0.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_ETHERNET:
                return 6;
            case ConnectivityManager.TYPE_MOBILE:
                break;
            default:
                return 0;
        }
        // Mobile subtypes map to generations: HSPAP gives 3 and NR gives 5. IWLAN counts as 4
        // together with LTE, and an unlisted subtype gives 0.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 0;
        }
    }
}
