/*
 * Shared helpers for the framework tests, plus tests of the framework's jobs: start-up setup,
 * activity tracking, the coroutine and Rx request paths, stored login, upload, the titled base
 * screen, the permission tip, image loading and the alert dialog. waitFor polls by draining the
 * main looper until a condition holds or ten seconds pass. signIn and startConfig put the app in a
 * known state against TestBackend. rx runs a request through the same chain the view models use
 * and hands back whichever outcome arrives. FrameworkTest runs startConfig before each test and
 * records every event-bus code posted while the test runs, so a test can check, for example, that
 * 1003 was sent.
 */
package com.veldenor.appframework

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.callevex.ballen.TestBackend
import com.callevex.ballen.mall.ui.MallRecordActivity
import com.callevex.ballen.utils.upload
import com.sollazo.main.databinding.ActivityMallRecordBinding
import com.veldenor.appframework.data.UserBean
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.manager.AppActivitysManager
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.BaseResult
import com.veldenor.appframework.network.NetConfiguration
import com.veldenor.appframework.network.RetrofitManager
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.CrashHandler
import com.veldenor.appframework.util.DeviceIdUtil
import com.veldenor.appframework.util.FileUtil
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.appframework.util.requestTipPermission
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.eventbus.EventBusUtil
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.component.viewmodel.DialogLiveData
import com.veldenor.baselib.utils.ToolsKit
import com.veldenor.baselib.widget.AlertDialog
import com.yariksoffice.lingver.Lingver
import io.reactivex.Observable
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Runs the posted main-thread work until [done] holds (at most 10 s). */
fun waitFor(done: () -> Boolean) {
    // Wall-clock deadline, ten seconds from the first call.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        // check throws IllegalStateException with "timed out" once the deadline has passed and the
        // condition still fails.
        check(System.currentTimeMillis() < end) { "timed out" }
        // Runs everything already posted to the main thread, where request callbacks are
        // delivered.
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives background threads time to finish before the next round.
        Thread.sleep(10)
    }
}

/**
 * Counter added to the clock so that two calls in the same microsecond still yield different
 * numbers.
 */
private var phones = 0L

/** A fresh phone number signed in at the backend; its token is the app's token. */
fun signIn(): String {
    // "139" plus the last 8 digits of microseconds plus counter gives 11 digits; at 123456789012
    // µs and counter 0 the number is 13956789012.
    val phone = "139" + (System.nanoTime() / 1000 + phones++).toString().takeLast(8)
    // The backend issues a token for the number, and the app then sends it with every request.
    UserInfoManager.setToken(TestBackend.server.tokenFor(phone))
    return phone
}

/** The app start as BallenApplication.initConfig does it (Lingver, the Rx client). */
fun startConfig() {
    // Touching TestBackend.server brings the backend up before the Rx client is set up against it.
    TestBackend.server
    // The language is set to "zh", the same language as the server messages the tests compare
    // against.
    Lingver.init(RuntimeEnvironment.getApplication(), "zh")
    RetrofitManager.getInstance().init(NetConfiguration.instance)
}

/** The request chain every view model builds on ApiRepository: gives the data, the error or "complete". */
fun <T> rx(request: Observable<BaseResult<T>>): Any? {
    // Holds the data, the Throwable or "complete", whichever the chain delivers first; null means
    // nothing has arrived yet.
    var out: Any? = null
    // HttpErrorHandleFunc turns stream errors into the framework's own error, and
    // transformResponse unwraps the BaseResult into its data or an error.
    request.onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc()).compose(BallenRxHelper.transformResponse())
        .compose(RxSchedulerHelper.io_main()).subscribe({ out = it }, { out = it }, { if (out == null) out = "complete" })
    waitFor { out != null }
    return out
}

/** A plain AppCompat screen with the permission request of ContextKt started on it for the camera. */
fun askCamera(result: (Boolean) -> Unit): AppCompatActivity {
    // The theme is set before setup because AppCompatActivity needs an AppCompat theme when it is
    // created.
    val c = Robolectric.buildActivity(AppCompatActivity::class.java)
    c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    val a = c.setup().get()
    // The tip dialog with "tip" is shown first; the system request follows from it.
    a.requestTipPermission("tip", "refused", arrayOf(Manifest.permission.CAMERA), result)
    return a
}

