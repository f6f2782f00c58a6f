package com.callevex.ballen.pack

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
import com.callevex.ballen.pack.ui.PackFragment
import com.sollazo.main.R
import com.veldenor.baselib.utils.ResourceUtil
import com.veldenor.baselib.widget.MultiStateView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PackTest {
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
        assertTrue(dialog(R.id.edPrice).isShowing)
        type(dialog(R.id.edPrice), R.id.edPrice, "60")
        type(dialog(R.id.edPrice), R.id.edNum, "2")
        click(dialog(R.id.edPrice), R.id.btnOk)
        toast(ResourceUtil.getString(R.string.pack_btn_sale_count_available, "1"))
        assertTrue(dialog(R.id.edPrice).isShowing)
        type(dialog(R.id.edPrice), R.id.edNum, "")
        click(dialog(R.id.edPrice), R.id.btnOk)
        waitFor("listed") { text(dialog(R.id.tvContent), R.id.tvContent) == ResourceUtil.getString(R.string.pack_sale_success) }
        waitFor("owned empty") { state(0) == 2 }

        tab(pack.requireView().findViewById(R.id.segmentTabLayout), 1)
        val onSale = rows(list(pack, 1))
        click(onSale, 0, R.id.btn)
        toast(ResourceUtil.getString(R.string.pack_sale_cancel_success))
        tab(pack.requireView().findViewById(R.id.segmentTabLayout), 0)
        waitFor("owned again") { state(0) == 0 && owned.adapter!!.itemCount == 1 }
    }
}
