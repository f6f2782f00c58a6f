/*
 * Robolectric tests that drive the drift-bottle screens through their views against TestBackend,
 * then check both what the screens show and the backend's data. Each test first creates data as
 * other users through the BottleKit api helpers, logs in, and then reaches screens with open, sea
 * or next. Because requests run on real threads, tests poll with waitFor rather than assert at
 * once. BottleKit.start runs before every test.
 */
package com.callevex.ballen.home

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callevex.ballen.TestBackend
import com.callevex.ballen.home.BottleKit.api
import com.callevex.ballen.home.BottleKit.comment
import com.callevex.ballen.home.BottleKit.item
import com.callevex.ballen.home.BottleKit.login
import com.callevex.ballen.home.BottleKit.next
import com.callevex.ballen.home.BottleKit.open
import com.callevex.ballen.home.BottleKit.sea
import com.callevex.ballen.home.BottleKit.throwBottle
import com.callevex.ballen.home.BottleKit.toast
import com.callevex.ballen.home.BottleKit.user
import com.callevex.ballen.home.BottleKit.vip
import com.callevex.ballen.home.BottleKit.waitFor
import com.callevex.ballen.home.dialog.DialogBuyVip
import com.callevex.ballen.home.dialog.DialogShaiXuan
import com.callevex.ballen.home.ui.AddBottleActivity
import com.callevex.ballen.home.ui.BottleDetailActivity
import com.callevex.ballen.home.ui.JubaoActivity
import com.callevex.ballen.home.ui.MessageActivity
import com.hyphenate.easeui.ui.MediaSelectionActivity
import com.sollazo.main.R
import com.sollazo.main.databinding.CommentListItemLayoutBinding
import com.sollazo.main.databinding.ItemBottleBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** One test per drift-bottle job, as a user runs it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BottleJobsTest {
    @Before
    fun setUp() = BottleKit.start()

    /** Picks [id] in the comment menu (copy, report, delete). */
    private fun menu(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /**
     * Returns only after the view model has loaded the requested bottle, so callers can read its
     * detail straight away.
     */
    private fun detail(id: Int) = open<BottleDetailActivity>(Intent().putExtra("id", id)).also { a ->
        waitFor { a.viewModel.bottleDetail.value?.id == id }
    }

    private fun comments(a: BottleDetailActivity) = a.dataBinding.commentList

    /** Types [text] in the comment bar and sends it; waits until the list shows [count] comments. */
    private fun send(a: BottleDetailActivity, text: String, check: () -> Boolean) {
        a.findViewById<EditText>(R.id.edit).setText(text)
        a.findViewById<View>(R.id.tv_send).performClick()
        waitFor(check)
    }

    @Test
    fun seaLoadsCountsAndFloatingBottles() {
        val id = throwBottle(user(), "海上漂着的一只瓶子")
        login()
        val (host, f, b) = sea()
        // For this user, before any throw or salvage in this test, the two counters read 3 and 5.
        assertEquals("3", b.tvRengNum.text.toString())
        assertEquals("5", b.tvLaoNum.text.toString())
        assertTrue(f.viewModel.bottleListData.value!!.any { it.bottle_id == id && it.content == "海上漂着的一只瓶子" })
        // The floating bottle views are added to pingiz after the list loads, so the test waits
        // before taking the first one.
        waitFor { b.pingiz.childCount > 0 }
        val bottle = b.pingiz.getChildAt(0)
        bottle.performClick()
        val opened = next<BottleDetailActivity>(host)
        assertEquals(bottle.tag, opened.bottleId)
        waitFor { opened.viewModel.bottleDetail.value?.id == bottle.tag }
    }

    @Test
    fun throwTextAndImageBottlesCountsAndReachesOtherSea() {
        login()
        val (host, _, b) = sea()
        b.tvReng.performClick()
        val add = next<AddBottleActivity>(host)
        add.dataBinding.etDynamic.setText("只有字的瓶子")
        add.dataBinding.tvPush.performClick()
        waitFor { add.isFinishing }
        // One throw lowers the first counter from 3 to 2.
        waitFor { b.tvRengNum.text.toString() == "2" }

        val add2 = open<AddBottleActivity>()
        add2.dataBinding.ivAdd.performClick()
        // The picker is the next activity started for a result (earlier ones, such as this screen, are passed over).
        var pick: ShadowActivity.IntentForResult? = null
        // Polled because the picker starts only after the tap's work runs. takeIf keeps only the
        // picker's intent.
        waitFor { shadowOf(add2).nextStartedActivityForResult?.takeIf { it.intent.component!!.className == MediaSelectionActivity::class.java.name }?.also { pick = it } != null }
        // A small file in the app cache is returned as the picked image through a file Uri.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "sea.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(add2).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The picked images sit in the private field list, read here by reflection. A non-empty
        // list means the result was accepted.
        val list = AddBottleActivity::class.java.getDeclaredField("list").apply { isAccessible = true }
        waitFor { (list.get(add2) as List<*>).isNotEmpty() }
        add2.dataBinding.etDynamic.setText("带图的瓶子")
        add2.dataBinding.tvPush.performClick()
        waitFor { add2.isFinishing }

        login()
        val (_, f2, _) = sea()
        // Both bottles thrown in this test, one with text only and one with an image, must appear
        // in the sea list loaded after the second login.
        val mine = f2.viewModel.bottleListData.value!!.filter { it.content == "只有字的瓶子" || it.content == "带图的瓶子" }
        assertEquals(2, mine.size)
        val withImage = detail(mine.first { it.content == "带图的瓶子" }.bottle_id)
        // The uploaded image's URL contains /file/test_, and the detail screen shows its image
        // view.
        assertTrue(withImage.viewModel.bottleDetail.value!!.image.contains("/file/test_"))
        assertEquals(View.VISIBLE, withImage.dataBinding.ivDetail.visibility)
    }

    @Test
    fun salvageOpensBottleLowersCountThenOffersVip() {
        // Two other users throw three bottles each, six in all, before the logged-in user
        // salvages.
        repeat(2) { val t = user(); repeat(3) { throwBottle(t, "捞我") } }
        val me = login()
        // Four salvages made through the API bring the second counter from 5 to 1 before the
        // screen loads.
        repeat(4) { api(me, "POST", "api/bottle/salvage", "{}") }
        val (host, f, b) = sea()
        assertEquals("1", b.tvLaoNum.text.toString())
        b.tvLao.performClick()
        // Gives the screen 5300 ms of looper time to finish the salvage and start the detail
        // screen.
        BottleKit.idle(5300)
        val opened = next<BottleDetailActivity>(host)
        assertEquals(f.viewModel.bottleDetail.value!!.id, opened.bottleId)
        // After the last salvage none are left, and the counter is hidden.
        waitFor { b.tvLaoNum.visibility == View.GONE }
        // A salvage with none left shows the buyVip dialog fragment instead of opening a bottle.
        b.tvLao.performClick()
        BottleKit.idle()
        assertTrue(f.childFragmentManager.findFragmentByTag("buyVip") is DialogBuyVip)
    }

    @Test
    fun filterChosenInDialogAppliesToSeaAndSalvage() {
        val one = user()
        // The two throwers differ only in their im field, the field the filter chooses between.
        api(one, "POST", "api/user/info", """{"info":{"im":1}}""")
        val oneId = throwBottle(one, "1号的瓶子")
        val zero = user()
        api(zero, "POST", "api/user/info", """{"info":{"im":0}}""")
        val zeroId = throwBottle(zero, "0号的瓶子")
        vip(login())
        val (host, f, b) = sea()
        assertTrue(f.viewModel.bottleListData.value!!.map { it.bottle_id }.containsAll(listOf(oneId, zeroId)))
        b.llShaixuan.performClick()
        BottleKit.idle()
        val dialog = f.childFragmentManager.findFragmentByTag("dialog_shaixuan") as DialogShaiXuan
        // Picking item 1 of rvXingHao later leaves only the im 1 bottle, so that item selects im
        // 1.
        dialog.requireView().findViewById<RecyclerView>(R.id.rvXingHao).item(1).performClick()
        // After the dialog closes, the list is polled until the im 0 bottle has gone.
        dialog.dismiss()
        waitFor { f.viewModel.bottleListData.value!!.none { it.bottle_id == zeroId } }
        assertTrue(f.viewModel.bottleListData.value!!.any { it.bottle_id == oneId })
        b.tvLao.performClick()
        BottleKit.idle(5300)
        // The salvaged bottle must be oneId, the bottle that passes the filter.
        assertEquals(oneId, next<BottleDetailActivity>(host).bottleId)
    }

    @Test
    fun commentReplyLikeAndDeleteComment() {
        val id = throwBottle(user(), "等你来评论")
        val me = login()
        val a = detail(id)
        a.dataBinding.tvPinLun.performClick()
        send(a, "第一条评论") { a.adapter.data.size == 1 }
        assertEquals("第一条评论", a.adapter.data[0].content)

        // Tapping huifu on row 0 makes the next send a reply to that comment. The reply is counted
        // in its sub_total and adds no new row.
        comments(a).item(0).findViewById<View>(R.id.huifu).performClick()
        send(a, "一条回复") { a.adapter.data[0].sub_total == 1 }
        val row = CommentListItemLayoutBinding.bind(comments(a).item(0))
        // Replies appear in the nested rvComment2 only after tvShowAll is tapped. Each check binds
        // row 0 again because the list can rebuild its views.
        row.tvShowAll.performClick()
        waitFor { CommentListItemLayoutBinding.bind(comments(a).item(0)).rvComment2.adapter?.itemCount == 1 }

        CommentListItemLayoutBinding.bind(comments(a).item(0)).zanLy.performClick()
        waitFor { CommentListItemLayoutBinding.bind(comments(a).item(0)).zanTv.text.toString() == "1" }
        // Reads like_count of the first comment from the backend's detail reply, so the like is
        // confirmed on the server and not only on screen.
        fun likes() = api(me, "POST", "api/bottle/detail", """{"bottle_id":$id}""").asJsonObject["comments"].asJsonArray[0].asJsonObject["like_count"].asInt
        waitFor { likes() == 1 }

        comments(a).item(0).performLongClick()
        menu(R.id.ll_delete)
        waitFor { a.adapter.data.isEmpty() }
        assertEquals("删除成功", toast())
    }

    @Test
    fun reportComment() {
        val owner = user()
        val id = throwBottle(owner, "有人乱评论")
        // The comment exists before login, and its id cid is the id the report screen must
        // receive.
        val cid = comment(owner, id, "不好的评论")
        login()
        val a = detail(id)
        comments(a).item(0).performLongClick()
        menu(R.id.ll_report)
        val report = next<JubaoActivity>(a)
        assertEquals(cid, report.id)
        // Picks the third reason. The report saved by the backend must carry tv3's text, type
        // bottle_comment and target cid.
        report.dataBinding.ll3.performClick()
        report.dataBinding.btnok.performClick()
        waitFor { report.isFinishing }
        assertEquals("举报成功", toast())
        assertTrue(TestBackend.server.reports().any { it["type"] == "bottle_comment" && it["target"] == cid && it["reason"] == report.dataBinding.tv3.text.toString() })
    }

    @Test
    fun myBottlesListMarkReadLikeAndDelete() {
        val me = user()
        val id = throwBottle(me, "我的瓶子")
        // Another user's comment gives this user's own bottle one unread message, shown as 1 in
        // both redCount and tvMsgNum.
        comment(user(), id, "路过留言")
        login(me)
        val a = open<MessageActivity>()
        waitFor { a.dataBinding.redCount.text.toString() == "1" }
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        val row = DataBindingUtil.getBinding<ItemBottleBinding>(rv.item(0))!!
        assertEquals("我的瓶子", row.tvContent.text.toString())
        assertEquals("1", row.tvMsgNum.text.toString())

        row.tvDianzhan.performClick()
        waitFor { DataBindingUtil.getBinding<ItemBottleBinding>(rv.item(0))!!.tvDianzhan.text.toString() == "1" }

        rv.item(0).performClick()
        assertEquals(id, next<BottleDetailActivity>(a).bottleId)
        // Opening the bottle marks it read, so the backend's my_bottle count drops to 0.
        waitFor { api(me, "GET", "api/bottle/count").asJsonObject["my_bottle"].asInt == 0 }

        rv.item(0).performLongClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { rv.adapter!!.itemCount == 0 }
        // Deletion is checked on both sides: the adapter is empty, and the backend's list of this
        // user's bottles has no entries.
        assertEquals(0, api(me, "GET", "api/bottle?pn=1&count=20").asJsonArray.size())
    }
}
