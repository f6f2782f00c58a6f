/*
 * Checks the framework's rules for failed requests, logout and refused permissions, using
 * FrameworkTest's event recording and the helpers beside FrameworkJobsTest. The coroutine path
 * must drop an exception without callbacks or toast, while its loading popup stays up only as long
 * as the request runs. The Rx path turns a re-login code into a silent completion and transport
 * errors into local codes. One test points the client at an unreachable address and restores the
 * backend address in a finally block, so later tests in the same run still reach it.
 */
package com.veldenor.appframework

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import com.callevex.ballen.TestBackend
import com.veldenor.appframework.config.AppFrameWorkConstant
import com.veldenor.appframework.data.UserBean
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.ExceptionHandle
import com.veldenor.appframework.network.NetConfiguration
import com.veldenor.appframework.network.RetrofitManager
import com.veldenor.appframework.util.MMKVUtil
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FrameworkRulesTest : FrameworkTest() {

    // coroutine path: an exception is dropped silently; the loading popup lasts as long as the request
    @Test
    fun coroutineExceptionRunsNoCallbackAndLoadingPopupCloses() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var called = false
        // The block sleeps 300 ms so that the popup can be seen before it throws; true asks for
        // the loading popup, and both the failure and success lambdas set called.
        val job = owner.httpRequest<Any>({ Thread.sleep(300); throw IOException("down") }, true, { called = true }) { called = true }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Waits until the job has ended and the popup is hidden again.
        waitFor { job.isCompleted && ShadowDialog.getLatestDialog()?.isShowing == false }
        assertFalse(called)
        // No toast may have been shown for the dropped exception.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    // Rx path: a re-login code ends the stream with neither data nor error, after event 1003
    @Test
    fun rxReloginCodeCompletesSilentlyWithEvent1003() {
        // With an empty token the backend answers with the re-login code.
        UserInfoManager.setToken("")
        // rx's "complete" marks a stream that ended without data or an error.
        assertEquals("complete", rx(ApiRepository().getUserInfo()))
        assertTrue(1003 in events)
    }

    // Rx path: transport errors reach the subscriber as local codes, "no network" with its message
    @Test
    fun rxTransportErrorsMapToLocalCodes() {
        signIn()
        // Port 1 on loopback refuses the connection, which gives a transport error.
        AppFrameWorkConstant.BASE_URL = "http://127.0.0.1:1/"
        try {
            // The client must be set up again to take the new base address.
            RetrofitManager.getInstance().init(NetConfiguration.instance)
            assertEquals("1002", (rx(ApiRepository().getUserInfo()) as ExceptionHandle.ResponseThrowable).code)
            val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, the same local code 1002 comes back, now with the no-network
            // message.
            shadowOf(cm).setActiveNetworkInfo(null)
            val e = rx(ApiRepository().getUserInfo()) as ExceptionHandle.ResponseThrowable
            assertEquals("1002", e.code)
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_network_not_available), e.message)
        } finally {
            // Restores the backend address and client even when an assertion above fails.
            AppFrameWorkConstant.BASE_URL = TestBackend.server.url()
            RetrofitManager.getInstance().init(NetConfiguration.instance)
        }
    }

    // logout forgets token and user for good (also after a restart) and posts 1002; the IM token stays
    @Test
    fun logoutClearsLoginButKeepsImToken() {
        signIn()
        UserInfoManager.setUserInfo(rx(ApiRepository().getUserInfo()) as UserBean)
        MMKVUtil.encode("KEY_HX_TOKEN", "hx.2")
        UserInfoManager.logout()
        // Reloading from MMKV after logout must still find no login, so the token and user were
        // removed from the store too.
        UserInfoManager.readUserInfoFromMMKV()
        assertFalse(UserInfoManager.isLogin)
        assertNull(UserInfoManager.getUserInfo())
        assertEquals("hx.2", MMKVUtil.decodeString("KEY_HX_TOKEN"))
        // Logout posts event 1002.
        assertTrue(1002 in events)
    }

    // a refused permission offers the settings page instead of an answer
    @Test
    fun refusedPermissionLeadsToSettings() {
        var granted: Boolean? = null
        val a = askCamera { granted = it }
        answer(a, false)
        val buttons = ArrayList<View>()
        // Finds the "确定" button in the dialog shown after the refusal; single() also requires
        // there to be exactly one.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT)
        buttons.single().performClick()
        // Pressing it opens the app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).nextStartedActivity.action)
        // The result callback is never run on this path.
        assertNull(granted)
    }
}
