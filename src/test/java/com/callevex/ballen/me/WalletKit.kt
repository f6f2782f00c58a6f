package com.callevex.ballen.me

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.callevex.ballen.pollUntil
import com.callevex.ballen.TestBackend
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sollazo.main.R
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.BaseResult
import com.veldenor.appframework.network.NetConfiguration
import com.veldenor.appframework.network.RetrofitManager
import com.yariksoffice.lingver.Lingver
import io.reactivex.Observable
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the account and wallet tests. */
object WalletKit {
    const val PWD = "123456"
    val server get() = TestBackend.server
    private var n = 0

    /** The app start as BallenApplication does it for these screens (Lingver, the Rx client, list headers). */
    fun appStart() {
        server
        Lingver.init(RuntimeEnvironment.getApplication(), "zh")
        RetrofitManager.getInstance().init(NetConfiguration.instance)
        SmartRefreshLayout.setDefaultRefreshInitializer { c, l -> l.setRefreshHeader(ClassicsHeader(c)).setRefreshFooter(ClassicsFooter(c)) }
    }

    fun freshPhone() = "15" + (System.currentTimeMillis() % 100000000L * 10 + n++ % 10).toString().padStart(9, '0')

    /** A new user (invited by [refId]) signed in in the app, with money and a pay password; returns the user id. */
    fun user(phone: String = freshPhone(), refId: Int? = null, money: Double = 0.0): Int {
        UserInfoManager.setToken(server.tokenFor(phone, refId))
        val id = server.userId(phone)
        server.setGameMoney(id, money)
        server.setPayPassword(id, PWD)
        return id
    }

    /** Polls (requests run on real threads) until [cond] holds, up to 10 s. */
    fun until(cond: () -> Boolean) = pollUntil(cond = cond)

    inline fun <reified A : Activity> launch(intent: Intent? = null): A = Robolectric.buildActivity(A::class.java, intent)
        .also { it.get().setTheme(R.style.Ballen_AppTheme) }.setup().get()

    /** The activity that [from] started last, built from its intent. */
    inline fun <reified A : Activity> started(from: Activity): A = launch(shadowOf(from).nextStartedActivity)

    /** The showing dialog that holds a view with this id. */
    fun shown(id: Int): Dialog {
        var d: Dialog? = null
        until { d = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }; d != null }
        return d!!
    }

    /** Types [text] into the input dialog (pay password, nickname) and confirms. */
    fun enter(text: String) {
        val d = shown(R.id.edName)
        d.findViewById<EditText>(R.id.edName).setText(text)
        d.findViewById<View>(R.id.btnOk).performClick()
    }

    /** The data of a request made as the app makes it (or the error). */
    fun <T> call(o: Observable<BaseResult<T>>): Any? {
        var out: Any? = null
        o.onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc()).compose(BallenRxHelper.transformResponse())
            .subscribe({ out = it }, { out = it })
        return out
    }
}
