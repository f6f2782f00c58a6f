/*
 * Robolectric tests of the Me tab after signing in a new user. One reads the name, membership
 * label and count shown on the tab, then follows the user row to the profile screen. The other
 * follows the level row to the level table. meTab gives the host activity and the tab fragment;
 * next(main, …) reaches the screen a click started from that host.
 */
package com.callevex.ballen.me

import android.widget.TextView
import com.callevex.ballen.me.MeKit.meTab
import com.callevex.ballen.me.MeKit.login
import com.callevex.ballen.me.MeKit.next
import com.callevex.ballen.me.MeKit.waitUntil
import com.callevex.ballen.me.ui.InfoActivity
import com.callevex.ballen.me.ui.LevelActivity
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityInfoBinding
import com.sollazo.main.databinding.ActivityLevelBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    @Test
    fun meTabShowsTheUserAndOpensTheProfile() {
        login("阿明")
        val (main, me) = meTab()
        // Reads a TextView of the tab's view by id as a String, so assertEquals compares strings
        // and not CharSequence objects.
        fun text(id: Int) = me.requireView().findViewById<TextView>(id).text.toString()
        assertEquals("阿明", text(R.id.tvName))
        assertEquals("免费用户", text(R.id.tvVipTime))
        assertEquals("0", text(R.id.tvJiYu))
        me.requireView().findViewById<TextView>(R.id.tvUser).performClick()
        val info = next(main, InfoActivity::class.java).dataBinding as ActivityInfoBinding
        assertEquals("阿明", info.tvName.text.toString())
    }

    @Test
    fun levelTableFromTheMeTab() {
        login("阿明")
        val (main, me) = meTab()
        me.requireView().findViewById<TextView>(R.id.tvLevle).performClick()
        val level = next(main, LevelActivity::class.java).dataBinding as ActivityLevelBinding
        // The table fills after a request returns, so the test waits for its four rows before
        // reading the level text.
        waitUntil { level.recycler.adapter!!.itemCount == 4 }
        assertEquals("0", level.tvLevel.text.toString())
        assertTrue(level.tips.text.startsWith("累计开通会员天数"))
    }
}
