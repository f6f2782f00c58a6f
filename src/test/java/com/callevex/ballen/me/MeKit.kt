package com.callevex.ballen.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.callevex.ballen.pollUntil
import com.callevex.ballen.showTab
import com.callevex.ballen.TestBackend
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.me.ui.MeFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sollazo.main.R
import com.veldenor.appframework.data.UserBean
import com.veldenor.appframework.http.BaseResponse
import com.veldenor.appframework.http.HttpApiServer
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.getRequestBody
import com.veldenor.appframework.http.httpServer
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Shared steps of the me-tab tests. */
object MeKit {
    val server get() = TestBackend.server
    private var count = 0

    /** Runs the posted main-thread work and delays until [done] holds (at most 10 s). */
    fun waitUntil(done: () -> Boolean) = pollUntil(cond = done)

    /** The text of the last toast (hjq's plain one or blankj's own view). */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun newPhone() = "136" + (System.nanoTime() / 1000 + count++).toString().takeLast(8)

    /** A call of the app's own client; fails on an error answer. */
    fun <T> api(call: suspend HttpApiServer.() -> BaseResponse<T>): T =
        runBlocking { httpServer.call() }.also { check(it.isSuccess) { it.msg } }.data

    /** The app start as BallenApplication does it for these screens, then a fresh phone signed in (invited by
     *  [refId]) named [nick]; the app holds its token and user. */
    fun login(nick: String, refId: Int? = null): UserBean {
        Lingver.init(RuntimeEnvironment.getApplication(), "zh")
        SmartRefreshLayout.setDefaultRefreshInitializer { c, l -> l.setRefreshHeader(ClassicsHeader(c)).setRefreshFooter(ClassicsFooter(c)) }
        UserInfoManager.setToken(server.tokenFor(newPhone(), refId))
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

    /** The main screen on its "me" tab (tab five), and that tab's page. */
    fun meTab(): Pair<MainActivity, MeFragment> {
        // Frames follow the test clock, so the endless animations of the sea (tab one) don't keep idle busy.
        ShadowChoreographer.setPaused(true)
        val main = open(MainActivity::class.java)
        return main to showTab(main, R.id.ll_tab_five, MeFragment::class.java)
    }

    /** The view of the dialog fragment shown under [tag]. */
    fun dialog(a: AppCompatActivity, tag: String): View {
        shadowOf(Looper.getMainLooper()).idle()
        return (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** Taps the row at [pos]. */
    fun RecyclerView.click(pos: Int) {
        scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }
}
