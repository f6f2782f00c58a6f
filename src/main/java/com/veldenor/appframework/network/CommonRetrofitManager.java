/*
 * Base Retrofit client setup: supplies the app's base URL and adds three interceptors after the
 * parent's. They run in order: the header interceptor, the time-calibration interceptor, then
 * body-level logging. Subclasses extend addInterceptor and call super first to keep this order.
 */
package com.veldenor.appframework.network;

import com.veldenor.appframework.config.AppFrameWorkConstant;
import com.veldenor.appframework.network.interceptor.HeaderInterceptor;
import com.veldenor.appframework.network.interceptor.TimeCalibrationInterceptor;
import com.veldenor.baselib.network.RetrofitClientProvider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class CommonRetrofitManager extends RetrofitClientProvider {

    @Override
    protected String getBaseUrl() {
        return AppFrameWorkConstant.BASE_URL;
    }

    @Override
    protected void addInterceptor(OkHttpClient.Builder builder) {
        super.addInterceptor(builder);
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new TimeCalibrationInterceptor());
        // Added last among these, so the logger sees the request after the header and
        // time-calibration interceptors have changed it.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new OkHttpXLog());
        // BODY level logs full request and response bodies through OkHttpXLog.
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
    }
}
