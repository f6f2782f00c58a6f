/*
 * Checks the rules the chat jobs depend on, each across two fresh users. A user who reveals and
 * then hides again must look anonymous to the peer once more. A reveal the server refuses must
 * leave the identity hidden. A fire image opens only once, and it stays destroyed after the chat
 * is reopened. When the user who asked for the room leaves, the room is gone for both users.
 */
package com.callevex.ballen.im

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.callevex.ballen.im.ChatKit.bottle
import com.callevex.ballen.im.ChatKit.fragment
import com.callevex.ballen.im.ChatKit.next
import com.callevex.ballen.im.ChatKit.openChat
import com.callevex.ballen.im.ChatKit.room
import com.callevex.ballen.im.ChatKit.row
import com.callevex.ballen.im.ChatKit.signIn
import com.callevex.ballen.im.ChatKit.user
import com.callevex.ballen.im.ChatKit.waitFor
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMStandInServer
import com.hyphenate.easeui.GroupDetailsActivity
import com.hyphenate.easeui.R
import com.hyphenate.easeui.ui.MediaSelectionActivity
import com.veldenor.appframework.http.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The rules the chat jobs rest on: anonymity both ways and the server's word on it, burn after reading, the owner's leave. */
@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {
    @Test
    fun hidingAgainMakesTheUserAnonymousForThePeer() {
        val a = user("阿海")
        val b = user("小北")
        val room = room(b, a, bottle(a))
        signIn(b)
        val bind = fragment(openChat(room)).binding!!
        // Waiting for both the label and the header text means the room has loaded before the
        // toggle is tapped.
        waitFor { bind.tvGongKai.text.toString() == "公开身份" && bind.tvHeaderTitle.text.isNotEmpty() }
        bind.tvGongKai.performClick()
        waitFor { bind.tvGongKai.text.toString() == "隐藏身份" }
        bind.tvGongKai.performClick()
        waitFor { bind.tvGongKai.text.toString() == "公开身份" }
        // The peer's view is read after switching the session to a, and the anonymous name comes
        // straight from b's server-side member attribute.
        signIn(a)
        val chat = openChat(room)
        val other = fragment(chat).binding!!
        val anon = EMStandInServer.memberAttributes(room, b.hx)!!["nm_nickname"]
        waitFor { other.tvHeaderTitle.text.toString() == anon }
        assertEquals(View.VISIBLE, other.tvNiMing.visibility)
        other.tvHeaderTitle.performClick()
        val details = next<GroupDetailsActivity>(chat)
        // The details screen must agree with the chat header and show tvNiMing as well.
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.tvNiMing).visibility)
    }

    @Test
    fun revealRefusedByTheServerKeepsTheIdentityHidden() {
        val a = user("阿海")
        val b = user("小北")
        val room = room(b, a, bottle(a))
        signIn(b)
        val bind = fragment(openChat(room)).binding!!
        waitFor { bind.tvGongKai.text.toString() == "公开身份" && bind.tvHeaderTitle.text.isNotEmpty() }
        // Replacing the token makes the backend refuse the reveal request, which produces the
        // expired-login toast.
        UserInfoManager.setToken("expired")
        bind.tvGongKai.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" }
        assertEquals("公开身份", bind.tvGongKai.text.toString())
        // Neither the label nor the server-side is_nm attribute may change after the refused
        // request.
        assertEquals("true", EMStandInServer.memberAttributes(room, b.hx)!!["is_nm"])
    }

    @Test
    fun fireImageShowsOnce() {
        val a = user("阿海")
        val b = user("小北")
        val room = room(b, a)
        signIn(a)
        val chat = openChat(room)
        fragment(chat).binding!!.layoutChat.imageButton.performClick()
        val pick = shadowOf(chat).nextStartedActivity
        // The image button must open MediaSelectionActivity with isAdd set to false.
        assertEquals(MediaSelectionActivity::class.java.name to false, pick.component!!.className to pick.getBooleanExtra("isAdd", true))
        val image = Uri.fromFile(File.createTempFile("fire", ".png"))
        // The picker's result is faked with a temp file URI and the fire extra set to true.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Intent().setData(image).putExtra("fire", true))
        // The image is sent asynchronously, so the test waits until it is stored as the
        // conversation's last message.
        waitFor { EMClient.getInstance().chatManager().getConversation(room)?.lastMessage != null }
        signIn(b)
        val list = fragment(openChat(room)).binding!!.layoutChat.chatMessageListLayout.recyclerView
        fun text() = findText(row(list, 0))
        assertEquals("[阅后即焚图片] 点击查看", text())
        row(list, 0).performClick()
        val shown = ShadowDialog.getLatestDialog()
        // Opening the image shows a dialog, and the row text switches to "[图片已销毁]".
        waitFor { text() == "[图片已销毁]" }
        shown.dismiss()
        row(list, 0).performClick()
        // A second tap opens nothing new: the latest dialog is still the first one.
        assertEquals(shown, ShadowDialog.getLatestDialog())
        // Reopening the chat rebuilds the list, so the destroyed state must come from stored data
        // rather than the old adapter.
        val again = fragment(openChat(room)).binding!!.layoutChat.chatMessageListLayout.recyclerView
        assertEquals("[图片已销毁]", findText(row(again, 0)))
    }

    /**
     * Searches depth-first in child order and returns the first visible, non-empty TextView text,
     * or null when there is none.
     */
    private fun findText(v: View): String? = when (v) {
        is TextView -> v.text.toString().takeIf { v.visibility == View.VISIBLE && it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun ownerLeavingDissolvesTheRoomForBoth() {
        val a = user("阿海")
        val b = user("小北")
        // b asks for the room here, so b is the one leaving it below.
        val room = room(b, a)
        signIn(b)
        val chat = openChat(room)
        waitFor { fragment(chat).binding!!.tvHeaderTitle.text.toString() == "阿海" }
        fragment(chat).binding!!.tvHeaderTitle.performClick()
        val details = next<GroupDetailsActivity>(chat)
        details.findViewById<View>(R.id.llLaHei).performClick()
        waitFor { shadowOf(details).peekNextStartedActivity() != null }
        // Leaving sends the app back to MainActivity.
        assertEquals("com.callevex.ballen.home.ui.MainActivity", shadowOf(details).nextStartedActivity.component!!.className)
        // Switching the session to a shows the group and its conversation removed on the other
        // side too.
        signIn(a)
        assertNull(EMClient.getInstance().groupManager().getGroup(room))
        assertNull(EMClient.getInstance().chatManager().getConversation(room))
    }
}
