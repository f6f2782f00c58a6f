package com.callevex.ballen.mall

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.callevex.ballen.pollUntil
import com.callevex.ballen.showTab
import com.callevex.ballen.TestBackend
import com.callevex.ballen.home.ui.HomeFragment
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.mall.ui.MallFragment
import com.callevex.ballen.pack.ui.PackFragment
import com.callevex.ballen.synthetic.ui.SyntheticFragment
import com.sollazo.main.R
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.NetConfiguration
import com.veldenor.appframework.network.RetrofitManager
import com.yariksoffice.lingver.Lingver
import org.robolectric.RuntimeEnvironment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared steps of the ball-game tests: a signed-in user, a host activity, waiting, dialogs and rows. */
object GameKit {
    const val PAY_PWD = "123456"
    private var n = 0

    /** A new user with game money and a pay password, signed in in the app; returns the user id. */
    fun login(money: Double = 10000.0): Int = user(money).also { UserInfoManager.setToken(token) }

    /** The token of the user last made by [user]. */
    var token = ""

    /** A new user with game money and a pay password, not signed in in the app. */
    fun user(money: Double = 10000.0): Int {
        val b = TestBackend.server
        // What the application's start does for the network (BallenApplication.initConfig).
        Lingver.init(RuntimeEnvironment.getApplication(), "zh")
        if (RetrofitManager.getInstance().apiService == null) RetrofitManager.getInstance().init(NetConfiguration.instance)
        val phone = "17" + (System.currentTimeMillis() % 100000000L + n++).toString().padStart(9, '0')
        token = b.tokenFor(phone)
        val id = b.userId(phone)
        b.setGameMoney(id, money)
        b.setPayPassword(id, PAY_PWD)
        return id
    }

    /** Another user's request to the backend, e.g. the buyer of this user's listing. */
    fun post(token: String, path: String, json: String) {
        val body = json.toRequestBody("application/json".toMediaType())
        val req = Request.Builder().url(TestBackend.server.url() + path).header("Authorization", token).post(body).build()
        OkHttpClient().newCall(req).execute().use { check(it.body!!.string().contains("20000")) }
    }

    /** The main screen that [tab] opened; its controller drives pause and resume. */
    lateinit var main: ActivityController<MainActivity>

    private val bar = mapOf<Class<*>, Int>(HomeFragment::class.java to R.id.tabHome, MallFragment::class.java to R.id.tabMall,
        SyntheticFragment::class.java to R.id.tabSynthetic, PackFragment::class.java to R.id.tabPack)

    /** The page [cls] as its tab on the main screen's bar shows it, on a new main screen unless [again]. */
    fun <F : Fragment> tab(cls: Class<F>, again: Boolean = false): F {
        if (!again) {
            // Frames follow the test clock, so the endless animations of the sea (tab one) don't keep idle busy.
            ShadowChoreographer.setPaused(true)
            main = start(MainActivity::class.java, null)
        }
        return showTab(main.get(), bar.getValue(cls), cls)
    }

    fun <A : Activity> start(cls: Class<A>, intent: Intent?): ActivityController<A> {
        val c = Robolectric.buildActivity(cls, intent)
        c.get().setTheme(R.style.Ballen_AppTheme)
        c.setup()
        idle()
        return c
    }

    /** The activity the app started last, created from its intent. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> opened(): A {
        var i: Intent? = null
        waitFor("a started activity") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { i = it } != null }
        return start(Class.forName(i!!.component!!.className) as Class<A>, i).get()
    }

    /** Taps a tab of a flyco tab bar (its first child holds the tabs). */
    fun tab(bar: View, i: Int) {
        ((bar as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(i).performClick()
        idle()
    }

    fun toast(text: String) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Polls (the network runs on real threads) until cond holds, up to 10 s. */
    fun waitFor(what: String, cond: () -> Boolean) {
        idle()
        pollUntil("waiting for $what", cond)
    }

    /** The showing dialog that holds a view with this id. */
    fun dialog(id: Int): Dialog {
        var d: Dialog? = null
        waitFor("dialog with ${'$'}id") {
            d = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
            d != null
        }
        return d!!
    }

    fun text(d: Dialog, id: Int) = d.findViewById<TextView>(id).text.toString()

    /** The list of a fragment's child page. */
    fun list(f: Fragment, page: Int): RecyclerView =
        f.childFragmentManager.fragments[page].requireView().findViewById(R.id.rv)

    fun rows(rv: RecyclerView, n: Int = 1): RecyclerView {
        waitFor("$n rows") { rv.adapter!!.itemCount >= n && rv.childCount >= minOf(n, 1) }
        return rv
    }

    /** Taps a view of a row, or the row itself when id is 0. */
    fun click(rv: RecyclerView, pos: Int, id: Int = 0) {
        rv.scrollToPosition(pos)
        waitFor("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        val row = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        (if (id == 0) row else row.findViewById(id)).performClick()
        idle()
    }

    fun click(d: Dialog, id: Int) {
        d.findViewById<View>(id).performClick()
        idle()
    }

    fun type(d: Dialog, id: Int, text: String) = d.findViewById<TextView>(id).setText(text)
}
