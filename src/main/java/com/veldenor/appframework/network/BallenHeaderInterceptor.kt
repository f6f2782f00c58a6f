/*
 * Adds three headers to every outgoing request: a fixed X-Requested-With value, the current
 * Lingver language as Accept-Language, and the stored user token as Authorization.
 */
package com.veldenor.appframework.network

import com.yariksoffice.lingver.Lingver
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.baselib.utils.Logger

import okhttp3.Interceptor
import okhttp3.Response

/**
 * description : 添加头部信息
 */
class BallenHeaderInterceptor : Interceptor {

    private var language: String = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = UserInfoManager.userToken
        language = Lingver.getInstance().language
        Logger.i("BallenHeaderInterceptor.token = ${if (token.isNullOrEmpty()) "" else "***"}")
        // addHeader appends, so a request that already carries one of these headers ends up with
        // two values; a null token goes out as an empty Authorization header.
        return chain.proceed(
            request.newBuilder()
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .addHeader("Accept-Language", language)
                .addHeader("Authorization", token ?: "").build()
        )
    }

    private fun getLanguage(): String = Lingver.getInstance().language

}
