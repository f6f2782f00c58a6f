/*
 * Default network settings: availability comes from NetHelper, and the connect timeout is fixed at
 * 15 seconds, returned in milliseconds.
 */
package com.veldenor.baselib.network;

import com.veldenor.baselib.utils.NetHelper;

/**
 * 默认的网络配置类
 *
 */
public class DefaultRetrofitConfiguration implements RetrofitConfiguration {

    @Override
    public boolean isNetworkAvailable() {
        return NetHelper.isNetAvailable();
    }

    @Override
    public long getConnectTimeout() {
        return 15 *1000L;
    }
}
