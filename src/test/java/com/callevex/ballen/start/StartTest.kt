/*
 * Drives the launcher screen under Robolectric through its first-run consent dialog and on to the
 * login entry, using StartKit's helpers. Each test starts from StartKit.fresh, so the "agreement"
 * flag in MMKV is unset unless a test stores it first. splash opens the activity the way the home
 * screen would and drains the main looper. consent finds the dialog fragment by its tag. next
 * waits for the activity the splash started, checks its class and opens it, which shows where the
 * app went.
 */
package com.callevex.ballen.start

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import com.callevex.ballen.home.dialog.DialogSplash
import com.callevex.ballen.me.ui.StartLoginActivity
import com.callevex.ballen.me.ui.WebViewActivity
import com.callevex.ballen.splash.SplashActivity
import com.callevex.ballen.start.StartKit.click
import com.callevex.ballen.start.StartKit.idle
import com.callevex.ballen.start.StartKit.next
import com.callevex.ballen.start.StartKit.open
import com.callevex.ballen.start.StartKit.waitFor
import com.sollazo.main.R
import com.veldenor.appframework.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher, the consent dialog and the way to the login entry. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Runs before every test, so stored flags and login state from an earlier test of the same run
     * cannot leak in.
     */
    @Before
    fun setUp() = StartKit.fresh()

    /**
     * ACTION_MAIN with CATEGORY_LAUNCHER matches a launch from the home screen; idle() then runs
     * the work posted during setup, so the dialog is attached before any test looks for it.
     */
    private fun splash() = open(SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).also { idle() }

    /**
     * Returns null when the dialog was never added, which secondStartSkipsConsent checks.
     */
    private fun consent(a: SplashActivity) = a.supportFragmentManager.findFragmentByTag("dialog_splash") as DialogSplash?

    @Test
    fun firstStartShowsConsentAndAcceptingLeadsToLoginEntry() {
        val a = splash()
        val dialog = consent(a)!!
        assertTrue(dialog.dialog!!.isShowing)
        click(dialog.requireView(), "同意")
        // The false default means a missing key fails this check, so accepting must really write
        // true under "agreement".
        assertEquals(true, MMKVUtil.decodeBoolean("agreement", false))
        next(a, StartLoginActivity::class.java)
        // The splash finishes itself once it has handed over to the login entry.
        assertTrue(a.isFinishing)
    }

    @Test
    fun decliningConsentClosesTheApp() {
        val a = splash()
        // The "不同意" (decline) button must finish the splash and leave the agreement flag at its
        // false default.
        click(consent(a)!!.requireView(), "不同意")
        assertTrue(a.isFinishing)
        assertEquals(false, MMKVUtil.decodeBoolean("agreement", false))
    }

    @Test
    fun secondStartSkipsConsent() {
        // A stored true flag stands for a run in which consent was already given.
        MMKVUtil.encode("agreement", true)
        val a = splash()
        assertNull(consent(a))
        // With no dialog to answer, the splash is still alive at this point and goes on to the
        // login entry on its own.
        assertFalse(a.isFinishing)
        next(a, StartLoginActivity::class.java)
    }

    @Test
    fun launcherStartIntoTheRunningAppJustFinishes() {
        // The controller is only built, not created, so the shadow can be changed before onCreate
        // runs.
        val c = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // Not being the task root makes this look like a launcher tap into a task where the app
        // already runs.
        shadowOf(c.get()).setIsTaskRoot(false)
        c.create()
        assertTrue(c.get().isFinishing)
        c.destroy()
        // Nothing was started, so the screen already on top stays as it was.
        assertNull(shadowOf(c.get()).nextStartedActivity)
    }

    @Test
    fun consentLinkShowsTheServersAgreement() {
        val a = splash()
        // The consent text is a Spanned whose links are ClickableSpans.
        val text = consent(a)!!.requireView().findViewById<android.widget.TextView>(R.id.tvContent).text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Clicks the second span that getSpans returns; it must start WebViewActivity.
        links[1].onClick(a.window.decorView)
        val web = next(a, WebViewActivity::class.java)
        val view = web.findViewById<WebView>(R.id.webView)
        // The page arrives through loadDataWithBaseURL, so the test polls until the loaded data
        // contains "用户协议".
        waitFor { shadowOf(view).lastLoadDataWithBaseURL?.data?.contains("用户协议") == true }
    }
}
