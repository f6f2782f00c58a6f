/*
 * Collects device and environment details for an Android app: a persistent random device
 * identifier, OS version, local Wi-Fi IPv4 address, app version name, screen size, network type
 * label, SIM presence, per-slot IMEIs, serial number and system language. Everything sits in one
 * singleton object. Only init touches shared state: it reads or creates the identifier in
 * SharedPreferences named after PackageInfoServer.getAppName, so deviceId stays empty until init
 * has run. The other methods are independent and query system services or Build fields on each
 * call. Several of them return null or an empty string when a lookup throws.
 */
package com.veldenor.appframework.util

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.veldenor.appframework.manager.PackageInfoServer
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.NetHelper
import java.util.Locale
import java.util.UUID

object DeviceIdUtil {
    val TAG = "DeviceIdUtil"


    val DEVICE_ID_SP_KEY = "mbox_device_id_key"


    /**
     * Null until init runs, so the safe calls on it do nothing before then.
     */
    var mSpref: SharedPreferences? = null
    /**
     * Empty until init loads or creates the stored value.
     */
    var deviceId: String = ""

    fun init(context: Context) {
        mSpref = context.getSharedPreferences(PackageInfoServer.getAppName(context), 0)
        // A missing key gives the empty default, which makes the branch below create a new
        // identifier.
        deviceId = mSpref?.getString(DEVICE_ID_SP_KEY, "").toString()
        if (TextUtils.isEmpty(deviceId)) {

            // A random UUID is stored below, so later init calls on this install reuse it instead
            // of making a new one.
            deviceId = UUID.randomUUID().toString()
            Logger.i(TAG, "create deviceId : $deviceId")

            val editor: SharedPreferences.Editor? = mSpref?.edit()
            editor?.putString(DEVICE_ID_SP_KEY, deviceId)
            // commit writes synchronously, so the identifier is saved before init returns.
            editor?.commit()
        }

        Logger.i(TAG, "init deviceId : $deviceId")
    }

    /**
     * 系统版本，格式为 "Android " + 系统版本号
     *
     * @return
     */
    fun getAndroidVersion(): String? {
        return "Android " + Build.VERSION.RELEASE
    }

    fun checkEnable(paramContext: Context): Boolean {
        val localNetworkInfo =
            (paramContext.getSystemService("connectivity") as ConnectivityManager).getActiveNetworkInfo()
        // getActiveNetworkInfo gives null when no network is active, which yields false.
        return localNetworkInfo != null && localNetworkInfo.isAvailable()
    }

    /**
     * 将int类型的IPv4地址转为字符串类型
     * @param ipInt int类型的IPv4地址
     */
    fun int2ip(ipInt: Int): String? {
        val sb = java.lang.StringBuilder()
        sb.append(ipInt and 0xFF).append(".")
        sb.append(ipInt shr 8 and 0xFF).append(".")
        sb.append(ipInt shr 16 and 0xFF).append(".")
        sb.append(ipInt shr 24 and 0xFF)
        return sb.toString()
    }

    fun getLocalIpAddress(context: Context): String? {
        var ipStr: String? = null
        try {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            ipStr = int2ip(wifiInfo.ipAddress)
        } catch (ex: Exception) {
        }
        return ipStr
    }

    /**
     * 获取当前的版本名称
     *
     * @return V1.4.0
     */
    fun getAppVersionName(context: Context): String? {
        // versionName
        var versionName: String? = null
        try {
            // ---get the package info---
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            // A versionName of "1.4.0" becomes "V1.4.0"; on failure the method returns null.
            versionName = "V" + pi.versionName
        } catch (e: Exception) {
            Logger.e(TAG, "获取版本名失败 ${e.message}")
        }
        return versionName
    }

    private fun getDisplay(context: Context): String {
        val ds = getDisplayByContext(context)
        val displayStr: String
        // A width of 1080 and height of 2340 give "1080x2340".
        displayStr = if (ds != null) {
            ds[0].toString() + "x" + ds[1]
        } else ""
        return displayStr
    }

