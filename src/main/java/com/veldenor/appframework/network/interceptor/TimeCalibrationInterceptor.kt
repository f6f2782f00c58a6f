/*
 * Times each network round trip and may use the response's HTTP Date header to set the server time
 * in TimeManager. It only does so when the round trip was faster than every earlier one that led
 * to a calibration. A short round trip leaves less room for the Date value to be stale.
 */
package com.veldenor.appframework.network.interceptor

import android.text.TextUtils
import com.veldenor.appframework.util.HttpDate
import com.veldenor.appframework.util.TimeManager
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class TimeCalibrationInterceptor : Interceptor {

    /**
     * Starting at Long.MAX_VALUE lets the first response with a parseable Date header calibrate.
     */
    private var minResponseTime: Long = Long.MAX_VALUE

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startTime = System.nanoTime()
        val response = chain.proceed(request)
        // Measured in nanoseconds, so it includes the time spent in later interceptors and on the
        // network.
        calibration(System.nanoTime() - startTime, response.headers)
        return response
    }

    /**
     * Only the fastest response seen so far is trusted to calibrate the server time
     */
    private fun calibration(responseTime: Long, headers: Headers) {
        if (responseTime >= minResponseTime) {
            return
        }

        val serverTime = headers["Date"]

        if (!TextUtils.isEmpty(serverTime)) {
            val date = HttpDate.parse(serverTime)
            if (date != null) {
                TimeManager.initServerTime(date.getTime())
                // Raised only after a successful parse, so responses without a valid Date never
                // tighten the limit.
                minResponseTime = responseTime
            }
        }
    }
}
