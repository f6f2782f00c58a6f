/*
 * Robolectric tests of the mall tab drive MallFragment and its dialogs through GameKit helpers
 * against the in-process TestBackend. Each test logs in, opens the mall tab, then taps rows and
 * dialogs in the order the screens need: buy button, quantity dialog, password dialog, then a
 * result dialog or toast. Answers arrive asynchronously, so results are awaited with waitFor
 * polling. Some tests seed the backend first, through giveBall or a raw post, and then check the
 * pack tab, the record activity or the level sheet for the outcome.
 */
package com.callevex.ballen.mall

import com.callevex.ballen.TestBackend
import com.callevex.ballen.mall.GameKit.click
import com.callevex.ballen.mall.GameKit.dialog
import com.callevex.ballen.mall.GameKit.tab
import com.callevex.ballen.mall.GameKit.list
import com.callevex.ballen.mall.GameKit.login
import com.callevex.ballen.mall.GameKit.opened
import com.callevex.ballen.mall.GameKit.rows
import com.callevex.ballen.mall.GameKit.text
import com.callevex.ballen.mall.GameKit.toast
import com.callevex.ballen.mall.GameKit.type
import com.callevex.ballen.mall.GameKit.waitFor
import com.callevex.ballen.mall.adapter.MallBallAdapter
import com.callevex.ballen.mall.ui.MallFragment
import com.callevex.ballen.mall.ui.MallRecordActivity
import com.callevex.ballen.pack.ui.PackFragment
import com.sollazo.main.R
import com.veldenor.baselib.utils.ResourceUtil
import com.veldenor.baselib.widget.MultiStateView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MallTest {
    /**
     * Assigned by each test from tab(MallFragment). It is lateinit, so reading it before that call
     * throws.
     */
    private lateinit var mall: MallFragment

    /**
     * Calls dialog with edNum on every use instead of keeping a reference, so each step works on
     * whichever quantity dialog is current.
     */
    private fun buyDialog() = dialog(R.id.edNum)

    @Test
    fun buyOfficialBallThenFindItInPack() {
        login()
        mall = tab(MallFragment::class.java)
        // Taps btnBuy on the first row of list 0.
        click(rows(list(mall, 0)), 0, R.id.btnBuy)
        type(buyDialog(), R.id.edNum, "2")
        click(buyDialog(), R.id.btnOk)
        // The password prompt is a separate dialog, reached through edName, and is given
        // GameKit.PAY_PWD.
        type(dialog(R.id.edName), R.id.edName, GameKit.PAY_PWD)
        click(dialog(R.id.edName), R.id.btnOk)
        val ok = dialog(R.id.tvContent)
        // The purchase finishes asynchronously, so this polls until the result dialog's text
        // equals mall_buy_success.
        waitFor("success") { text(ok, R.id.tvContent) == ResourceUtil.getString(R.string.mall_buy_success) }

        // The pack tab is opened only after the success text appears, so it reflects the purchase.
        val pack = tab(PackFragment::class.java, again = true)
        // Two items are expected, matching the quantity "2" typed into edNum.
        assertEquals(2, rows(list(pack, 0), 2).adapter!!.itemCount)
    }

    @Test
    fun buyUserListing() {
        // Seeds a ball through the backend before login, so it exists when list 1 first loads. The
        // id becomes a String so it can be compared with the adapter items' ids.
        val id = TestBackend.server.giveBall(GameKit.user(), 2, 250.0).toString()
        login()
        mall = tab(MallFragment::class.java)
        // Switches the fragment's tabLayout to index 1 before list 1 is read.
        tab(mall.requireView().findViewById(R.id.tabLayout), 1)
        val rv = rows(list(mall, 1))
        val data = (rv.adapter as MallBallAdapter).data
        // Finds the seeded row by id rather than by position, because other listings may come
        // before it.
        click(rv, data.indexOfFirst { it.id == id }, R.id.btnBuy)
        // Unlike the official buy, no quantity or password step comes before the success dialog
        // here.
        waitFor("success") { text(dialog(R.id.tvContent), R.id.tvContent) == ResourceUtil.getString(R.string.mall_buy_success) }
        // An empty first page shows the empty state over the old rows.
        val msv = mall.childFragmentManager.fragments[1].requireView().findViewById<MultiStateView>(R.id.msv_layout)
        // Either the empty state or a reload without the id shows that the listing left the list.
        waitFor("listing gone") { msv.viewState == 2 || (rv.adapter as MallBallAdapter).data.none { it.id == id } }
    }

    @Test
    fun recordsListTheSale() {
        val me = login()
        val id = TestBackend.server.giveBall(me, 1, 90.0)
        GameKit.user()
        // Buys one unit of the seeded ball straight through the HTTP API with GameKit.token. The
        // JSON body carries the id as a string and num 1.
        GameKit.post(GameKit.token, "index/basketball/buy_sell", """{"id":"$id","num":1}""")
        mall = tab(MallFragment::class.java)
        mall.requireView().findViewById<android.view.View>(R.id.imgRecord).performClick()
        // Takes the activity that the imgRecord tap started.
        val act = opened<MallRecordActivity>()
        tab(act.findViewById(R.id.tabLayout), 1)
        // fragments[1] is the page behind tab 1, and its rv must hold rows before row 0 is read.
        val sale = rows(act.supportFragmentManager.fragments[1].requireView().findViewById(R.id.rv))
        val price = sale.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvPriceValue)
        // The text has two decimals and the BMT unit, and its amount differs from the 90.0 passed
        // to giveBall.
        assertEquals("85.50 BMT", price.text.toString())
    }

    @Test
    fun officialBuyNeedsQuantityPasswordAndMoney() {
        // The balance is set to 50.0, so the last attempt is refused at the balance check.
        login(money = 50.0)
        mall = tab(MallFragment::class.java)
        val rv = rows(list(mall, 0))
        click(rv, 0, R.id.btnBuy)
        // Pressing OK with no quantity gives the count tip, and the dialog stays open.
        click(buyDialog(), R.id.btnOk)
        toast(ResourceUtil.getString(R.string.mall_buy_count_tip))
        assertTrue(buyDialog().isShowing)
        type(buyDialog(), R.id.edNum, "1")
        click(buyDialog(), R.id.btnOk)
        // The wrong payment password "000000" gets the server's wrong-password toast.
        type(dialog(R.id.edName), R.id.edName, "000000")
        click(dialog(R.id.edName), R.id.btnOk)
        toast("支付密码错误")
        // The flow is restarted from the row's buy button after the refused password.
        click(rv, 0, R.id.btnBuy)
        type(buyDialog(), R.id.edNum, "1")
        click(buyDialog(), R.id.btnOk)
        type(dialog(R.id.edName), R.id.edName, GameKit.PAY_PWD)
        click(dialog(R.id.edName), R.id.btnOk)
        // Quantity and password are both valid this time, so the refusal comes from the 50.0
        // balance.
        toast("余额不足")
    }

    @Test
    fun levelFilterReloadsBothLists() {
        login()
        mall = tab(MallFragment::class.java)
        // Keeps list 0's RecyclerView so its adapter data can be watched after the filter reloads
        // it.
        val rv = rows(list(mall, 0), 5)
        mall.requireView().findViewById<android.view.View>(R.id.llLevel).performClick()
        val sheet = dialog(R.id.tvOK)
        // The level sheet's own list holds 6 rows. Row 2 is tapped and then confirmed with tvOK.
        val levels = rows(sheet.findViewById(R.id.rv), 6)
        click(levels, 2)
        click(sheet, R.id.tvOK)
        assertEquals("Lv2", mall.requireView().findViewById<TextView>(R.id.tvLevel).text.toString())
        // After the reload, only the item named "2" is left in list 0.
        waitFor("Lv2 only") { (rv.adapter as MallBallAdapter).data.map { it.name } == listOf("2") }
    }
}
