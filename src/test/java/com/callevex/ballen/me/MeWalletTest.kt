/*
 * Robolectric tests of the coin withdrawal flow. A user given 100 coins opens the wallet screen,
 * adds a payout account through a dialog on the account screen, withdraws, and checks the
 * remaining balance and the withdrawal record. Server state is set through server and read back
 * through api, and screens are followed with next. Two tests recreate a screen while its dialog is
 * still open; they pass as long as rebuilding and idling the main looper throws nothing.
 */
package com.callevex.ballen.me

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.callevex.ballen.me.MeKit.api
import com.callevex.ballen.me.MeKit.click
import com.callevex.ballen.me.MeKit.dialog
import com.callevex.ballen.me.MeKit.login
import com.callevex.ballen.me.MeKit.next
import com.callevex.ballen.me.MeKit.open
import com.callevex.ballen.me.MeKit.server
import com.callevex.ballen.me.MeKit.toast
import com.callevex.ballen.me.MeKit.waitUntil
import com.callevex.ballen.me.adapter.AdapterShouYiList
import com.callevex.ballen.me.ui.ShouYiActivity
import com.callevex.ballen.me.ui.ShouYiListActivity
import com.callevex.ballen.me.ui.TiXianAccountActivity
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityShouYiBinding
import com.sollazo.main.databinding.ActivityShouYiListBinding
import com.sollazo.main.databinding.ActivityTiXianAccountBinding
import com.veldenor.appframework.http.getRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeWalletTest {
    /** The wallet of the user, who has 100 coins (10 yuan at the server's rate). */
    private fun wallet(): Pair<ShouYiActivity, ActivityShouYiBinding> {
        val w = open(ShouYiActivity::class.java)
        val b = w.dataBinding as ActivityShouYiBinding
        // Both texts fill in only after the wallet's requests return. Callers act after this
        // point, so a later balance change can be detected by waiting on the text.
        waitUntil { b.tvYue.text.toString() == "可提现10元" && b.tvMaxTixian.text.toString() == "最低提现金额5元，每日可提1次" }
        return w to b
    }

    @Test
    fun withdrawToAnAddedAccountAndSeeTheRecord() {
        server.setCoins(login("阿明").id, 100)
        val (w, b) = wallet()
        b.llTiXian.performClick()
        val accounts = next(w, TiXianAccountActivity::class.java)
        val ab = accounts.dataBinding as ActivityTiXianAccountBinding
        ab.tvAdd.performClick()
        // The dialog is found by its fragment tag, so this spelling must match the tag the screen
        // uses.
        val d = dialog(accounts, "dialog_add_acount")
        d.findViewById<View>(R.id.tvTypeName).performClick()
        d.findViewById<EditText>(R.id.etAccount).setText("6222020000000000")
        d.findViewById<EditText>(R.id.etName).setText("张三")
        d.findViewById<View>(R.id.tvOk).performClick()
        waitUntil { ab.recycler.adapter!!.itemCount == 1 }
        assertEquals("bank", api { paymentAccountList() }[0].payment_type)
        // Choosing the row finishes the account screen with a result.
        ab.recycler.click(0)
        assertTrue(accounts.isFinishing)
        // Robolectric does not deliver results between activities, so the test hands the wallet
        // the intent it started for a result, RESULT_OK and the account screen's result intent.
        shadowOf(w).receiveResult(shadowOf(w).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(accounts).resultIntent)
        assertEquals("6222020000000000 (张三)", b.tvTiXianUser.text.toString())
        b.etMoeny.setText("6")
        b.tvSuer.performClick()
        // Withdrawing 6 of the 10 yuan leaves 4, shown once the wallet reloads its balance.
        waitUntil { b.tvYue.text.toString() == "可提现4元" }
        b.tvTixianJiLu.performClick()
        val list = (next(w, ShouYiListActivity::class.java).dataBinding as ActivityShouYiListBinding).rvList
        waitUntil { list.adapter!!.itemCount == 1 }
        // The record's rmb field holds the 6 that was typed in.
        assertEquals(6, (list.adapter as AdapterShouYiList).getItem(0).rmb)
    }

    @Test
    fun addAccountDialogIsRebuiltWithItsScreen() {
        server.setCoins(login("阿明").id, 100)
        val (w, b) = wallet()
        b.llTiXian.performClick()
        val accounts = next(w, TiXianAccountActivity::class.java)
        (accounts.dataBinding as ActivityTiXianAccountBinding).tvAdd.performClick()
        dialog(accounts, "dialog_add_acount")
        // There is no assertion: the test passes if recreating the activity while the add-account
        // dialog is shown, and running the queued main-looper work, throws nothing.
        accounts.recreate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withdrawalNeedsAnAccountAndTheServersMinimum() {
        server.setCoins(login("阿明").id, 100)
        val (w, b) = wallet()
        // The title's right button opens a contact dialog whose text must include the server's
        // minimum of 5.
        b.header.tvTitleRight.performClick()
        waitUntil { w.supportFragmentManager.findFragmentByTag("vip_contact_dialog") != null }
        assertTrue(dialog(w, "vip_contact_dialog").findViewById<TextView>(R.id.tvContent).text.contains("最低提现5元"))
        b.etMoeny.setText("6")
        b.tvSuer.performClick()
        // With no account saved, the wallet refuses at once, so the toast is read without waiting.
        assertEquals("请添加提现账户", toast())
        // The account is added straight through the API, and a fresh wallet screen is opened so
        // that it loads the account.
        api { paymentAccountAdd(mapOf<String, Any>("payment_type" to "alipay", "payment_account" to "a@b.cn", "real_name" to "张三").getRequestBody()) }
        val (_, again) = wallet()
        waitUntil { again.tvTiXianUser.text.toString() == "a@b.cn (张三)" }
        again.etMoeny.setText("3")
        again.tvSuer.performClick()
        // 3 is under the minimum of 5, so the request is refused and the server lists no
        // withdrawal.
        waitUntil { toast() == "最低提现金额5元" }
        assertTrue(api { paymentWithdrawalList() }.isEmpty())
        w.recreate() // the system rebuilds the still open contract dialog with the screen
        shadowOf(Looper.getMainLooper()).idle()
    }
}
