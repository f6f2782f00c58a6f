package com.callevex.ballen.start

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callevex.ballen.pollUntil
import com.callevex.ballen.TestBackend
import com.callevex.ballen.home.ui.MainActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.NetConfiguration
import com.veldenor.appframework.network.RetrofitManager
import com.veldenor.appframework.util.MMKVUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Helpers of the start and login tests. */
object StartKit {
    private var phones = 0L

    /** A fresh start: nothing stored (the store outlives an app of the same run), the backend up. */
    fun fresh() {
        MMKVUtil.mmkv?.clearAll()
        MMKVUtil.cryptMMKV?.clearAll()
        UserInfoManager.userInfo = null
        UserInfoManager.readUserInfoFromMMKV()
        PhoneNumberAuthHelper.setSimPhoneNumber(null)
        // The test window's animator scale is 0, at which the main screen's drifting bottles restart forever.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 1f)
        TestBackend.server
        // The app read BASE_URL in onCreate, maybe before the backend was up.
        RetrofitManager.getInstance().init(NetConfiguration.instance)
    }

    fun phone() = "137" + (System.nanoTime() / 1000 + phones++).toString().takeLast(8)

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs posted main-thread work, the clock going on, until [done] holds (at most 10 s). */
    fun waitFor(done: () -> Boolean) = pollUntil(cond = done)

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T {
        // On the main screen frames follow the test clock, so the sea's endless animations don't keep idle busy.
        if (cls == MainActivity::class.java) ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(cls, intent.setClassName("com.sollazo.main", cls.name)).setup().get()
    }

    /** The activity [from] started next (waiting for it), opened; it must be of class [cls]. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        var i: Intent? = null
        waitFor { shadowOf(from).nextStartedActivity?.also { i = it } != null }
        assertEquals(cls.name, i!!.component!!.className)
        return open(cls, i!!)
    }

    fun views(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /** Clicks the shown view whose text is [text]. */
    fun click(root: View, text: String) =
        views(root).first { it.isShown && it is TextView && it.text.toString() == text }.performClick()

    /** Requests a code for [phone] and signs in with it (or, if [wrong], with another) on the login screen. */
    fun smsLogin(a: Activity, phone: String, wrong: Boolean = false) {
        val b = (a as com.callevex.ballen.me.ui.LoginActivity).dataBinding
        b.edAccount.setText(phone)
        b.tvGetCode.performClick()
        waitFor { TestBackend.server.lastCode(phone) != null && !b.tvGetCode.isEnabled }
        val code = TestBackend.server.lastCode(phone)!!
        b.edCode.setText(if (wrong) "%06d".format((code.toInt() + 1) % 1_000_000) else code)
        b.checkbox.performClick()
        b.btnLogin.performClick()
    }
}
