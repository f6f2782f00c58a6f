/*
 * Checks the blacklist screen from start to end. Two backend users share a room, and the signed-in
 * user blacklists the other through the IM contact manager. The test then checks that the screen's
 * only row shows that nickname, and that tapping the row's delete icon empties both the list and
 * the IM blacklist.
 */
package com.callevex.ballen.im

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.ballen.im.ChatKit.open
import com.callevex.ballen.im.ChatKit.room
import com.callevex.ballen.im.ChatKit.row
import com.callevex.ballen.im.ChatKit.signIn
import com.callevex.ballen.im.ChatKit.user
import com.callevex.ballen.im.ChatKit.waitFor
import com.callevex.ballen.me.ui.HeiMingDanActivity
import com.hyphenate.chat.EMClient
import com.sollazo.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The blacklist screen (Me, settings, privacy). */
@RunWith(RobolectricTestRunner::class)
class BlacklistTest {
    @Test
    fun blacklistScreenUnblocks() {
        val a = user("阿海")
        val b = user("小北")
        val room = room(b, a)
        signIn(b)
        EMClient.getInstance().groupManager().getGroupFromServer(room)
        // The user is blacklisted by the IM account name (hx), not by the backend id.
        EMClient.getInstance().contactManager().addUserToBlackList(a.hx, true)
        val screen = open<HeiMingDanActivity>(Intent())
        val list = screen.findViewById<RecyclerView>(R.id.rvHeiMingdan)
        // row waits until position 0 has a laid-out view holder, because the list fills only after
        // the screen loads.
        val item = row(list, 0)
        assertEquals("阿海", item.findViewById<TextView>(R.id.tvName).text.toString())
        item.findViewById<View>(R.id.ivDelete).performClick()
        // Removal finishes asynchronously, so the test polls for an empty adapter before it reads
        // the IM blacklist.
        waitFor { list.adapter!!.itemCount == 0 }
        assertTrue(EMClient.getInstance().contactManager().blackListUsernames.isEmpty())
    }
}
