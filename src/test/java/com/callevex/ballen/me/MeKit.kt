package com.callevex.ballen.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.callevex.ballen.TestBackend
import com.sollazo.main.R
import com.veldenor.appframework.data.UserBean
import com.veldenor.appframework.http.BaseResponse
import com.veldenor.appframework.http.HttpApiServer
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.getRequestBody
import com.veldenor.appframework.http.httpServer
import kotlinx.coroutines.runBlocking
import com.yariksoffice.lingver.Lingver
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shared steps of the me-tab tests. */
object MeKit {
    /** Runs the posted main-thread work until [done] holds (at most 10 s). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    private var count = 0
    fun newPhone() = "136" + (System.nanoTime() / 1000 + count++).toString().takeLast(8)

    /** A call of the app's own client; fails on an error answer. */
    fun <T> api(call: suspend HttpApiServer.() -> BaseResponse<T>): T =
        runBlocking { httpServer.call() }.also { check(it.isSuccess) { it.msg } }.data

    /** The app start (Lingver as BallenApplication), then a fresh phone signed in (invited by [refId]) named [nick];
     * the app holds its token and user. */
    fun login(nick: String, refId: Int? = null): UserBean {
        Lingver.init(RuntimeEnvironment.getApplication(), "zh")
        UserInfoManager.setToken(TestBackend.server.tokenFor(newPhone(), refId))
        api { updateNickname(mapOf<String, Any>("nickname" to nick).getRequestBody()) }
        return api { getUserInfo() }.also { UserInfoManager.setUserInfo(it) }
    }

    /** Starts the activity the way the system does, with the app's theme. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { it.get().setTheme(R.style.Ballen_AppTheme) }.setup().get()

    /** Opens the screen that [from] started last. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == cls.name) { "started ${intent?.component}" }
        return open(cls, intent)
    }
}
