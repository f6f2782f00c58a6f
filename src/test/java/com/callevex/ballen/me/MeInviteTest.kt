/*
 * Checks the invite ranking and the paged invite details for a user who invited 21 others. The
 * invitees are created straight on the server with tokenFor and the inviter's id. The invite
 * screen then opens the ranking screen and the details list in turn.
 */
package com.callevex.ballen.me

import com.callevex.ballen.me.MeKit.login
import com.callevex.ballen.me.MeKit.newPhone
import com.callevex.ballen.me.MeKit.next
import com.callevex.ballen.me.MeKit.open
import com.callevex.ballen.me.MeKit.server
import com.callevex.ballen.me.MeKit.waitUntil
import com.callevex.ballen.me.ui.YaoQingActivity
import com.callevex.ballen.me.ui.YaoQingBangActivity
import com.callevex.ballen.me.ui.YaoQingDetailsActivity
import com.sollazo.main.databinding.ActivityYaoQingBangBinding
import com.sollazo.main.databinding.ActivityYaoQingBinding
import com.sollazo.main.databinding.ActivityYaoQingDetailsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeInviteTest {
    @Test
    fun invitationRankingAndPagedDetails() {
        val me = login("邀请王")
        // 21 invitees is one more than the 20 rows of the first page, so the details list needs a
        // second load.
        repeat(21) { server.tokenFor(newPhone(), me.id) }
        val invite = open(YaoQingActivity::class.java)
        val b = invite.dataBinding as ActivityYaoQingBinding
        // Rank 1 and the name appear once the server counts the invites.
        waitUntil { b.tvPaiMing.text.toString() == "1" && b.tvNameOne.text.toString() == "邀请王" }
        b.tvYaoQingBang.performClick()
        val bang = next(invite, YaoQingBangActivity::class.java).dataBinding as ActivityYaoQingBangBinding
        waitUntil { bang.tvNameOne.text.toString() == "邀请王" }
        assertEquals("邀请21人", bang.tvNumberOne.text.toString())
        b.tvYaoQingDetails.performClick()
        val details = next(invite, YaoQingDetailsActivity::class.java).dataBinding as ActivityYaoQingDetailsBinding
        waitUntil { details.rvList.adapter!!.itemCount == 20 }
        // autoLoadMore fetches the next page, which brings the one remaining invitee.
        details.refresh.autoLoadMore()
        waitUntil { details.rvList.adapter!!.itemCount == 21 }
    }
}
