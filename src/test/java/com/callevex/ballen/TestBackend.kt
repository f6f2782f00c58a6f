package com.callevex.ballen

import com.veldenor.appframework.config.AppFrameWorkConstant
import standin.backend.StandInBackend

/**
 * The stand-in backend on loopback, started once for the test run; the app's base URL points at it.
 * Call [server] before the first request of a test.
 */
object TestBackend {
    val server: StandInBackend by lazy {
        StandInBackend.start().also { AppFrameWorkConstant.BASE_URL = it.url() }
    }
}
