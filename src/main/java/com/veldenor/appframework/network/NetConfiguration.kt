/*
 * Supplies RetrofitConfiguration settings from one lazily created instance: a connect timeout of
 * 15 * 1000L = 15000 and a network check handled by NetHelper.
 */
package com.veldenor.appframework.network

import com.veldenor.baselib.network.RetrofitConfiguration
import com.veldenor.baselib.utils.NetHelper

/**
 * description : 网络请求配置类
 */
class NetConfiguration private constructor() : RetrofitConfiguration {

    companion object {
        val instance: NetConfiguration by lazy { NetConfiguration() }
    }

    override fun getConnectTimeout(): Long = 15 * 1000L

    override fun isNetworkAvailable(): Boolean = NetHelper.isNetAvailable()
}
