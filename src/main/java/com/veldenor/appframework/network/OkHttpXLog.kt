/*
 * Passes each HttpLoggingInterceptor line to Logger.i, together with the label "OkHttpXLog--->".
 */
package com.veldenor.appframework.network

import com.veldenor.baselib.utils.Logger

import okhttp3.logging.HttpLoggingInterceptor

class OkHttpXLog  : HttpLoggingInterceptor.Logger {

        override fun log(message: String) {
            Logger.i("OkHttpXLog--->", message)
        }
}
