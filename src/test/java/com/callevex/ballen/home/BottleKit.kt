package com.callevex.ballen.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.callevex.ballen.pollUntil
import com.callevex.ballen.TestBackend
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.home.ui.fragment.PlPFragment
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sollazo.main.databinding.FragmentPiaoliupingBinding
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.NetConfiguration
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.appframework.network.RetrofitManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared steps of the drift-bottle tests: users and calls made straight to the stand-in backend, the sea tab. */
object BottleKit {
    class User(val phone: String, val token: String)

    private var n = 0
    private val http = OkHttpClient()

    fun start() {
        // Frames follow the test clock, so the sea's endless animations don't keep an idle call busy.
        ShadowChoreographer.setPaused(true)
        MMKVUtil.clearAll()
        TestBackend.server
        RetrofitManager.getInstance().init(NetConfiguration.instance)
    }

    /** A new user on the backend (not signed in in the app). */
    fun user(): User {
        val phone = "16" + (System.currentTimeMillis() % 100000000L * 10 + n++ % 10).toString().padStart(9, '0')
        return User(phone, TestBackend.server.tokenFor(phone))
    }

    /** Signs [u] in in the app. */
    fun login(u: User = user()) = u.also {
        UserInfoManager.setToken(it.token)
        UserInfoManager.userInfo = null
    }

    fun vip(u: User) {
        api(u, "POST", "api/charge/order/create", """{"pay_method":"alipay","pay_type":1}""")
        TestBackend.server.markOrderPaid(TestBackend.server.lastOrder(TestBackend.server.userId(u.phone)))
    }

    /** The data of a backend call made as [u]. */
    fun api(u: User, method: String, path: String, json: String? = null): JsonElement {
        val body = json?.toRequestBody("application/json".toMediaType())
        val req = Request.Builder().url(TestBackend.server.url() + path).header("Authorization", u.token).method(method, body).build()
        http.newCall(req).execute().use {
            val o = JsonParser.parseString(it.body!!.string()).asJsonObject
            check(o["code"].asString == "20000") { o.toString() }
            return o["data"]
        }
    }

    fun throwBottle(u: User, text: String) = api(u, "POST", "api/bottle", """{"content":"$text","is_anonymous":false}""").asJsonObject["bottle_id"].asInt

    fun comment(u: User, bottle: Int, text: String) =
        api(u, "POST", "api/bottle/comment", """{"moment_id":$bottle,"content":"$text"}""").asJsonObject["id"].asInt

    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Polls (requests run on real threads) until [cond] holds, up to 10 s. */
    fun waitFor(cond: () -> Boolean) {
        idle()
        pollUntil(cond = cond)
    }

    inline fun <reified A : Activity> open(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The activity [from] started last, built from its intent. */
    inline fun <reified A : Activity> next(from: Activity): A {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return open(shadowOf(from).nextStartedActivity)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Tab one of the main screen, where the sea loads. */
    fun sea(): Triple<AppCompatActivity, PlPFragment, FragmentPiaoliupingBinding> {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { host.supportFragmentManager.fragments.any { it is PlPFragment && it.view != null } }
        val f = host.supportFragmentManager.fragments.first { it is PlPFragment } as PlPFragment
        waitFor { f.viewModel.canGetNum.value != null && f.viewModel.bottleListData.value != null && UserInfoManager.userInfo != null }
        // The tab may load twice as it shows; let the later answers land before the test acts.
        repeat(6) { idle(); Thread.sleep(50) }
        return Triple(host, f, DataBindingUtil.getBinding(f.requireView())!!)
    }

    /** Item [pos] of the list, laid out. */
    fun RecyclerView.item(pos: Int): View {
        waitFor { findViewHolderForAdapterPosition(pos) != null }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }
}
