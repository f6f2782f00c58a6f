/*
 * Robolectric tests of the account screens (register, password reset, settings, logout) run
 * against the shared test server through WalletKit helpers. setUp starts the app with
 * WalletKit.appStart and initializes EaseIM before each test. Forms are filled through their data
 * bindings and submitted with performClick. Results are awaited with until on toasts, started
 * activities, UserInfoManager state and server queries such as lastCode and userId. registerForm
 * builds a complete form, and the refusal test then breaks one rule at a time.
 */
package com.callevex.ballen.me

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.me.WalletKit.call
import com.callevex.ballen.me.WalletKit.enter
import com.callevex.ballen.me.WalletKit.freshPhone
import com.callevex.ballen.me.WalletKit.launch
import com.callevex.ballen.me.WalletKit.server
import com.callevex.ballen.me.WalletKit.shown
import com.callevex.ballen.me.WalletKit.started
import com.callevex.ballen.me.WalletKit.until
import com.callevex.ballen.me.WalletKit.user
import com.callevex.ballen.me.ui.ForgetPasswordActivity
import com.callevex.ballen.me.ui.GuessActivity
import com.callevex.ballen.me.ui.LoginActivity
import com.callevex.ballen.me.ui.RegisterActivity
import com.callevex.ballen.me.ui.SettingActivity
import com.hyphenate.chat.EMOptions
import com.hyphenate.easeui.EaseIM
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityForgetPasswordBinding
import com.sollazo.main.databinding.ActivityLoginBinding
import com.sollazo.main.databinding.ActivityRegisterBinding
import com.sollazo.main.databinding.ActivitySettingBinding
import com.veldenor.appframework.bean.entity1.MemberIndexInfo
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.ApiRepository
import com.yariksoffice.lingver.Lingver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so every use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        WalletKit.appStart()
        EaseIM.init(app, EMOptions())
    }

    /**
     * Peeks at the class name of the next activity started from a without consuming it. Returns
     * null when none was started.
     */
    private fun opened(a: Activity) = shadowOf(a).peekNextStartedActivity()?.component?.className

    /**
     * Waits until the latest toast has exactly this text.
     */
    private fun toastIs(text: String) = until { ShadowToast.getTextOfLatestToast() == text }

    /** The register form filled for a new phone (a code sent to it), invited by a new user. */
    private fun registerForm(pwdConfirm: String = "abc123"): Pair<ActivityRegisterBinding, String> {
        // user() runs first so that getMemberIndex can return an invite code to put into the form.
        user()
        val invite = (call(ApiRepository().getMemberIndex()) as MemberIndexInfo).invite_code
        // Sets the token to an empty string before the register screen is launched.
        UserInfoManager.setToken("")
        val b = launch<RegisterActivity>().dataBinding as ActivityRegisterBinding
        val phone = freshPhone()
        b.edAccount.setText(phone)
        b.tvGetCode.performClick()
        // Waits for the send button to disable before reading the code that the server recorded
        // for this phone.
        until { !b.tvGetCode.isEnabled }
        b.edCode.setText(server.lastCode(phone))
        b.edPwd.setText("abc123")
        b.edPwdConfirm.setText(pwdConfirm)
        b.edCodeInvite.setText(invite)
        // The box is checked here; the refusal test clears it to get the privacy tip.
        b.checkbox.isChecked = true
        return b to phone
    }

    @Test
    fun registerNewAccountAndSignIn() {
        val (b, phone) = registerForm()
        b.tvPrivacy.performClick()
        // The privacy link opens a dialog whose message contains 隐私协议.
        until { shown(R.id.tv_dialog_message).findViewById<TextView>(R.id.tv_dialog_message).text.contains("隐私协议") }
        b.btnRegister.performClick()
        val a = b.root.context as Activity
        // A successful register starts MainActivity, and the signed-in user then carries the new
        // phone.
        until { opened(a) == MainActivity::class.java.name }
        assertTrue(UserInfoManager.isLogin)
        assertEquals(phone, UserInfoManager.getUserInfo()!!.phone)
    }

    @Test
    fun registerRefusesUnmetRulesAndBadInviteCode() {
        // The confirmation "abc124" does not match "abc123", so the first press is refused with
        // the not-equal toast.
        val (b, phone) = registerForm(pwdConfirm = "abc124")
        b.btnRegister.performClick()
        toastIs(app.getString(R.string.register_pwd_not_equal))
        b.edPwdConfirm.setText("abc123")
        // Each retry fixes the previous fault and breaks one more rule, so each toast comes from a
        // single rule.
        b.checkbox.isChecked = false
        b.btnRegister.performClick()
        toastIs(app.getString(R.string.register_read_privacy_tip))
        b.checkbox.isChecked = true
        b.edCodeInvite.setText("NOPE")
        b.btnRegister.performClick()
        toastIs("邀请码不存在")
        assertFalse(UserInfoManager.isLogin)
        // userId returns -1 for the phone, so no account was created.
        assertEquals(-1, server.userId(phone))
    }

    @Test
    fun resetPasswordFromSettings() {
        val phone = freshPhone()
        user(phone)
        val s = launch<SettingActivity>()
        (s.dataBinding as ActivitySettingBinding).tvForgetLoginPwd.performClick()
        val a = started<ForgetPasswordActivity>(s)
        val b = a.dataBinding as ActivityForgetPasswordBinding
        // The title shows that the screen opened for the login password.
        assertEquals(a.getString(R.string.forget_title_login), b.tvTitle.text)
        b.edAccount.setText(phone)
        b.tvGetCode.performClick()
        until { !b.tvGetCode.isEnabled }
        b.edPwd.setText("newpass1")
        b.edPwdConfirm.setText("newpass1")
        // A wrong code is tried first and gets the server's code-error toast.
        b.edCode.setText("000000")
        b.btnResetPwd.performClick()
        toastIs("验证码错误")
        b.edCode.setText(server.lastCode(phone))
        b.btnResetPwd.performClick()
        // Success finishes the screen, and the server then holds no code for the phone (lastCode
        // is null).
        until { a.isFinishing }
        assertEquals(a.getString(R.string.forget_pwd_reset_ok), ShadowToast.getTextOfLatestToast())
        assertNull(server.lastCode(phone))
    }

    @Test
    fun settingsChangeNicknameAndLanguage() {
        val phone = freshPhone()
        user(phone)
        val a = launch<SettingActivity>()
        val b = a.dataBinding as ActivitySettingBinding
        // Waits until tvEmail shows the phone, so the user info has loaded before the edits.
        until { b.tvEmail.text.toString() == phone }
        b.rlNickName.performClick()
        enter("Lee")
        // The nickname is checked on the server and then on a new SettingActivity, which must load
        // it again.
        until { (call(ApiRepository().getMemberIndex()) as MemberIndexInfo).nick_name == "Lee" }
        val again = launch<SettingActivity>().dataBinding as ActivitySettingBinding
        until { again.tvNickName.text.toString() == "Lee" }

        // Before the change, the language row shows the traditional-Chinese string.
        assertEquals(a.getString(R.string.setting_language_traditional), b.tvLanguage.text)
        b.rlLanguage.performClick()
        val d = shown(R.id.cslEN)
        d.findViewById<View>(R.id.cslEN).performClick()
        d.findViewById<View>(R.id.btnOk).performClick()
        assertEquals("en", Lingver.getInstance().language)
        // Resets the locale to zh after the check. By this point the language choice has finished
        // the activity and started MainActivity.
        Lingver.getInstance().setLocale(app, "zh")
        assertTrue(a.isFinishing)
        assertEquals(MainActivity::class.java.name, opened(a))
    }

    @Test
    fun logoutSignsOutToLogin() {
        user()
        val a = launch<SettingActivity>()
        (a.dataBinding as ActivitySettingBinding).btnLogout.performClick()
        until { opened(a) == LoginActivity::class.java.name }
        assertFalse(UserInfoManager.isLogin)
    }

    @Test
    fun guessScreenLoads() {
        // GuessActivity's binding is cast to ActivityLoginBinding, so the check reads the login
        // layout's button.
        val b = launch<GuessActivity>().dataBinding as ActivityLoginBinding
        assertTrue(b.btnLogin.isShown)
    }
}
