/*
 * Runs each chat job the way a user starts it, on two fresh backend users per test. ChatKit signs
 * the app in as one of them and sends the other's messages through EMStandInServer. It also opens
 * screens with Robolectric and polls until network-driven views settle. Most tests read state from
 * both sides. A test acts on one user's screen, then calls signIn for the other user and reopens
 * the same room to check what the other side sees. Expectations are matched on the exact UI
 * strings and on IM conversation state, such as unread counts and last messages.
 */
package com.callevex.ballen.im

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.callevex.ballen.home.ui.BottleDetailActivity
import com.callevex.ballen.home.ui.MainActivity
import com.callevex.ballen.me.ui.ReportActivity
import com.callevex.ballen.im.ChatKit.api
import com.callevex.ballen.im.ChatKit.bottle
import com.callevex.ballen.im.ChatKit.conversation
import com.callevex.ballen.im.ChatKit.fragment
import com.callevex.ballen.im.ChatKit.next
import com.callevex.ballen.im.ChatKit.open
import com.callevex.ballen.im.ChatKit.openChat
import com.callevex.ballen.im.ChatKit.room
import com.callevex.ballen.im.ChatKit.row
import com.callevex.ballen.im.ChatKit.say
import com.callevex.ballen.im.ChatKit.signIn
import com.callevex.ballen.im.ChatKit.texts
import com.callevex.ballen.im.ChatKit.user
import com.callevex.ballen.im.ChatKit.waitFor
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMStandInServer
import com.hyphenate.easeui.GroupDetailsActivity
import com.hyphenate.easeui.R
import com.hyphenate.easeui.feature.chat.enums.EaseChatType
import com.hyphenate.easeui.feature.conversation.widgets.EaseConversationListLayout
import com.hyphenate.easeui.ui.DialogBottleShare
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** One test per chat job, each started the way the user starts it. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    /** The main screen on its IM tab (tab four). */
    private fun imTab(): MainActivity {
        // Frames follow the test clock, so the endless animations of the sea (tab one) don't keep an idle call busy.
        ShadowChoreographer.setPaused(true)
        // Builds MainActivity through create, start and resume with Robolectric, while
        // Choreographer frames stay paused.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_tab_four).performClick()
        // The tab switch settles asynchronously, so tvContacts being shown serves as the sign that
        // the IM tab is in front.
        waitFor { main.findViewById<View>(R.id.tvContacts)?.isShown == true }
        return main
    }

    /**
     * Reads u's nm_nickname member attribute that EMStandInServer keeps for the room; if the
     * attribute map is null, the !! fails the test.
     */
    private fun anonName(room: String, u: ChatKit.User) = EMStandInServer.memberAttributes(room, u.hx)!!["nm_nickname"]

    @Test
    fun chatFromBottleSendsAndReceives() {
        val a = user("阿海")
        val b = user("小北")
        signIn(b)
        // The bottle detail screen is keyed by the bottle id from ChatKit.bottle, which posts the
        // bottle with is_anonymous set to true.
        val bottle = open<BottleDetailActivity>(Intent().putExtra("id", bottle(a)))
        // The bottle text arrives by request, so tapping tv_sixin before it shows could act on an
        // empty screen.
        waitFor { bottle.findViewById<TextView>(R.id.tv_dynamic).text.isNotEmpty() }
        bottle.findViewById<View>(R.id.tv_sixin).performClick()
        // next waits until the bottle screen starts an activity, which may happen after a room
        // request, and then builds that ChatActivity.
        val f = fragment(next<ChatActivity>(bottle))
        val room = f.conversationId
        val bind = f.binding!!
        // clBottle becomes visible only after the room's bottle loads, which also confirms that
        // the room is tied to that bottle.
        waitFor { bind.clBottle.visibility == View.VISIBLE }
        assertEquals("漂来一个瓶子", bind.tvContent.text.toString())
        // Because the bottle is anonymous, the header shows a's nm_nickname attribute instead of
        // "阿海".
        assertEquals(anonName(room, a), bind.tvHeaderTitle.text.toString())
        assertEquals(View.VISIBLE, bind.tvNiMing.visibility)
        bind.layoutChat.inputEdit.setText("你好")
        bind.layoutChat.sendButton.performClick()
        say(a, room, "你好呀")
        // Order matters: b's own "你好" is listed before a's reply "你好呀".
        waitFor { f.texts() == listOf("你好", "你好呀") }
        // The reply arrives while the chat is open, so it must be counted as read at once.
        assertEquals(0, conversation(room)!!.unreadMsgCount)
    }

    @Test
    fun conversationsTabListsUnread() {
        val a = user("阿海")
        val b = user("小北")
        val room = room(b, a)
        signIn(b)
        // This message arrives before the IM tab exists, so the badge must show 1 as soon as the
        // tab opens.
        say(a, room, "在吗")
        val host = imTab()
        val badge = host.findViewById<TextView>(R.id.unRead)
        assertEquals("1", badge.text.toString())
        say(a, room, "回个话")
        // The second message arrives with the tab already open, so the badge has to update live
        // from 1 to 2.
        waitFor { badge.text.toString() == "2" && badge.visibility == View.VISIBLE }
        val list = host.findViewById<EaseConversationListLayout>(R.id.list_conversation).recyclerView
        // The conversation row can refresh later than the badge, so the test waits for the row's
        // own count.
        waitFor { row(list, 0).findViewById<TextView>(R.id.unread_msg_number).text.toString() == "2" }
        val item = row(list, 0)
        assertEquals("阿海", item.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("2", item.findViewById<TextView>(R.id.unread_msg_number).text.toString())
        // The row previews the latest message, not the first one.
        assertEquals("回个话", item.findViewById<TextView>(R.id.message).text.toString())
        item.performClick()
        val chat = next<ChatActivity>(host)
        waitFor { fragment(chat).texts().size == 2 }
        assertEquals(0, conversation(room)!!.unreadMsgCount)
        // Pausing and resuming the host makes it recount. With both messages now read, the badge
        // must hide.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(host); callActivityOnResume(host) }
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun revealUpdatesBothHeaders() {
        val a = user("阿海")
        val b = user("小北")
        // Passing a bottle id makes this room anonymous, so both headers start out with the
        // nm_nickname attributes.
        val room = room(b, a, bottle(a))
        signIn(b)
        val bind = fragment(openChat(room)).binding!!
        waitFor { bind.tvHeaderTitle.text.toString() == anonName(room, a) }
        assertEquals("公开身份", bind.tvGongKai.text.toString())
        // A reveals on A's phone: B's header shows A at once.
        api(a.token, "POST", "api/bottle/identity/reveal", JSONObject().put("room_id", JSONArray().put(room)))
        // Both conditions are polled together, because the header name and the tvNiMing visibility
        // can change at different moments.
        waitFor { bind.tvHeaderTitle.text.toString() == "阿海" && bind.tvNiMing.visibility == View.GONE }
        // B reveals here.
        bind.tvGongKai.performClick()
        waitFor { bind.tvGongKai.text.toString() == "隐藏身份" }
        // B's reveal also posts the text "我已公开身份" into the room as its last message.
        assertEquals("我已公开身份", (conversation(room)!!.lastMessage.body as com.hyphenate.chat.EMTextMessageBody).message)
        // Switching the session to a checks that b's reveal reached the other side, not just b's
        // local state.
        signIn(a)
        val other = fragment(openChat(room)).binding!!
        waitFor { other.tvHeaderTitle.text.toString() == "小北" }
        assertEquals(View.GONE, other.tvNiMing.visibility)
        assertEquals("隐藏身份", other.tvGongKai.text.toString())
    }

    @Test
    fun messageMenuCopiesRecallsAndReports() {
        val a = user("阿海")
        val b = user("小北")
        val room = room(b, a)
        signIn(b)
        say(a, room, "骚扰你")
        val chat = openChat(room)
        val f = fragment(chat)
        // The message is sent through the chat layout directly, without using the input field.
        f.binding!!.layoutChat.sendTextMessage("我的话")
        val list = f.binding!!.layoutChat.chatMessageListLayout.recyclerView
        // A long click opens the message menu, and the newest dialog is that menu; each call opens
        // a fresh one.
        fun menu(i: Int): android.app.Dialog {
            row(list, i).performLongClick()
            return ShadowDialog.getLatestDialog()
        }
        menu(1).findViewById<View>(R.id.tvCopy).performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("我的话", clip.getItemAt(0).text.toString())
        // The same tvCehui view reads "撤回" on b's own message and "举报" on a's message (row 0,
        // below).
        val recall = menu(1).findViewById<TextView>(R.id.tvCehui)
        assertEquals("撤回", recall.text.toString())
        recall.performClick()
        // After the recall, only a's message remains in the adapter.
        waitFor { f.texts() == listOf("骚扰你") }
        val report = menu(0).findViewById<TextView>(R.id.tvCehui)
        assertEquals("举报", report.text.toString())
        report.performClick()
        val screen = next<ReportActivity>(chat)
        // The report screen receives the reported user's backend id and the message text as
        // extras.
        assertEquals(a.id to "骚扰你", screen.intent.getIntExtra("chatUserId", 0) to screen.intent.getStringExtra("chatContent"))
        // The first reason in the list is picked, and tvSuer submits the report; the screen closes
        // only after the backend accepts.
        row(screen.findViewById(R.id.rvList), 0).performClick()
        screen.findViewById<View>(R.id.tvSuer).performClick()
        waitFor { screen.isFinishing }
        assertEquals("举报成功!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun chatDetailsReportClearLeaveAndBlock() {
        val a = user("阿海")
        val b = user("小北")
        val room = room(b, a)
        signIn(a)
        say(b, room, "嗨")
        val chat = openChat(room)
        waitFor { fragment(chat).binding!!.tvHeaderTitle.text.toString() == anonName(room, b) }
        fragment(chat).binding!!.tvHeaderTitle.performClick()
        val details = next<GroupDetailsActivity>(chat)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.tvNiMing).visibility)
        details.findViewById<View>(R.id.llJuBao).performClick()
        // The started report activity is only inspected, not built: type 3 and b's id are its
        // extras.
        val report = shadowOf(details).nextStartedActivity
        assertEquals("com.callevex.ballen.me.ui.ReportActivity", report.component!!.className)
        assertEquals(3 to b.id, report.getIntExtra("type", 0) to report.getIntExtra("chatUserId", 0))
        details.findViewById<View>(R.id.tvClear).performClick()
        // Clearing is confirmed by a toast, and afterwards the conversation holds no messages at
        // all.
        waitFor { ShadowToast.getTextOfLatestToast() == "聊天记录已清空" }
        assertEquals(0, conversation(room)!!.allMsgCount)
        // In a group chat, llLaHei leaves the room.
        details.findViewById<View>(R.id.llLaHei).performClick()
        // Leaving opens the main screen once the IM has removed the group.
        waitFor { shadowOf(details).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertNull(EMClient.getInstance().groupManager().getGroup(room))
        assertNull(conversation(room))
        // One-to-one: block and unblock the peer.
        val single = openChat(b.hx, EaseChatType.SINGLE_CHAT)
        fragment(single).binding!!.tvHeaderTitle.performClick()
        val one = next<GroupDetailsActivity>(single)
        val box = one.findViewById<android.widget.CompoundButton>(R.id.back)
        // The block switch appears only after the details finish loading.
        waitFor { box.visibility == View.VISIBLE }
        one.findViewById<View>(R.id.llLaHei).performClick()
        waitFor { box.isChecked }
        assertTrue(b.hx in EMClient.getInstance().contactManager().blackListUsernames)
        // sendMessage is called synchronously from b's side, so the status can be checked right
        // away: while b is blocked, delivery to a fails.
        val blocked = EMMessage.createTxtSendMessage("还在吗", a.hx)
        EMStandInServer.sendMessage(b.hx, blocked)
        assertEquals(EMMessage.Status.FAIL, blocked.status())
        // A second tap on llLaHei unblocks, and the switch and the IM blacklist both clear.
        one.findViewById<View>(R.id.llLaHei).performClick()
        waitFor { !box.isChecked }
        assertFalse(b.hx in EMClient.getInstance().contactManager().blackListUsernames)
    }

    @Test
    fun shareBottleIntoConversationShowsBottleRow() {
        val a = user("阿海")
        val b = user("小北")
        val room = room(b, a, bottle(a))
        signIn(b)
        val f = fragment(openChat(room))
        waitFor { f.binding!!.clBottle.visibility == View.VISIBLE }
        f.binding!!.ivShare.performClick()
        // The share dialog is added to the chat fragment's child manager asynchronously, under the
        // tag dialog_bottle_share.
        waitFor { f.childFragmentManager.findFragmentByTag("dialog_bottle_share") != null }
        val share = f.childFragmentManager.findFragmentByTag("dialog_bottle_share") as DialogBottleShare
        val rows = share.requireView().findViewById<RecyclerView>(R.id.rvCity)
        // One row is expected, the room itself, because b has no other conversation.
        waitFor { rows.adapter!!.itemCount == 1 }
        row(rows, 0).performClick()
        // Tapping the row sends a custom message whose event and content carry the bottle text.
        val sent = conversation(room)!!.lastMessage.body as EMCustomMessageBody
        assertEquals("EVENT_BOTTLE_SHARE" to "漂来一个瓶子", sent.event() to sent.params["content"])
        signIn(a)
        // On a's side, the shared bottle is the first row of the room, and its text shows in
        // tv_chatcontent.
        val got = fragment(openChat(room)).binding!!.layoutChat.chatMessageListLayout.recyclerView
        assertEquals("漂来一个瓶子", row(got, 0).findViewById<TextView>(R.id.tv_chatcontent).text.toString())
    }

    @Test
    fun addressBookListsFollowedUsers() {
        val a = user("阿海")
        val b = user("小北")
        // Following happens on the backend before sign-in, so the contacts list must load it from
        // the server.
        api(b.token, "POST", "api/user/follow/${a.id}")
        signIn(b)
        val host = imTab()
        host.findViewById<View>(R.id.tvContacts).performClick()
        val list = host.findViewById<RecyclerView>(R.id.recycler)
        waitFor { list.adapter!!.itemCount == 1 }
        val item = row(list, 0)
        assertEquals("阿海", item.findViewById<TextView>(R.id.tvName).text.toString())
        item.performClick()
        // The click may start InfoActivity only after a request, so the test polls before reading
        // the started intent.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val info = shadowOf(host).nextStartedActivity
        assertEquals("com.callevex.ballen.me.ui.InfoActivity", info.component!!.className)
        // The parcelled user must be a, matched by IM account name.
        assertEquals(a.hx, info.getParcelableExtra<com.veldenor.appframework.bean.UserDetailsBean>("userData")!!.hx_user_name)
    }
}
