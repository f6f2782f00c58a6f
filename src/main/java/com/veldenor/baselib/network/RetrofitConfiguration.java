package com.veldenor.baselib.network;

/**
 * 网络相关的配置项
 */
public interface RetrofitConfiguration {

    /**
     * 检查网络是否可用，可用true 不可用false
     */
    boolean isNetworkAvailable();

    /**
     * 设置retrofit 链接超时时间
     */
    long getConnectTimeout();
}
