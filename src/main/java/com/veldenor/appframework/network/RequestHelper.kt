/*
 * Groups shared networking helpers in one object: an in-memory cookie map keyed by string, the
 * platform's default X509 trust manager, a body-level logging interceptor routed through
 * OkHttpXLog, and converters that pretty-print any object as JSON or wrap a JSON string in a
 * request body.
 */
package com.veldenor.appframework.network

import com.google.gson.GsonBuilder

import java.security.KeyStore

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlin.ReplaceWith

import okhttp3.Callback
import okhttp3.Cookie
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

object RequestHelper {

    //模拟cookies的持久化
    var cookiesStore: HashMap<String, List<Cookie>> = HashMap()

    /**
     * 使用系统默认的证书校验
     */
    val x509TrustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // The cast selects the KeyStore overload of init, and a null store makes the factory
            // use the system's default trusted certificates.
            init(null as KeyStore?)
            // first throws NoSuchElementException if the factory offers no X509TrustManager.
            trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

    /**
     * 日志拦截器
     */
    private fun addXLogInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor(OkHttpXLog())
        // BODY level logs headers and full bodies, so tokens and request data reach the Logger
        // output.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }

    /**
     * 格式化json
     */
    fun jsonFormatter(json: Any?): String {
        return if (json != null) {
            GsonBuilder().setPrettyPrinting().create().toJson(json)
        } else ""
    }

    /**
     * 创建请求体
     */
    fun createRequestBody(json: String?): RequestBody? {
        // A null string yields a null body, which Retrofit rejects if passed to a @Body parameter.
        return if (json != null) RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json) else null
    }

    /**------------------------------------------------------------------------------------
     *                                        功能: 网络请求
     */

    fun doRequest(tag: Any, requestBuider: Request.Builder, cb: Callback): Unit {

    }

    fun doOtherRequest(requestBuider: Request.Builder, cb: Callback) {

    }

    fun cancel(tag: Any) {

    }

    /**------------------------------------------------------------------------------------
     *                                        移除功能
     */
    @Deprecated("建议废弃doRequest,新doRequest透传tag标签通过VM管理请求生命周期", ReplaceWith("this.code.doRequest(tag:Any,requestBuider: Request.Builder, cb:Callback)"))
    fun doRequest(requestBuider: Request.Builder, cb: Callback): Unit {

    }
}
