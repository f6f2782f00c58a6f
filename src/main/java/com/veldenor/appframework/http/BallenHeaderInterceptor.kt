/*
 * OkHttp interceptor that adds three headers to every request before passing it on: a request-type
 * header, the current app language from Lingver, and the user token as Authorization. A null token
 * is sent as an empty Authorization value.
 */
package com.veldenor.appframework.http

import com.yariksoffice.lingver.Lingver
import com.veldenor.baselib.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response

// X-Requested-With: XMLHttpRequest
class BallenHeaderInterceptor : Interceptor {
    private var language = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val token = UserInfoManager.userToken
        language = Lingver.getInstance().getLanguage()
        // Logs only whether a token is present, not its value.
        Logger.i("BallenHeaderInterceptor.token = " + if (token.isNullOrEmpty()) "<empty>" else "<set>")
            request = request.newBuilder()
            .addHeader("X-Requested-With", "XMLHttpRequest")
                .addHeader("Accept-Language",language)
                .addHeader("Authorization", token ?: "")
                .build()
        return chain.proceed(request)
    }

    private fun getLanguage() = Lingver.getInstance().getLanguage()
}