/** The system's answer to the last permission request. */
fun answer(a: Activity, grant: Boolean) {
    // The shadow keeps the request code and permissions of the last system request made from this
    // activity.
    val req = shadowOf(a).lastRequestedPermission
    // Granting at the application level makes later permission checks agree with the answer given
    // here.
    if (grant) shadowOf(a.application).grantPermissions(*req.requestedPermissions)
    a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
        intArrayOf(if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
    shadowOf(Looper.getMainLooper()).idle()
}

/** A framework test after the app start of [startConfig], recording the event-bus codes posted meanwhile. */
abstract class FrameworkTest {
    /**
     * Codes of every Event received while registered, in order of arrival.
     */
    protected val events = mutableListOf<Int>()

    /**
     * EventBus calls this for each Event posted while the test object is registered.
     */
    @Subscribe
    fun onEvent(e: Event<Any>) {
        events += e.code
    }

    @Before
    fun setUp() {
        // The app start runs first, so requests and handlers are set up before events can be
        // posted.
        startConfig()
        EventBusUtil.register(this)
    }

    /**
     * Unregistering stops this test object from receiving events meant for later tests.
     */
    @After
    fun tearDown() = EventBusUtil.unregister(this)
}

@RunWith(RobolectricTestRunner::class)
class FrameworkJobsTest : FrameworkTest() {

    /**
     * A running ComponentActivity to act as the owner that httpRequest and upload are called on.
     */
    private fun owner() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun appStartInitsFrameworkAndTracksActivities() {
        assertSame(RuntimeEnvironment.getApplication(), ToolsKit.getClient())
        MMKVUtil.encode("k", "v")
        assertEquals("v", MMKVUtil.decodeString("k"))
        assertTrue(File(FileUtil.LOG_DIR).isDirectory)
        // The crash handler must be installed as the default uncaught-exception handler at start.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler())
        val id = DeviceIdUtil.deviceId
        // A second init must keep the id read before it.
        DeviceIdUtil.init(RuntimeEnvironment.getApplication())
        assertEquals(36, id.length)
        assertEquals(id, DeviceIdUtil.deviceId)
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The framework's activity list must report the newest created activity as current.
        assertSame(a, AppActivitysManager.getInstance().currentActivity())
        AppActivitysManager.getInstance().finishAllActivity()
        assertTrue(a.isFinishing)
    }

    @Test
    fun coroutineRequestDeliversData() {
        signIn()
        var token: String? = null
        // The request runs as a suspend block; the success lambda receives the response data.
        owner().httpRequest({ httpServer.getuploadToken() }) { token = it.qnToken }
        waitFor { token != null }
        assertTrue(token!!.startsWith("qn."))
    }

    @Test
    fun coroutineRequestShowsServerMsg() {
        signIn()
        var msg: String? = null
        // Asks for a user name the backend does not know; failure receives the server message, and
        // the same text is shown as a toast.
        owner().httpRequest({ httpServer.userByhxUserName("nobody") }, failure = { msg = it })
        waitFor { msg != null }
        assertEquals("用户不存在", msg)
        assertEquals(msg, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun coroutineReloginCodePostsEvent1003() {
        // The backend does not know this token, so it answers with the re-login code and the
        // framework posts event 1003.
        UserInfoManager.setToken("jy.unknown")
        var msg: String? = null
        owner().httpRequest({ httpServer.getuploadToken() }, failure = { msg = it })
        waitFor { msg != null }
        assertTrue(1003 in events)
    }

    @Test
    fun rxRequestDeliversData() {
        val phone = signIn()
        assertEquals(phone, (rx(ApiRepository().getUserInfo()) as UserBean).phone)
    }

    @Test
    fun rxRequestFailsWithServerMsg() {
        // "12" is not a valid phone number; the Throwable that rx hands back carries the server's
        // message.
        assertEquals("请输入正确的手机号", (rx(ApiRepository().sendCode(mapOf("phone" to "12"))) as Throwable).message)
    }

    @Test
    fun loginStateSurvivesRestart() {
        val phone = signIn()
        val token = UserInfoManager.userToken
        UserInfoManager.setUserInfo(rx(ApiRepository().getUserInfo()) as UserBean)
        MMKVUtil.encode("KEY_HX_TOKEN", "hx.1")
        // restart: the process forgets what UserInfoManager held in memory
        UserInfoManager::class.java.getDeclaredField("token").apply { isAccessible = true }.set(UserInfoManager, null)
        UserInfoManager.userInfo = null
        // Reloads token and user from MMKV, the only source left.
        UserInfoManager.readUserInfoFromMMKV()
        assertTrue(UserInfoManager.isLogin)
        assertEquals(token, UserInfoManager.userToken)
        assertEquals(phone, UserInfoManager.getUserInfo()!!.phone)
        // The IM token is stored under its own key and is untouched by the reload.
        assertEquals("hx.1", MMKVUtil.decodeString("KEY_HX_TOKEN"))
    }

    @Test
    fun qiniuUploadStoresFileAtBackend() {
        signIn()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "a.png")
        // A 3 by 2 PNG, so the callback's width and height can be checked.
        ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", file)
        var got: List<String>? = null
        owner().upload(file) { key, w, h -> got = listOf(key, w, h) }
        waitFor { got != null }
        // The callback gives key, width and height as strings; the key is dropped here and checked
        // below.
        assertEquals(listOf("3", "2"), got!!.drop(1))
        // Downloading file/ plus the key from the backend must give back the exact bytes uploaded.
        assertArrayEquals(file.readBytes(), URL(TestBackend.server.url() + "file/" + got!![0]).readBytes())
    }

    @Test
    fun stdTitleActivityShowsTitleContentDialogAndToast() {
        val c = Robolectric.buildActivity(MallRecordActivity::class.java)
        // The theme goes on the activity before setup, as for askCamera.
        val a = c.get().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
        c.setup()
        val title = a.findViewById<TextView>(R.id.common_tv_title)
        assertEquals(a.getString(com.sollazo.main.R.string.mall_record_title), title.text.toString())
        assertTrue((a.dataBinding as ActivityMallRecordBinding).viewPager.isAttachedToWindow)
        // the view model's loading dialog and toast reach the screen
        fun field(name: String) = BaseViewModel::class.java.getDeclaredField(name).apply { isAccessible = true }.get(a.viewModel)
        (field("showDialog") as DialogLiveData<*>).setValue(true, "wait")
        assertEquals("wait", ShadowDialog.getLatestDialog().findViewById<TextView>(com.veldenor.baselib.R.id.text).text)
        (field("showDialog") as DialogLiveData<*>).setValue(false)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        @Suppress("UNCHECKED_CAST") (field("toastLiveData") as MutableLiveData<String>).value = "done"
        assertEquals("done", ShadowToast.getTextOfLatestToast())
        // The common back button finishes the screen.
        a.findViewById<View>(R.id.common_tv_back).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun permissionRequestShowsTipThenAsks() {
        var granted: Boolean? = null
        val a = askCamera { granted = it }
        // The tip dialog is shown before the system request.
        assertEquals("tip", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tip).text)
        // Granting makes the callback run with true.
        answer(a, true)
        assertEquals(true, granted)
    }

    @Test
    fun imageUtilShowsPicture() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "b.png")
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file)
        // Layout params give the view a size of 8 by 8 before the picture is loaded.
        val view = ImageView(owner()).apply { layoutParams = android.view.ViewGroup.LayoutParams(8, 8) }
        ImageUtil.getInstance().loadImage(file.path, view)
        // Loading runs off the main thread, so the test polls until the view holds a
        // BitmapDrawable.
        waitFor { view.drawable is BitmapDrawable }
    }

    @Test
    fun alertDialogRunsOkAction() {
        var ok = false
        val d = AlertDialog.Builder(owner()).setContent("c").setTextCancel("no").setTextOk("yes")
            .setOnClickOkListener { ok = true }.create()
        d.show()
        assertEquals("c", d.findViewById<TextView>(com.veldenor.baselib.R.id.tvContent).text)
        d.findViewById<View>(com.veldenor.baselib.R.id.tvOK).performClick()
        // The OK button runs its action and closes the dialog.
        assertTrue(ok && !d.isShowing)
    }
}
