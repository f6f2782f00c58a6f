/*
 * Tests the home tab's jobs: banner and notices, service contacts, the step-counting task with its
 * gas payment and refusals, and the update prompt. Tests sign in a player with player(), and where
 * needed fake step hardware with stepPhone(). They then build the main screen with home(), which
 * binds the step service by hand. Each activity built through open() is kept in opened, and
 * tearDown destroys those in order and withdraws any published version. Step readings are pushed
 * to the registered listeners with steps(), and until() moves the clock while polling.
 */
package com.callevex.ballen.home

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.callevex.ballen.pollUntil
import com.callevex.ballen.showTab
import com.callevex.ballen.TestBackend
import com.callevex.ballen.home.task.StepService
import com.callevex.ballen.home.ui.DiaLogActivity
import com.callevex.ballen.home.ui.HomeFragment
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.home.ui.NoticeDetailActivity
import com.callevex.ballen.home.ui.NoticeListActivity
import com.callevex.ballen.home.ui.PlayCountActivity
import com.callevex.ballen.home.ui.PlayCountRecordActivity
import com.callevex.ballen.home.ui.ServiceActivity
import com.callevex.ballen.utils.PhoneTools
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sollazo.main.R
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.signIn
import com.veldenor.appframework.startConfig
import com.veldenor.appframework.widget.banner.Banner
import com.veldenor.baselib.widget.MultiStateView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * opened holds each controller built through open(), in build order, so that tearDown and
     * tests can destroy them.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * A getter, so every use fetches the SensorManager again.
     */
    private val sensors get() = app.getSystemService(SensorManager::class.java)

    /** The app start as BallenApplication does it for these screens (the Rx client, the refresh header and footer). */
    @Before
    fun setUp() {
        // Both run before any activity is built, so refresh layouts inflated later get the header
        // and footer.
        startConfig()
        SmartRefreshLayout.setDefaultRefreshInitializer { c, l -> l.setRefreshHeader(ClassicsHeader(c)).setRefreshFooter(ClassicsFooter(c)) }
    }

    /** Closing the main screen unbinds the step service and releases the task (StepServiceUtil.attach). */
    @After
    fun tearDown() {
        // Destroying the screens unbinds the step service. The version reset stops a published
        // update from reaching the next test.
        opened.forEach { it.pause().stop().destroy() }
        TestBackend.server.publishVersion(0, null)
    }

    /** Runs main-thread work, the clock moving on, until [done] holds (at most 10 s). */
    private fun until(done: () -> Boolean) = pollUntil(cond = done)

    /**
     * Waits until the latest toast equals the text exactly.
     */
    private fun toast(text: String) = until { ShadowToast.getTextOfLatestToast() == text }

    private fun <A : android.app.Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()

    /** The next activity started; with [cls], waits for one of that class. */
    private fun started(cls: Class<*>?): Intent {
        // Only the head of the started queue is peeked without being taken. A pending start of
        // another class therefore blocks the wait until it is consumed; a null cls accepts any
        // start.
        until { shadowOf(app).peekNextStartedActivity()?.let { cls == null || it.component?.className == cls.name } == true }
        return shadowOf(app).nextStartedActivity
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.row(i: Int): View {
        // A measure with spec 0 (unspecified) and a fixed 1080 by 1920 layout create the view
        // holders without waiting for a real layout pass.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** A signed-in player; level-1 ball, game money and paid gas as asked. */
    private fun player(ball: Boolean = true, money: Double = 0.0, gas: Boolean = false): Int {
        // The result of signIn is turned into the backend user id that the backend setters take.
        val uid = TestBackend.server.userId(signIn())
        if (ball) TestBackend.server.giveBall(uid, 1, 0.0)
        // With gas, the money argument is ignored: ten is set, then gasSubmit pays the gas at once
        // through blockingFirst.
        TestBackend.server.setGameMoney(uid, if (gas) 10.0 else money)
        if (gas) ApiRepository().gasSubmit().blockingFirst()
        return uid
    }

    /** A phone that counts steps, the app on its battery whitelist, motion permission granted. */
    private fun stepPhone(sensor: Boolean = true) {
        // Each of these lines satisfies one of the checks the start button makes, as
        // startChecksStopBeforeTheTaskIsAsked walks through.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true)
        // With sensor false the feature flag stays set but no sensor exists, which is the path for
        // the not-available toast.
        if (sensor) shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
    }

    /** The home tab of the main screen (which binds the step service to it), loaded. */
    private fun home(): View {
        val intent = Intent(app, StepService::class.java)
        // The service is created and bound here. The shadow hands this binder to any bindService
        // call for the same intent, which is how MainActivity reaches it.
        val binder = Robolectric.buildService(StepService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, StepService::class.java), binder)
        // Frames follow the test clock, so the endless animations of the sea (tab one) don't keep idle busy.
        ShadowChoreographer.setPaused(true)
        // Built through open, so tearDown destroys the main screen.
        val main = open(MainActivity::class.java)
        val home = showTab(main, R.id.tabHome, HomeFragment::class.java)
        // The tab counts as loaded once the state view reads 0.
        until { home.requireView().findViewById<MultiStateView>(R.id.msv_layout).viewState == 0 }
        return home.requireView()
    }

    /**
     * Sends one step counter event whose single value is the cumulative total.
     */
    private fun steps(total: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER), floatArrayOf(total)).build())

    /**
     * Of the dialogs that are showing, the last one with a price field is taken as the gas payment
     * dialog.
     */
    private fun payDialog() = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tvPrice) != null }

    @Test
    fun homeTabShowsBannerNoticesAndBallCard() {
        player()
        val v = home()
        val banner = v.findViewById<Banner>(R.id.banner)
        // One banner item and the notice title come from the test backend's data.
        assertEquals(1, banner.itemCount)
        assertEquals("合成说明", v.text(R.id.tvNotice))
        assertEquals("1", v.text(R.id.tvPropertyLevel))
        assertEquals(app.getString(R.string.home_property_date_forever), v.text(R.id.tvPropertyDate))
        (banner.viewPager2.getChildAt(0) as RecyclerView).row(0).performClick()
        // Tapping the banner starts a chooser that wraps an intent for the article URL, and
        // nothing else is started.
        val chooser = started(null)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(TestBackend.server.url() + "article/1",
            chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.dataString)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun noticeListPagesAndOpensNotice() {
        player()
        home().findViewById<View>(R.id.tvNotice).performClick()
        val list = open(NoticeListActivity::class.java, started(NoticeListActivity::class.java))
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        // The first page holds three notices. A load-more then ends with the load_end toast and
        // the count stays at three.
        until { rv.adapter?.itemCount == 3 }
        list.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore(0)
        toast(app.getString(R.string.load_end))
        assertEquals(3, rv.adapter?.itemCount)
        rv.row(2).performClick()
        val detail = open(NoticeDetailActivity::class.java, started(NoticeDetailActivity::class.java))
        // The title is read from the decor view, and the web view must have loaded the article
        // URL.
        assertEquals("新手指南", detail.window.decorView.text(R.id.tvName))
        assertEquals(TestBackend.server.url() + "article/1",
            shadowOf(detail.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun serviceContactsAreCopied() {
        player()
        home().findViewById<View>(R.id.imgMessage).performClick()
        val service = open(ServiceActivity::class.java, started(ServiceActivity::class.java))
        val twitter = service.findViewById<TextView>(R.id.tvTwitter)
        // The contacts arrive asynchronously, so the test waits for text before tapping.
        until { twitter.text.isNotEmpty() }
        twitter.performClick()
        assertEquals("@ballen_support", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.me_copy), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startedTaskCountsSensorStepsSubmitsThemAndRecordShowsIt() {
        player(gas = true)
        stepPhone()
        home().findViewById<View>(R.id.btnStart).performClick()
        val play = open(PlayCountActivity::class.java, started(PlayCountActivity::class.java))
        steps(1000f) // the first reading after registering counts as one step
        steps(4001f)
        val v = play.window.decorView
        // With 1000 then 4001: 1 + (4001 − 1000) = 3002 counted steps.
        assertEquals("3002", v.text(R.id.tvPlayCount))
        assertEquals("0", v.text(R.id.tvPlayCountLeft))
        v.findViewById<View>(R.id.tvSubmit).performClick()
        until { play.isFinishing }
        // Submitting unregisters every sensor listener before the record screen is checked.
        assertTrue(shadowOf(sensors).listeners.isEmpty())
        val records = open(PlayCountRecordActivity::class.java).findViewById<RecyclerView>(R.id.rv)
        until { records.adapter?.itemCount == 1 }
        // The record list must show the submitted count.
        assertEquals("3002", records.row(0).text(R.id.tvCountValue))
        assertEquals("1.00", records.row(0).text(R.id.tvSportValue)) // the level-1 ball's daily yield
    }

    @Test
    fun closingTheMainScreenWhileCountingStopsTheSensor() {
        player(gas = true)
        stepPhone()
        home().findViewById<View>(R.id.btnStart).performClick()
        started(PlayCountActivity::class.java)
        assertTrue(shadowOf(sensors).listeners.isNotEmpty())
        // Index 0 is the main screen. PlayCountActivity was only queued, never built, so
        // destroying the main screen alone must release the sensor.
        opened.removeAt(0).pause().stop().destroy()
        assertTrue(shadowOf(sensors).listeners.isEmpty())
    }

    @Test
    fun taskRefusedForGasShowsGasDialogAndPayingLetsTaskStart() {
        // The player has money but no gas paid, so start is refused and the pay dialog shows.
        player(money = 10.0)
        stepPhone()
        val v = home()
        v.findViewById<View>(R.id.btnStart).performClick()
        until { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvPrice) != null } }
        val pay = payDialog()
        assertEquals("10.00", pay.findViewById<TextView>(R.id.tvPrice).text)
        assertEquals(app.getString(R.string.home_dialog_pay_sub_title, "30"), pay.findViewById<TextView>(R.id.tvSubTitle).text)
        pay.findViewById<View>(R.id.btnOk).performClick()
        toast(app.getString(R.string.play_count_pay_gas_success))
        // Moves the clock one second before start is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.findViewById<View>(R.id.btnStart).performClick()
        started(PlayCountActivity::class.java)
    }

    @Test
    fun newerVersionOpensUpdatePromptThatDownloadsAndInstalls() {
        player()
        // One above the installed version code, so the prompt must open.
        val code = PhoneTools.getVersionCode(app) + 1
        TestBackend.server.publishVersion(code, "<p>Faster steps</p>")
        home()
        val prompt = open(DiaLogActivity::class.java, started(DiaLogActivity::class.java))
        val v = prompt.window.decorView
        assertTrue(v.text(R.id.tv_version).endsWith(" $code"))
        assertEquals("Faster steps", v.text(R.id.update_content).trim())
        TestBackend.server.publishVersion(0, null) // the file is gone: the download fails
        v.findViewById<View>(R.id.btn_update).performClick()
        toast("安装包下载失败，请重试")
        TestBackend.server.publishVersion(code, "<p>Faster steps</p>")
        // After the version is published again, the retry must start an intent with the APK MIME
        // type.
        v.findViewById<View>(R.id.btn_update).performClick()
        assertEquals("application/vnd.android.package-archive", started(null).type)
    }

    @Test
    fun startChecksStopBeforeTheTaskIsAsked() {
        player(gas = true)
        val v = home()
        val start = v.findViewById<View>(R.id.btnStart)
        start.performClick() // not on the battery whitelist: asks, and "cancel" stops
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        toast(app.getString(R.string.step_ignore_battery_optimizations_tip))
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // Moves the clock one second before the next tap reaches the sensor check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        start.performClick() // no step counter
        toast(app.getString(R.string.step_sensor_not_support))
        // The screens are destroyed and the list cleared, so home() builds a fresh main screen
        // after the phone gains the feature.
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        stepPhone(sensor = false)
        home().findViewById<View>(R.id.btnStart).performClick() // the feature but no sensor
        toast(app.getString(R.string.step_sensor_not_available))
        // None of the refused starts may have started an activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun serverRefusalsShowTheirMessage() {
        // No ball and zero money: first the payment fails for lack of funds, then money is added
        // and payment succeeds, then start is refused for the missing ball.
        val uid = player(ball = false)
        stepPhone()
        val start = home().findViewById<View>(R.id.btnStart)
        // Taps start, waits for the pay dialog, confirms it, then moves the clock a second.
        fun pay() {
            start.performClick()
            until { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvPrice) != null } }
            payDialog().findViewById<View>(R.id.btnOk).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        pay()
        toast("余额不足")
        TestBackend.server.setGameMoney(uid, 10.0)
        pay()
        toast(app.getString(R.string.play_count_pay_gas_success))
        start.performClick() // gas paid, but no ball to play with
        toast("请先购买篮球")
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
