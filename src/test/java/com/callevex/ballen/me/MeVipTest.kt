/*
 * Robolectric tests of the membership purchase screen. Each test opens one VipActivity, waits for
 * it to load, then drives a purchase or the agreement links. Membership is checked both in the
 * screen's expiry text and through the user-info request. The server's markOrderPaid changes it; a
 * success result from PayTask alone does not.
 */
package com.callevex.ballen.me

import android.text.Spanned
import android.text.style.ClickableSpan
import com.alipay.sdk.app.PayTask
import com.callevex.ballen.me.MeKit.api
import com.callevex.ballen.me.MeKit.click
import com.callevex.ballen.me.MeKit.login
import com.callevex.ballen.me.MeKit.server
import com.callevex.ballen.me.MeKit.toast
import com.callevex.ballen.me.MeKit.waitUntil
import com.callevex.ballen.me.ui.VipActivity
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityVipBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeVipTest {
    /**
     * Built per test instance, and JUnit makes a new instance for each test, so each test gets its
     * own activity; b is set only by openVip, which must run first.
     */
    private val vip = Robolectric.buildActivity(VipActivity::class.java)
    private lateinit var b: ActivityVipBinding

    private fun openVip() {
        vip.get().setTheme(R.style.Ballen_AppTheme)
        b = vip.setup().get().dataBinding as ActivityVipBinding
        // The plan list, the pay-type list and the expiry text all arrive after requests return,
        // so the test waits for three plans, two pay types and non-empty text.
        waitUntil { b.rvVip.adapter!!.itemCount == 3 && b.payType.adapter!!.itemCount == 2 && b.tvTime.text.isNotEmpty() }
        assertEquals("免费用户", b.tvTime.text.toString())
    }

    @Test
    fun purchaseStaysUnpaidWithTheStandIns() {
        val user = login("阿明")
        openVip()
        b.tvOpenVip.performClick()
        waitUntil { toast() == "支付不可用" }
        val alipay = server.lastOrder(user.id)
        b.payType.click(1)
        b.tvOpenVip.performClick()
        // Paying again with the second pay type must create a new server order, seen as a changed
        // last order for the user.
        waitUntil { server.lastOrder(user.id) != alipay }
        assertFalse(api { getUserInfo() }.vip_info.is_vip)
        assertEquals("免费用户", b.tvTime.text.toString())
    }

    @Test
    fun onlyAPaidOrderMakesVip() {
        val user = login("阿明")
        openVip()
        PayTask.setNextResult(mapOf("resultStatus" to "9000"))
        b.tvOpenVip.performClick()
        waitUntil { toast() == "支付成功" }
        assertEquals("免费用户", b.tvTime.text.toString())
        assertTrue(server.markOrderPaid(server.lastOrder(user.id)))
        // The test relies on pause and resume to reload the user info; the new expiry text appears
        // only after that.
        vip.pause().resume()
        waitUntil { b.tvTime.text.startsWith("会员到期时间:") }
        assertTrue(api { getUserInfo() }.vip_info.is_vip)
    }

    @Test
    fun agreementLinksOpenTheServiceAndPrivacyTexts() {
        login("阿明")
        openVip()
        val links = (b.tvXieYi.text as Spanned).getSpans(0, b.tvXieYi.text.length, ClickableSpan::class.java)
        // Each span's click starts a web screen, and its webContent extra is read in span order,
        // so the expected list follows the order of the links in the text.
        val pages = links.map { it.onClick(b.tvXieYi); shadowOf(vip.get()).nextStartedActivity.getStringExtra("webContent") }
        assertEquals(listOf("3", "2"), pages)
    }
}
