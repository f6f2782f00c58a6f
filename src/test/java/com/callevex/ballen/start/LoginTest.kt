/*
 * Robolectric tests of sign-in and the first profile. They cover SMS login of a new phone through
 * the profile wizard, a known phone landing on the main screen, refused logins, one-key login with
 * and without a SIM number, and the relogin path taken for an unknown token. setUp resets state
 * with StartKit.fresh, and dialog, pick and edit drive the profile's dialog fragments by tag.
 * Screens are followed with next(from, Class), and server data is set and read through httpServer
 * requests.
 */
package com.callevex.ballen.start

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.callevex.ballen.TestBackend
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.me.ui.AddUserInfoActivity
import com.callevex.ballen.me.ui.LoginActivity
import com.callevex.ballen.me.ui.OneKeyLoginActivity
import com.callevex.ballen.me.ui.StartLoginActivity
import com.callevex.ballen.splash.SplashActivity
import com.callevex.ballen.start.StartKit.click
import com.callevex.ballen.start.StartKit.idle
import com.callevex.ballen.start.StartKit.next
import com.callevex.ballen.start.StartKit.open
import com.callevex.ballen.start.StartKit.phone
import com.callevex.ballen.start.StartKit.smsLogin
import com.callevex.ballen.start.StartKit.waitFor
import com.hyphenate.chat.EMClient
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.sollazo.main.R
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.getRequestBody
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.util.MMKVUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login, the first profile and the main screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() = StartKit.fresh()

    /**
     * Opens the start screen and clicks its login button to reach the SMS login screen.
     */
    private fun loginScreen(): LoginActivity =
        next(open(StartLoginActivity::class.java).apply { findViewById<View>(R.id.btnLogin).performClick() },
            LoginActivity::class.java)

    private fun dialog(f: Fragment, tag: String): View {
        // Idles first so a dialog fragment that was just shown is attached. The child manager is
        // searched before the parent's. The cast binds only to the parent lookup, so a tag found
        // in neither manager fails at the cast.
        idle()
        return (f.childFragmentManager.findFragmentByTag(tag) ?: f.parentFragmentManager.findFragmentByTag(tag)
            as DialogFragment).requireView()
    }

    /**
     * Opens a choice row, clicks the item at that adapter position in the dialog's list, and
     * confirms with tvOk.
     */
    private fun pick(f: Fragment, row: Int, tag: String, item: Int = 0) {
        f.requireView().findViewById<View>(row).performClick()
        val d = dialog(f, tag)
        d.findViewById<RecyclerView>(R.id.rvShaiXuan).findViewHolderForAdapterPosition(item)!!.itemView.performClick()
        d.findViewById<View>(R.id.tvOk).performClick()
    }

    /**
     * Opens an edit row, types the text into the edit dialog and confirms with tvOk.
     */
    private fun edit(f: Fragment, row: Int, text: String) {
        f.requireView().findViewById<View>(row).performClick()
        val d = dialog(f, "dialog_edit_info")
        d.findViewById<EditText>(R.id.etContent).setText(text)
        d.findViewById<View>(R.id.tvOk).performClick()
    }

    @Test
    fun smsLoginOfNewPhoneGoesThroughProfileWizardToMain() {
        val phone = phone()
        val login = loginScreen()
        smsLogin(login, phone)
        val wizard = next(login, AddUserInfoActivity::class.java)
        // The wizard swaps step fragments into flContent, so the current step is looked up again
        // on each call.
        val step = { wizard.supportFragmentManager.findFragmentById(R.id.flContent)!! }
        step().requireView().findViewById<EditText>(R.id.etName).setText("Tom")
        // Runs pending main-looper work after typing, before Next is clicked.
        idle()
        wizard.dataBinding.tvNext.performClick()
        // Waits until the avatar step is showing.
        waitFor { step().view?.findViewById<View>(R.id.ivHeadAdd) != null }
        wizard.dataBinding.tvNext.performClick() // no avatar: skipped
        idle()
        val f = step()
        edit(f, R.id.llShengGao, "") // an empty height is refused, not a crash
        edit(f, R.id.llShengGao, "175")
        edit(f, R.id.llTiZhong, "65")
        pick(f, R.id.llXingHao, "dialog_choose_info")
        pick(f, R.id.llTiXing, "dialog_choose_info", 1)
        pick(f, R.id.llLike, "dialog_choose_info", 2)
        f.requireView().findViewById<View>(R.id.llShengRi).performClick()
        idle()
        // The birthday picker's confirm button is found by its text in the latest dialog's window.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        f.requireView().findViewById<View>(R.id.llCity).performClick()
        val city = { dialog(f, "dialog_choose_chity").findViewById<RecyclerView>(R.id.rvCity) }
        // The city list is picked twice at position 0. Each pick waits for a holder first, because
        // the first pick refills the list before the second.
        waitFor { city().findViewHolderForAdapterPosition(0) != null }
        city().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { city().findViewHolderForAdapterPosition(0) != null }
        city().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        wizard.dataBinding.tvNext.performClick()
        next(wizard, MainActivity::class.java)
        // The next start goes straight to the main screen.
        MMKVUtil.encode("agreement", true)
        // With the agreement flag stored and the user still signed in, the splash screen goes
        // straight to main.
        val splash = open(SplashActivity::class.java)
        next(splash, MainActivity::class.java)
        // The nickname typed in the first wizard step reached the server.
        assertEquals("Tom", runBlocking { httpServer.getUserInfo() }.data.info.nickname)
    }

    @Test
    fun knownPhoneLandsOnMain() {
        val phone = phone()
        // The account is created and given a profile using a token for the phone. The token is
        // then cleared so the app starts signed out.
        UserInfoManager.setToken(TestBackend.server.tokenFor(phone))
        runBlocking {
            httpServer.userInfo(mapOf("info" to mapOf("nickname" to "Ann", "birthday" to "1990-01-02")).getRequestBody())
        }
        UserInfoManager.setToken("")
        val login = loginScreen()
        smsLogin(login, phone)
        next(login, MainActivity::class.java)
        // Login also signs the chat client in as the user's hx_user_name and caches the nickname
        // in MMKV.
        assertEquals(UserInfoManager.userInfo!!.hx_user_name, EMClient.getInstance().currentUser)
        assertEquals("Ann", MMKVUtil.decodeString("nick_name"))
    }

    @Test
    fun loginNeedsTheAgreementAndTheRightCode() {
        val login = loginScreen()
        // Clicking login before agreeing is refused at once, so the toast is read without waiting.
        login.dataBinding.btnLogin.performClick()
        assertEquals("请认真阅读用户协议并同意", ShadowToast.getTextOfLatestToast())
        smsLogin(login, phone(), wrong = true)
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong code starts no screen and leaves the login screen open with the user signed out.
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing || UserInfoManager.isLogin)
    }

    @Test
    fun oneKeyLoginWithNumberSignsIn() {
        // With a SIM number set on the auth helper, one-key login signs in without SMS; a new
        // phone then goes on to the profile wizard.
        PhoneNumberAuthHelper.setSimPhoneNumber(phone())
        val start = open(StartLoginActivity::class.java)
        start.findViewById<View>(R.id.btnSimLogin).performClick()
        val oneKey = next(start, OneKeyLoginActivity::class.java)
        next(oneKey, AddUserInfoActivity::class.java)
        assertTrue(UserInfoManager.isLogin)
        assertEquals(UserInfoManager.userInfo!!.hx_user_name, EMClient.getInstance().currentUser)
    }

    @Test
    fun oneKeyLoginWithoutNumberFallsBackToSmsLogin() {
        val oneKey = open(OneKeyLoginActivity::class.java)
        // Without a number, the one-key screen starts SMS login for a result with request code
        // 1002.
        waitFor { shadowOf(oneKey).peekNextStartedActivityForResult() != null }
        assertEquals(1002, shadowOf(oneKey).peekNextStartedActivityForResult().requestCode)
        val login = next(oneKey, LoginActivity::class.java)
        val phone = phone()
        smsLogin(login, phone)
        next(login, AddUserInfoActivity::class.java)
        // The login screen ends with result code 1. The test hands that code and the result intent
        // back to the one-key screen, which then shows the phone and stays open.
        assertEquals(1, shadowOf(login).resultCode)
        shadowOf(oneKey).receiveResult(Intent(oneKey, LoginActivity::class.java), 1, shadowOf(login).resultIntent)
        assertEquals("登陆成功：$phone", oneKey.findViewById<EditText>(R.id.tv_result).text.toString())
        assertFalse(oneKey.isFinishing)
    }

    @Test
    fun reloginCodeBringsUserBackToLoginEntry() {
        // An unknown token makes the user-info request fail. httpRequest then sends the user to
        // the start screen, finishes main and signs out.
        UserInfoManager.setToken("jy.unknown")
        val main = open(MainActivity::class.java)
        main.httpRequest({ httpServer.getUserInfo() })
        next(main, StartLoginActivity::class.java)
        assertTrue(main.isFinishing)
        assertFalse(UserInfoManager.isLogin)
    }
}
