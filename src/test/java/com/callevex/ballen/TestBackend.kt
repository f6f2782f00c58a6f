package com.callevex.ballen

import com.veldenor.appframework.config.AppFrameWorkConstant
import com.veldenor.appframework.network.NetConfiguration
import com.veldenor.appframework.network.RetrofitManager
import standin.backend.StandInBackend

/**
 * The stand-in backend on loopback, started once for the test run; the app's base URL points at it.
 * Call [server] before the first request of a test.
 */
object TestBackend {
    val server: StandInBackend by lazy {
        StandInBackend.start().also {
            AppFrameWorkConstant.BASE_URL = it.url()
            // The first test's application read BASE_URL in onCreate, before the backend was up.
            RetrofitManager.getInstance().init(NetConfiguration.instance)
        }
    }
}