    /**
     * 获得设备屏幕的宽高
     *
     * @param context 上下文
     * @return int[0] : 屏幕宽度
     * int[1] : 屏幕高度
     */
    fun getDisplayByContext(context: Context): IntArray? {
        // Index 0 is width and index 1 is height, in pixels, read from the current display
        // metrics.
        val result = IntArray(2)
        val dm = context.resources.displayMetrics
        result[0] = dm.widthPixels
        result[1] = dm.heightPixels
        return result
    }

    /**
     * 获取设备网络类型
     * 0 未知
     * 1 wifi
     * 2 2G
     * 3 3G
     * 4 4G
     * 5 5G
     * 6 wired
     * @return
     */
    fun getNetWorkDesc(): String? {
        val networkType = NetHelper.getNetworkType()
        // Only codes 6 and 1 get names; any other code gets a "g" suffix, so 4 gives "4g" and 0
        // gives "0g".
        if (networkType == 6) {
            return "wired"
        } else if (networkType == 1) {
            return "wifi"
        }
        return networkType.toString() + "g"
    }

    /**
     * 检测是否安装sim
     *
     * @param context
     * @return
     */
    fun hasSimCard(context: Context): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simState = telephonyManager.simState
        var result = true
        // Only the absent and unknown states count as no SIM; every other state, such as locked or
        // ready, returns true.
        when (simState) {
            TelephonyManager.SIM_STATE_ABSENT -> result = false // 没有SIM卡
            TelephonyManager.SIM_STATE_UNKNOWN -> result = false
        }
        return result
    }


    /**
     * 将手机号码中间的四位换成*显示
     */
    fun getHideNumStr(mobile: String): String {
        // Inputs shorter than 11 characters come back unchanged; otherwise characters 3 to 6 and
        // anything after index 10 are dropped, so "13812345678" becomes "138****5678".
        if (mobile.length < 11) {
            return mobile
        } else {
            val start = mobile.substring(0, 3)
            val end = mobile.substring(7, 11)
            return "$start****$end"
        }
    }

    /**
     * 获取第一个卡槽的IMEI，适用于双卡手机
     *
     * @param paramContext
     * @return String
     */
    fun getIMEI1(paramContext: Context): String? {
        var str: String? = ""
        try {
            val telephonyManager = paramContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // getImei(int) is looked up by reflection and called with slot index 0; any exception
            // is logged and the method returns "".
            val method = telephonyManager.javaClass.getMethod("getImei", Int::class.javaPrimitiveType)
            val imei = method.invoke(telephonyManager, 0) as String?
            if (!TextUtils.isEmpty(imei)) {
                str = imei
            }
        } catch (e: Exception) {
            Logger.i("getIMEI1:exception:${""}${e.message}")
        }
        return str
    }

    /**
     * 获取第二个卡槽的IMEI，适用于双卡手机
     *
     * @param paramContext
     * @return String
     */
    fun getIMEI2(paramContext: Context): String? {
        var str: String? = ""
        try {
            val telephonyManager = paramContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val method = telephonyManager.javaClass.getMethod("getImei", Int::class.javaPrimitiveType)
            // Slot index 1 is used here; the cast to a non-null String throws on a null result,
            // which the catch turns into "".
            val imei = method.invoke(telephonyManager, 1) as String
            if (!TextUtils.isEmpty(imei)) {
                str = imei
            }
        } catch (e: Exception) {
            Logger.i("getIMEI2:exception:${""}${e.message}")
        }
        return str
    }


    /**
     * 获取系统设备serial number
     */
    fun getSerialNumber(): String? {
        var serial: String? = ""
        try {
            serial = Build.getSerial()

            // An empty or "unknown" serial falls back to reading the ro.serialno system property
            // through SystemProperties.get by reflection.
            if (TextUtils.isEmpty(serial) || "unknown".equals(serial, true)) {
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getMethod("get", String::class.java)
                serial = get.invoke(c, "ro.serialno") as String
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.i("获取设备序列号失败${e.message}")
        }
        return serial
    }

    /**
     * 系统语言
     */
    fun getSystemLanguage(): String? {
        var lang = ""
        // "en" is returned only if the default locale is null.
        val locale = Locale.getDefault() ?: return "en"
        // Only a default locale exactly equal to zh_CN maps to "zh-rCN"; any other locale returns
        // its language code, such as "en".
        lang = if (Locale.SIMPLIFIED_CHINESE == locale) {
            "zh-rCN"
        } else
            locale.language

        return lang
    }
}
