/*
 * Builds one shared Retrofit API service on first use. Reading httpServer creates retrofit, which
 * in turn creates okHttpClient, so the client is set up only once. All calls share the base URL,
 * Gson conversion, persisted cookies and 20-second timeouts.
 */
package com.veldenor.appframework.http

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.veldenor.appframework.config.AppFrameWorkConstant
import com.veldenor.appframework.network.interceptor.HeaderInterceptor
import com.veldenor.appframework.network.interceptor.TimeCalibrationInterceptor
import com.veldenor.baselib.utils.ToolsKit
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val httpServer: HttpApiServer by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    retrofit.create(HttpApiServer::class.java)
}

val retrofit: Retrofit by lazy {
    Retrofit.Builder()
        .baseUrl(AppFrameWorkConstant.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

val okHttpClient by lazy {

    // Cookies are kept in SharedPreferences, so they survive restarts. Interceptors run in the
    // order they are added, and each one sees the request as changed by the ones before it.
    val builder = OkHttpClient.Builder()
        .cookieJar(
            PersistentCookieJar(
                SetCookieCache(),
                SharedPrefsCookiePersistor(ToolsKit.getClient())
            )
        )
        //过滤器
        .addInterceptor(BallenHeaderInterceptor())
        //添加公共头
        .addInterceptor(HeaderInterceptor())
        //过滤器
        .addInterceptor(TimeCalibrationInterceptor())

    // This is added last, so it logs each request with the headers added above, bodies included.
    val httpLoggingInterceptor = HttpLoggingInterceptor()
    httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
    builder.addInterceptor(httpLoggingInterceptor)
    // build() is the last expression in the block, so it becomes the lazy value.
    builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        .build()

}

const val TIME_OUT = 20L
