/*
 * Rewrites every outgoing request so it carries exactly one User-Agent header and a JSON
 * Content-Type header. The User-Agent is the platform's default web user agent with unsafe
 * characters escaped. It is computed on the first intercepted request and reused after that.
 */
package com.veldenor.appframework.network.interceptor

import android.webkit.WebSettings
import com.veldenor.baselib.utils.ToolsKit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {

    /**
     * An empty value means the agent has not been built yet; intercept fills it once.
     */
    private var userAgent: String =  ""
    private fun getUserAgent(): String {
        val userAgent: String = try {
            WebSettings.getDefaultUserAgent(ToolsKit.getClient()/* Context */)
        } catch (e: Exception) {
            // Falls back to the JVM's HTTP agent property when the web user agent cannot be read.
            System.getProperty("http.agent")
        }
        val sb = StringBuffer()
        var i = 0
        val length = userAgent.length
        while (i < length) {
            val c = userAgent[i]
            // Escape control and non-ASCII characters, which are not allowed in header values
            if (c.code <= 0x1F || c.code >= 0x7F) {
                sb.append(String.format("\\u%04x", c.code))
            } else {
                sb.append(c)
            }
            i++
        }
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        if (userAgent.isEmpty()) userAgent = getUserAgent()
        // Removing before adding replaces any caller-set User-Agent instead of sending two.
        val request: Request = originalRequest.newBuilder()
            .removeHeader("User-Agent")
            .addHeader("User-Agent", userAgent)
            .addHeader("Content-Type", "application/json;charset=utf-8")
            .build()
        return chain.proceed(request)
    }

}
