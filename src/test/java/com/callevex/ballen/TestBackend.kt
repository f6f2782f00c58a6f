package com.callevex.ballen

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.veldenor.appframework.config.AppFrameWorkConstant
import com.veldenor.appframework.network.NetConfiguration
import com.veldenor.appframework.network.RetrofitManager
import org.robolectric.Shadows.shadowOf
import standin.backend.StandInBackend
import java.time.Duration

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

/** Polls until [cond] holds, up to 10 s: requests run on real threads, the main looper on the test clock, 50 ms a step. */
fun pollUntil(what: String = "", cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out $what".trim() }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** Taps [tabId] on the main screen's bar and waits for the page [cls] it shows to be resumed. */
fun <F : Fragment> showTab(main: FragmentActivity, tabId: Int, cls: Class<F>): F {
    main.findViewById<View>(tabId).performClick()
    var f: F? = null
    pollUntil(cls.simpleName) { f = main.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isResumed }; f != null }
    return f!!
}
