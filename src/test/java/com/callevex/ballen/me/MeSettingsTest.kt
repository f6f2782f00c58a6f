/*
 * Robolectric tests of the settings screens cover the version check, privacy, logout, account
 * deletion, teenager mode and language. settings() opens NewSettingActivity together with its
 * binding. imLogin signs into the IM, so assertSignedOut can prove the sign-out cleared the app
 * user and the IM user and went to SplashActivity. Teenager mode is kept in MMKV keys, and its
 * effect is checked on the VIP entry of the me tab, which meTab opens on the main screen.
 */
package com.callevex.ballen.me

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.callevex.ballen.me.MeKit.meTab
import com.callevex.ballen.me.MeKit.login
import com.callevex.ballen.me.MeKit.next
import com.callevex.ballen.me.MeKit.open
import com.callevex.ballen.me.MeKit.server
import com.callevex.ballen.me.MeKit.toast
import com.callevex.ballen.me.MeKit.waitUntil
import com.callevex.ballen.me.ui.HeiMingDanActivity
import com.callevex.ballen.me.ui.NewSettingActivity
import com.callevex.ballen.me.ui.SettingActivity
import com.callevex.ballen.me.ui.TeenagerActivity
import com.callevex.ballen.me.ui.TeenagerPwdActivity
import com.callevex.ballen.me.ui.UnRegisterActivity
import com.callevex.ballen.me.ui.VipActivity
import com.callevex.ballen.me.ui.YinSiSettingActivity
import com.callevex.ballen.splash.SplashActivity
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.model.EaseProfile
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityNewSettingBinding
import com.sollazo.main.databinding.ActivitySettingBinding
import com.sollazo.main.databinding.ActivityTeenagerBinding
import com.sollazo.main.databinding.ActivityTeenagerPwdBinding
import com.sollazo.main.databinding.ActivityUnRegisterBinding
import com.sollazo.main.databinding.ActivityYinSiSettingBinding
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeSettingsTest {
    private fun settings() = open(NewSettingActivity::class.java).let { it to it.dataBinding as ActivityNewSettingBinding }

    /** The local sign-out: back to the start screen, no session left in the app or the IM. */
    private fun assertSignedOut(from: android.app.Activity) {
        assertEquals(SplashActivity::class.java.name, shadowOf(from).nextStartedActivity.component!!.className)
        assertTrue(from.isFinishing)
        assertFalse(UserInfoManager.isLogin)
        assertNull(UserInfoManager.getUserInfo())
        assertNull(EMClient.getInstance().currentUser)
    }

    /**
     * Initializes EaseIM and logs in, so EMClient has a current user for a later sign-out to
     * clear.
     */
    private fun imLogin(hx: String) {
        EaseIM.init(RuntimeEnvironment.getApplication(), EMOptions())
        EaseIM.login(EaseProfile(hx), "im-token", null)
    }

    @Test
    fun versionCheckShowsTheServersRelease() {
        login("阿明")
        val app = RuntimeEnvironment.getApplication()
        // Sets the installed versionName to 0.9.0 before the check; the dialog must then show the
        // server's release as V1.0.0.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
        val (setting, b) = settings()
        b.llUpdata.performClick()
        waitUntil { setting.supportFragmentManager.findFragmentByTag("dialog_upload") != null }
        assertEquals("V1.0.0", MeKit.dialog(setting, "dialog_upload").findViewById<TextView>(R.id.tvVersion).text.toString())
        setting.recreate() // the system rebuilds the dialog with the screen
        // Idling runs the rebuild after recreate; the test only needs it not to throw.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun privacySettingsLeadToTheBlacklist() {
        login("阿明")
        val (setting, b) = settings()
        b.tvYinSiSetting.performClick()
        val privacy = next(setting, YinSiSettingActivity::class.java)
        (privacy.dataBinding as ActivityYinSiSettingBinding).tvHeiMingDan.performClick()
        // Only the start of HeiMingDanActivity is checked; the activity itself is not opened.
        assertEquals(HeiMingDanActivity::class.java.name, shadowOf(privacy).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutReturnsToTheLoginEntry() {
        imLogin(login("阿明").hx_user_name)
        val (setting, b) = settings()
        b.tvLogout.performClick()
        assertSignedOut(setting)
    }

    @Test
    fun accountDeletionNeedsConsentThenDeletesTheAccount() {
        val user = login("阿明")
        imLogin(user.hx_user_name)
        val (setting, sb) = settings()
        sb.tvAnQuan.performClick()
        val un = next(setting, UnRegisterActivity::class.java)
        val b = un.dataBinding as ActivityUnRegisterBinding
        // Without consent, the toast asks for agreement and the server still has the user (userId
        // is not -1).
        b.tvSuer.performClick()
        assertEquals("请先同意协议", toast())
        assertNotEquals(-1, server.userId(user.phone))
        b.checkbox.performClick()
        b.tvSuer.performClick()
        // Waits for both the server removal and the screen finishing before checking the sign-out.
        waitUntil { server.userId(user.phone) == -1 && un.isFinishing }
        assertSignedOut(un)
    }

    @Test
    fun teenagerModeBlocksTheVipPathUntilClosedWithThePassword() {
        login("阿明")
        val (setting, sb) = settings()
        sb.tvTeenager.performClick()
        val teen = next(setting, TeenagerActivity::class.java)
        val tb = teen.dataBinding as ActivityTeenagerBinding
        tb.tvConfirm.performClick()
        val set = next(teen, TeenagerPwdActivity::class.java)
        (set.dataBinding as ActivityTeenagerPwdBinding).splitEdit1.apply { setText("1234"); setText("1234") }
        assertEquals("设置成功", toast())
        assertTrue(set.isFinishing)
        assertEquals("青少年模式已开启", tb.tvStatus.text.toString())

        val (main, me) = meTab()
        val vip = me.requireView().findViewById<View>(R.id.llVip)
        vip.performClick()
        // In teenager mode the VIP tap starts nothing and shows the blocking toast.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("青少年模式下，该功能暂不能使用", toast())

        // Tapping confirm again on the still-open teenager screen now opens the password screen
        // for closing.
        tb.tvConfirm.performClick()
        val close = next(teen, TeenagerPwdActivity::class.java)
        val cb = close.dataBinding as ActivityTeenagerPwdBinding
        // The wrong "0000" is refused; "1234", the password set earlier, closes the mode.
        cb.splitEdit1.setText("0000")
        assertEquals("密码错误", toast())
        cb.splitEdit1.setText("1234")
        assertEquals("关闭成功", toast())
        assertEquals("青少年模式已关闭", tb.tvStatus.text.toString())
        vip.performClick()
        // With the mode off, the same VIP view starts VipActivity.
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun forgottenTeenagerPasswordEndsTheModeAndSignsOut() {
        imLogin(login("阿明").hx_user_name)
        // Seeds the stored password "1234" and the status "2", then opens the password screen with
        // type "2".
        MMKVUtil.encode("key_teenager_pwd", "1234")
        MMKVUtil.encode("key_teenager_status", "2")
        val close = open(TeenagerPwdActivity::class.java, Intent().putExtra("type", "2"))
        (close.dataBinding as ActivityTeenagerPwdBinding).tvForget.performClick()
        // Confirms the forgot dialog through baselib's tvOK. Both MMKV keys must then be gone and
        // the user signed out.
        ShadowDialog.getLatestDialog().findViewById<View>(com.veldenor.baselib.R.id.tvOK).performClick()
        assertNull(MMKVUtil.decodeString("key_teenager_status"))
        assertNull(MMKVUtil.decodeString("key_teenager_pwd"))
        assertSignedOut(close)
    }

    @Test
    fun chineseByDefaultEnglishOnceChosenInTheLanguageSetting() {
        login("阿明")
        val s = open(SettingActivity::class.java)
        val b = s.dataBinding as ActivitySettingBinding
        // Chinese is the default because MeKit.login initializes Lingver with "zh".
        assertEquals("中文", b.tvLanguage.text.toString())
        assertEquals("退出登录", b.btnLogout.text.toString())
        b.rlLanguage.performClick()
        val d = WalletKit.shown(R.id.cslEN)
        d.findViewById<View>(R.id.cslEN).performClick()
        d.findViewById<View>(R.id.btnOk).performClick()
        // Choosing English finishes the screen, and a newly opened SettingActivity shows English
        // labels.
        assertTrue(s.isFinishing)
        val en = open(SettingActivity::class.java).dataBinding as ActivitySettingBinding
        assertEquals("English", en.tvLanguage.text.toString())
        assertEquals("Log out", en.btnLogout.text.toString())
    }
}
