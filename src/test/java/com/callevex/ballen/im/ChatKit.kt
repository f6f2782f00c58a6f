package com.callevex.ballen.im

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.ballen.pollUntil
import com.callevex.ballen.TestBackend
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMStandInServer
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.feature.chat.EaseChatFragment
import com.hyphenate.easeui.feature.chat.activities.EaseChatActivity
import com.hyphenate.easeui.feature.chat.enums.EaseChatType
import com.hyphenate.easeui.model.EaseProfile
import com.alibaba.fastjson.JSON
import com.veldenor.appframework.data.UserBean
import com.veldenor.appframework.http.UserInfoManager
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Shared steps of the chat tests: users of the stand-in backend, the app's session, chats and waiting. */
object ChatKit {
    class User(val token: String, val id: Int, val hx: String, val nick: String)

    private var n = 0

    /** A new backend user with this nickname. */
    fun user(nick: String): User {
        val phone = "14" + (System.currentTimeMillis() % 10000000L * 100 + n++ % 100).toString().padStart(9, '0')
        val token = TestBackend.server.tokenFor(phone)
        api(token, "POST", "api/user/updateNickname", JSONObject().put("nickname", nick))
        val info = api(token, "GET", "api/user/info") as JSONObject
        return User(token, info.getInt("id"), info.getString("hx_user_name"), nick)
    }

    /** A request of that user's device; the data, or an IllegalStateException with the server's message. */
    fun api(token: String, method: String, path: String, body: JSONObject? = null): Any? {
        val c = URL(TestBackend.server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val env = JSONObject((if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText())
        check(env.getString("code") == "20000") { env.getString("msg") }
        return env.get("data")
    }

    /** The app signed in as u: its server token and user, and its IM session. */
    fun signIn(u: User) {
        UserInfoManager.setToken(u.token)
        UserInfoManager.setUserInfo(JSON.parseObject(api(u.token, "GET", "api/user/info").toString(), UserBean::class.java))
        EaseIM.logout(true)
        EaseIM.login(EaseProfile(u.hx, u.nick, ""), "hx-token", null)
    }

    fun bottle(owner: User): Int = (api(owner.token, "POST", "api/bottle",
        JSONObject().put("content", "漂来一个瓶子").put("is_anonymous", true)) as JSONObject).getInt("bottle_id")

    /** The chat room that from asks for with to, as the bottle screen's "私信" does. */
    fun room(from: User, to: User, bottleId: Int = 0): String = (api(from.token, "POST", "api/user/im/room",
        JSONObject("""{"target_info":[{"uid":${to.id},"nickname":"${to.nick}"}],"bottle_id":$bottleId,"scene":1,"type":1}""")
    ) as JSONObject).getString("room_id")

    /** A text that from sends from its own device. */
    fun say(from: User, to: String, text: String, group: Boolean = true) = EMStandInServer.sendMessage(from.hx,
        EMMessage.createTxtSendMessage(text, to).apply { chatType = if (group) EMMessage.ChatType.GroupChat else EMMessage.ChatType.Chat })

    /** The chat the kit opens (routed to ChatActivity), ready. */
    fun openChat(id: String, type: EaseChatType = EaseChatType.GROUP_CHAT): ChatActivity {
        val app = RuntimeEnvironment.getApplication()
        EaseChatActivity.actionStart(app, id, type)
        return open(shadowOf(app).nextStartedActivity)
    }

    inline fun <reified A : Activity> open(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The activity that from starts (now or after a request), ready. */
    inline fun <reified A : Activity> next(from: Activity): A {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return open(shadowOf(from).nextStartedActivity)
    }

    fun fragment(chat: ChatActivity) = chat.supportFragmentManager.fragments.first() as EaseChatFragment

    fun EaseChatFragment.texts(): List<String> = binding!!.layoutChat.chatMessageListLayout.messagesAdapter.mData.orEmpty()
        .map { (it.body as? EMTextMessageBody)?.message ?: it.body.toString() }

    /** The view of row i of a list, laid out. */
    fun row(list: RecyclerView, i: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun conversation(id: String) = EMClient.getInstance().chatManager().getConversation(id)

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Polls (requests run on real threads) until cond holds, up to 10 s. */
    fun waitFor(cond: () -> Boolean) {
        idle()
        pollUntil(cond = cond)
    }
}
