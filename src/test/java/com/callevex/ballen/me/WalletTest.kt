/*
 * Robolectric tests of the balance screens: recharge address and QR code, transfer to another
 * phone, withdrawal to an address, claiming team rewards, the team center and the invite poster.
 * setUp runs appStart before each test. WalletKit.user creates users and leaves the last one
 * created signed in with a pay password. Screens are built with launch or started, and the tests
 * poll with until because requests run on other threads. Money moves are checked three ways: the
 * balance text, the money log reached through the header's right icon, and server data read back
 * through call.
 */
package com.callevex.ballen.me

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.ballen.me.WalletKit.PWD
import com.callevex.ballen.me.WalletKit.call
import com.callevex.ballen.me.WalletKit.enter
import com.callevex.ballen.me.WalletKit.freshPhone
import com.callevex.ballen.me.WalletKit.launch
import com.callevex.ballen.me.WalletKit.shown
import com.callevex.ballen.me.WalletKit.started
import com.callevex.ballen.me.WalletKit.until
import com.callevex.ballen.me.WalletKit.user
import com.callevex.ballen.me.adapter.MoneyLogAdapter
import com.callevex.ballen.me.adapter.TeamInviteRecordAdapter
import com.callevex.ballen.me.ui.ClaimedActivity
import com.callevex.ballen.me.ui.InvitePosterActivity
import com.callevex.ballen.me.ui.MoneyLogActivity
import com.callevex.ballen.me.ui.ReceiveValueActivity
import com.callevex.ballen.me.ui.RechargeActivity
import com.callevex.ballen.me.ui.TeamCenterActivity
import com.callevex.ballen.me.ui.TransferActivity
import com.callevex.ballen.me.ui.WithDrawActivity
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityClaimedBinding
import com.sollazo.main.databinding.ActivityInvitePosterBinding
import com.sollazo.main.databinding.ActivityReceiveValueBinding
import com.sollazo.main.databinding.ActivityRechargeBinding
import com.sollazo.main.databinding.ActivityTeamCenterBinding
import com.sollazo.main.databinding.ActivityTransferBinding
import com.sollazo.main.databinding.ActivityWithDrawBinding
import com.sollazo.main.databinding.ActivityWithDrawRecordBinding
import com.veldenor.appframework.bean.entity1.MemberIndexInfo
import com.veldenor.appframework.bean.entity2.RateInfo
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.ApiRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = WalletKit.appStart()

    /**
     * Waits for the log screen's first rows, then flattens each entry to its remark, a space, and
     * its status joined to its number. For example, a 30 transfer out becomes "… -30.00".
     */
    private fun logRemarks(a: MoneyLogActivity): List<String> {
        val rv = (a.dataBinding as ActivityWithDrawRecordBinding).rv
        until { rv.adapter!!.itemCount > 0 }
        return (rv.adapter as MoneyLogAdapter).data.map { it.remark + " " + it.status + it.number }
    }

    /**
     * also returns the same activity after clicking its right header icon; started then builds the
     * log screen from the intent that click started.
     */
    private fun records(a: android.app.Activity) = started<MoneyLogActivity>(a.also {
        it.findViewById<View>(R.id.common_iv_right_icon).performClick()
    })

    @Test
    fun rechargeShowsAddressAndSavesQrCode() {
        user()
        // Storage permissions are granted up front so saving the QR code is not stopped by a
        // permission check.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = launch<RechargeActivity>()
        val b = a.dataBinding as ActivityRechargeBinding
        until { b.tvAddress.text.isNotEmpty() }
        // The address must be 0x followed by 40 lower-case hex digits.
        assertTrue(b.tvAddress.text.matches(Regex("0x[0-9a-f]{40}")))
        b.btnCopyAddress.performClick()
        // Copy must put exactly the shown address on the clipboard as its first item.
        assertEquals(b.tvAddress.text, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        b.tvSaveQRCode.performClick()
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.recharge_qrcode_save_success) }
    }

    @Test
    fun transferAndWithdrawMoveBalanceIntoMoneyLog() {
        // The receiver is created first. The sender, created last with 100, is the one left signed
        // in, because each user() call replaces the token.
        val to = freshPhone()
        user(to)
        user(money = 100.0)
        val t = launch<TransferActivity>()
        val tb = t.dataBinding as ActivityTransferBinding
        until { tb.tvAvailableCount.text.contains("100.00") }
        tb.edAddress.setText(to)
        tb.edCount.setText("30")
        tb.btn.performClick()
        // The pay password is typed into the input dialog; shown(R.id.tvContent) then waits for
        // the result dialog.
        enter(PWD)
        shown(R.id.tvContent)
        // 100 minus the 30 transferred leaves 70.00.
        until { tb.tvAvailableCount.text.contains("70.00") }
        assertEquals(listOf("转赠给$to -30.00"), logRemarks(records(t)))

        val w = launch<WithDrawActivity>()
        val wb = w.dataBinding as ActivityWithDrawBinding
        until { wb.tvAvailableCount.text.contains("70.00") }
        // A well-formed address: 0x plus ab repeated 20 times, 40 hex digits in all.
        val address = "0x" + "ab".repeat(20)
        wb.edExtraAddress.setText(address)
        wb.edExtraCount.setText("20")
        wb.btnExtra.performClick()
        enter(PWD)
        // The balance drops by exactly 20, from 70.00 to 50.00; the fee of 2.00 appears only in
        // the log remark.
        until { wb.tvAvailableCount.text.contains("50.00") }
        assertEquals(listOf("提现到$address，手续费2.00 -20.00"), logRemarks(records(w)))
    }

    @Test
    fun wrongPayPasswordOrTooMuchMovesNothing() {
        val to = freshPhone()
        user(to)
        user(money = 10.0)
        val t = launch<TransferActivity>()
        val tb = t.dataBinding as ActivityTransferBinding
        until { tb.tvAvailableCount.text.contains("10.00") }
        tb.edAddress.setText(to)
        tb.edCount.setText("5")
        tb.btn.performClick()
        // The failures are checked one by one by their toasts, in this order: wrong password, 50
        // over the balance of 10, a freshly made phone that was never registered, and a malformed
        // address.
        enter("000000")
        until { ShadowToast.getTextOfLatestToast() == "支付密码错误" }
        tb.edCount.setText("50")
        tb.btn.performClick()
        enter(PWD)
        until { ShadowToast.getTextOfLatestToast() == "余额不足" }
        tb.edAddress.setText(freshPhone())
        tb.edCount.setText("5")
        tb.btn.performClick()
        enter(PWD)
        until { ShadowToast.getTextOfLatestToast() == "收款账号不存在" }
        val w = launch<WithDrawActivity>()
        val wb = w.dataBinding as ActivityWithDrawBinding
        wb.edExtraAddress.setText("0x12")
        wb.edExtraCount.setText("10")
        wb.btnExtra.performClick()
        enter(PWD)
        until { ShadowToast.getTextOfLatestToast() == "提现地址格式不正确" }
        // After all four refusals the balance is still 10.00.
        until { wb.tvAvailableCount.text.contains("10.00") }
    }

    /** A member buys a Lv1 ball (100): the inviter's team reward of 10 waits to be claimed. */
    private fun memberBuys(inviter: Int) {
        // Creating the member with the inviter as refId also signs the member in, so the purchase
        // is made as the member.
        user(refId = inviter, money = 1000.0)
        // The buy request needs the __token__ from the rate request. call returns whatever its
        // subscription received by then, and the cast expects that to be the rate data.
        val rate = call(ApiRepository().basketballBuyRate()) as RateInfo
        call(ApiRepository().basketballBuy(mapOf("id" to "1", "num" to 1, "__token__" to rate.__token__, "pay_password" to PWD)))
    }

    @Test
    fun claimMovesTeamRewardToBalance() {
        val me = freshPhone()
        val id = user(me)
        // The inviter's token is saved before memberBuys signs the member in, then restored so
        // that the screens act as the inviter.
        val token = UserInfoManager.userToken
        memberBuys(id)
        UserInfoManager.setToken(token!!)

        val c = launch<ClaimedActivity>()
        val rv = (c.dataBinding as ActivityClaimedBinding).rv
        until { rv.adapter!!.itemCount == 1 }

        val a = launch<ReceiveValueActivity>(android.content.Intent(app, ReceiveValueActivity::class.java).putExtra("type", "0"))
        val b = a.dataBinding as ActivityReceiveValueBinding
        // The list's first page (empty: state 2) has landed; landing later, its finish would cancel the refresh after the claim.
        until { b.tvCount.text.contains("10.00") && b.tvActually.text.contains("9.50") && b.msvLayout.viewState == 2 }
        b.btnReceive.performClick()
        shown(R.id.tvContent)
        // After the claim, the pending count reads 0.00 and the newest log row is +9.50, the
        // amount tvActually showed for the 10.00 reward.
        until { b.tvCount.text.startsWith("0.00") && (b.rv.adapter as MoneyLogAdapter).data.firstOrNull()?.let { it.status + it.number } == "+9.50" }
        // The server's balance confirms that 9.50 arrived.
        assertEquals("9.50", (call(ApiRepository().getMemberIndex()) as MemberIndexInfo).money)
        b.btnReceive.performClick()
        // A second claim finds nothing to take and says so in a toast.
        until { ShadowToast.getTextOfLatestToast() == "暂无可领取的价值" }
    }

    @Test
    fun teamCenterListsMembersByPercent() {
        val id = user()
        // Builds a chain: the first user invites b1, and b1 invites b2. The first user's token is
        // then restored so the team center shows that user's team.
        val token = UserInfoManager.userToken
        val b1 = freshPhone()
        val member = user(b1, id)
        val b2 = freshPhone()
        user(b2, member)
        UserInfoManager.setToken(token!!)

        val a = launch<TeamCenterActivity>()
        val b = a.dataBinding as ActivityTeamCenterBinding
        val adapter = b.rv.adapter as TeamInviteRecordAdapter
        // At the default 10%, the list holds only the direct invitee b1, and the count reads 1.
        until { adapter.data.map { it.email } == listOf(b1) }
        assertEquals("1", b.tvCount.text)
        assertEquals("10%", b.tvPercent.text)
        b.llPercent.performClick()
        val sheet = shown(R.id.tvOK)
        val rv = sheet.findViewById<RecyclerView>(R.id.rv)
        // The sheet lists two percent options. Picking the second one, 5%, switches the list to
        // the second-level member b2.
        until { rv.childCount == 2 }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sheet.findViewById<View>(R.id.tvOK).performClick()
        until { adapter.data.map { it.email } == listOf(b2) }
        assertEquals("5%", b.tvPercent.text)
    }

    @Test
    fun posterShowsInviteCode() {
        user()
        // The code is read from the server first so that the poster text, the link and the
        // clipboard can be compared with it.
        val code = (call(ApiRepository().getMemberIndex()) as MemberIndexInfo).invite_code
        val a = launch<InvitePosterActivity>()
        val b = a.dataBinding as ActivityInvitePosterBinding
        until { b.tvInviteCode.text.toString() == code }
        assertTrue(b.tvLink.text.endsWith("invite_code=$code"))
        b.tvInviteCode.performClick()
        assertEquals(code, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }
}
