/*
 * Robolectric tests of the pack tab and of the lifetime label on ball rows. The first test gives
 * the signed-in user one Lv1 ball and lists it for sale through the price dialog. It checks the
 * dialog's refusals of a low price and an excess count, then cancels the sale from the on-sale
 * page and sees the ball return to the owned page. The second test binds one ball into each of
 * three adapters and reads the date text of the first row.
 */
package com.callevex.ballen.pack

import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.ballen.TestBackend
import com.callevex.ballen.mall.GameKit
import com.callevex.ballen.mall.GameKit.click
import com.callevex.ballen.mall.GameKit.dialog
import com.callevex.ballen.mall.GameKit.tab
import com.callevex.ballen.mall.GameKit.list
import com.callevex.ballen.mall.GameKit.rows
import com.callevex.ballen.mall.GameKit.text
import com.callevex.ballen.mall.GameKit.toast
import com.callevex.ballen.mall.GameKit.type
import com.callevex.ballen.mall.GameKit.waitFor
import com.callevex.ballen.mall.adapter.MallBallAdapter
import com.callevex.ballen.pack.adapter.PackBallAdapter
import com.callevex.ballen.pack.ui.PackFragment
import com.callevex.ballen.synthetic.adapter.SyntheticBallAdapter
import com.google.gson.Gson
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity2.MallBallInfo
import com.veldenor.appframework.bean.entity3.PackBallInfo
import com.veldenor.appframework.bean.entity4.Guess
import com.veldenor.baselib.utils.ResourceUtil
import com.veldenor.baselib.widget.MultiStateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PackTest {
    /**
     * Set by the first test before state() is called.
     */
    private lateinit var pack: PackFragment

    private fun state(page: Int) =
        pack.childFragmentManager.fragments[page].requireView().findViewById<MultiStateView>(R.id.msv_layout).viewState

    @Test
    fun listBallForSaleThenCancel() {
        TestBackend.server.giveBall(GameKit.login(), 1, 0.0)
        pack = tab(PackFragment::class.java)
        val owned = rows(list(pack, 0))
        click(owned, 0, R.id.btn)
        // Lv1 costs 100: the lowest price is 50, and no more than the one owned ball is listed.
        type(dialog(R.id.edPrice), R.id.edPrice, "40")
        click(dialog(R.id.edPrice), R.id.btnOk)
        toast(ResourceUtil.getString(R.string.pack_btn_price_tip, 50f))
        // A refused price keeps the dialog open for another try.
        assertTrue(dialog(R.id.edPrice).isShowing)
        type(dialog(R.id.edPrice), R.id.edPrice, "60")
        // 60 passes the price check, but asking to list 2 balls when only one is owned is refused
        // with the available count 1.
        type(dialog(R.id.edPrice), R.id.edNum, "2")
        click(dialog(R.id.edPrice), R.id.btnOk)
        toast(ResourceUtil.getString(R.string.pack_btn_sale_count_available, "1"))
        assertTrue(dialog(R.id.edPrice).isShowing)
        // With the count cleared, the listing goes through.
        type(dialog(R.id.edPrice), R.id.edNum, "")
        click(dialog(R.id.edPrice), R.id.btnOk)
        waitFor("listed") { text(dialog(R.id.tvContent), R.id.tvContent) == ResourceUtil.getString(R.string.pack_sale_success) }
        // With its only ball listed, the owned page turns empty.
        waitFor("owned empty") { state(0) == 2 }

        tab(pack.requireView().findViewById(R.id.segmentTabLayout), 1)
        val onSale = rows(list(pack, 1))
        click(onSale, 0, R.id.btn)
        toast(ResourceUtil.getString(R.string.pack_sale_cancel_success))
        tab(pack.requireView().findViewById(R.id.segmentTabLayout), 0)
        // Cancelling returns the ball: the owned page shows content again with one row.
        waitFor("owned again") { state(0) == 0 && owned.adapter!!.itemCount == 1 }
    }

    /** The pack, mall and synthesis rows say "forever" for a lifetime (day) of 0 and twenty_end for any other. */
    @Test
    fun ballRowsLabelTheirLifetime() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Ballen_AppTheme)
        fun date(adapter: RecyclerView.Adapter<*>) = RecyclerView(context).run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // measure and layout give the RecyclerView a 1080×1920 size so that it binds the first
            // row; without them findViewHolderForAdapterPosition(0) would find no holder.
            measure(0, 0)
            layout(0, 0, 1080, 1920)
            findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvPropertyDate).text.toString()
        }
        val gson = Gson()
        for ((day, label) in listOf(20 to R.string.twenty_end, 0 to R.string.home_property_date_forever)) {
            // The same JSON feeds all three row types, with day given as a string; Guess takes it
            // wrapped under basketball.
            val ball = """{"day":"$day","no":"7","name":"3"}"""
            assertEquals(List(3) { ResourceUtil.getString(label) }, listOf(
                date(PackBallAdapter(mutableListOf(gson.fromJson(ball, PackBallInfo::class.java)))),
                date(MallBallAdapter(mutableListOf(gson.fromJson(ball, MallBallInfo::class.java)))),
                date(SyntheticBallAdapter(mutableListOf(gson.fromJson("""{"basketball":$ball}""", Guess::class.java))))))
        }
    }
}
