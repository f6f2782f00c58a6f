/*
 * Drives the sea tab's gates and error paths in Robolectric. Each test first resets state through
 * BottleKit.start, then builds users, bottles and comments straight on the test backend and signs
 * one user in. It then clicks the real screens and checks toasts, started activities, dialog
 * fragments found by tag, and MMKV keys. Backend answers come back on real threads, so a click is
 * followed by idle or waitFor before any assertion. Data is always set up before the screen that
 * reads it is built, so the screen's first load already sees it.
 */
package com.callevex.ballen.home

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.callevex.ballen.TestBackend
import com.callevex.ballen.home.BottleKit.comment
import com.callevex.ballen.home.BottleKit.idle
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
import com.callevex.ballen.home.dialog.DialogChooseCity
import com.callevex.ballen.home.dialog.DialogShaiXuan
import com.callevex.ballen.home.ui.AddBottleActivity
import com.callevex.ballen.home.ui.BottleDetailActivity
import com.callevex.ballen.home.ui.JubaoActivity
import com.callevex.ballen.home.ui.MapActivity
import com.callevex.ballen.home.ui.ShaiXuanGetActivity
import com.callevex.ballen.me.ui.VipActivity
import com.sollazo.main.R
import com.veldenor.appframework.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The gates and error paths the drift-bottle jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class BottleRulesTest {
    /**
     * Runs before every test: pauses frames, clears all MMKV keys, creates the backend server and
     * initialises Retrofit, so no test sees keys left by another.
     */
    @Before
    fun setUp() = BottleKit.start()

    @Test
    fun teenagerModeBlocksSalvageAndThrow() {
        login()
        // Written before sea() builds the tab, so the gate is already in place when the fragment
        // first loads.
        MMKVUtil.encode("key_teenager_status", "2")
        val (host, _, b) = sea()
        b.tvReng.performClick()
        b.tvLao.performClick()
        // Gives delayed main-thread work six seconds of test clock before the test checks that
        // neither click started an activity.
        idle(6000)
        assertEquals("青少年模式下，该功能暂不能使用", toast())
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun noThrowsLeftOffersVipOrTellsVipUsers() {
        val free = login()
        // The test expects three throws made through the API to use up a free user's count; the
        // hidden count label below confirms that state.
        repeat(3) { throwBottle(free, "第${it}只") }
        val (host, f, b) = sea()
        assertEquals(View.GONE, b.tvRengNum.visibility)
        b.tvReng.performClick()
        idle()
        (f.childFragmentManager.findFragmentByTag("buyVip") as DialogBuyVip).requireView().findViewById<View>(R.id.tvYes).performClick()
        // The confirm button of the buy dialog must lead to VipActivity, read from the host's
        // queue of started activities.
        assertEquals(VipActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // A second login puts a new token in UserInfoManager and clears its cached user, so the
        // next sea() loads as this paid user.
        val paid = login()
        vip(paid)
        // Ten throws are what the test expects to use up a VIP user's count. From there a toast is
        // shown instead of the buy dialog.
        repeat(10) { throwBottle(paid, "会员第${it}只") }
        val (_, f2, b2) = sea()
        b2.tvReng.performClick()
        idle()
        assertEquals("今日次数已用完", toast())
        // The buy dialog is looked up on the new fragment's child manager; null shows it was never
        // offered to a VIP user.
        assertNull(f2.childFragmentManager.findFragmentByTag("buyVip"))
    }

    @Test
    fun filterChoicesAreForVipOnly() {
        // The user stays free, so picking a filter row should open the buy dialog rather than
        // apply the choice.
        login()
        val (_, f, b) = sea()
        b.llShaixuan.performClick()
        idle()
        val dialog = f.childFragmentManager.findFragmentByTag("dialog_shaixuan") as DialogShaiXuan
        // item() waits until the row is laid out before it is tapped.
        dialog.requireView().findViewById<RecyclerView>(R.id.rvXingHao).item(1).performClick()
        idle()
        assertTrue(dialog.childFragmentManager.findFragmentByTag("buyVip") is DialogBuyVip)
        dialog.dismiss()
        idle()
        // After the dialog is dismissed, the lao_im key is still unset, so the refused choice was
        // never saved.
        assertNull(MMKVUtil.decodeString("lao_im"))
    }

    @Test
    fun receiverCityIsChosenOnTheThrowScreen() {
        // VIP status is needed so that tapping throw opens the throw screen instead of a gate.
        vip(login())
        val (host, _, b) = sea()
        b.tvReng.performClick()
        // next waits until the host has started an activity, then builds AddBottleActivity from
        // that intent.
        val add = next<AddBottleActivity>(host)
        add.dataBinding.llTag.performClick()
        idle()
        val dialog = add.supportFragmentManager.findFragmentByTag("dialog_shaixuan") as DialogShaiXuan
        // Row 1 of the region list opens the city chooser, found below by its tag exactly as
        // spelled.
        dialog.requireView().findViewById<RecyclerView>(R.id.rvDiQu).item(1).performClick()
        idle()
        val city = add.supportFragmentManager.findFragmentByTag("dialog_choose_chity") as DialogChooseCity
        val rv = city.requireView().findViewById<RecyclerView>(R.id.rvCity)
        waitFor { rv.adapter!!.itemCount > 0 }
        // The test expects tapping row 2 to change the list so that row 1 then shows the city
        // name; waitFor covers that reload.
        rv.item(2).performClick()
        waitFor { rv.item(1).findViewById<TextView>(R.id.tvContent).text == "深圳市" }
        rv.item(1).performClick()
        idle()
        // Picking the city both stores it under the city key and appends a middle dot plus the
        // name to tvSenType.
        assertEquals("深圳市", MMKVUtil.decodeString("city"))
        assertTrue(add.dataBinding.tvSenType.text.endsWith("·深圳市"))
    }

    @Test
    fun mapReturnsLocationToSalvageFilter() {
        login()
        // A fixed location is injected for MapActivity. It is cleared again at the end of the
        // test.
        AMapLocationClient.setTestLocation(AMapLocation(0, "", 22.54, 114.06, "深圳市"))
        val screen = open<ShaiXuanGetActivity>()
        screen.dataBinding.llLocation.performClick()
        // The request for a result is taken from the queue, and MapActivity is built from its
        // intent by hand.
        val started = shadowOf(screen).nextStartedActivityForResult
        val map = org.robolectric.Robolectric.buildActivity(MapActivity::class.java, started.intent).setup().get()
        idle()
        // MapActivity finishes by itself with the injected location and result code 102.
        assertTrue(map.isFinishing)
        val result = shadowOf(map)
        assertEquals(102, result.resultCode)
        // The result is handed back to the filter screen as if MapActivity had returned.
        shadowOf(screen).receiveResult(started.intent, result.resultCode, result.resultIntent)
        assertEquals("深圳市", screen.dataBinding.tvAddress.text.toString())
        screen.dataBinding.btnok.performClick()
        assertEquals("深圳市", MMKVUtil.decodeString("lao_city"))
        // A delta of 0.0 requires the exact stored longitude.
        assertEquals(114.06, MMKVUtil.decodeDouble("lao_longitude")!!, 0.0)
        AMapLocationClient.setTestLocation(null)
    }

    /** The report screen for someone else's comment, opened by a fresh user. */
    private fun reportOfAComment(): JubaoActivity {
        // The comment belongs to a user who never signs in; login() then signs in a different,
        // fresh user.
        val owner = user()
        val cid = comment(owner, throwBottle(owner, "瓶子"), "评论")
        login()
        // The comment id travels as the id extra.
        return open<JubaoActivity>(Intent().putExtra("id", cid))
    }

    @Test
    fun reportWithoutReasonIsRefusedAndStays() {
        val report = reportOfAComment()
        report.dataBinding.btnok.performClick()
        // The wait, the 500 ms idle and the repeated toast check show that the screen still stays
        // open after later work has run.
        waitFor { toast() == "请选择举报原因" }
        idle(500)
        assertFalse(report.isFinishing)
        assertEquals("请选择举报原因", toast())
    }

    @Test
    fun ownReasonTypedAfterPickingItsRowIsSent() {
        val report = reportOfAComment()
        // The row is picked before text is typed; the backend's report list must then hold the
        // typed text as the reason.
        report.dataBinding.ll7.performClick()
        report.dataBinding.etContent.setText("刷屏")
        report.dataBinding.btnok.performClick()
        waitFor { report.isFinishing }
        assertTrue(TestBackend.server.reports().any { it["target"] == report.id && it["reason"] == "刷屏" })
    }

    @Test
    fun commentMenuActsOnThePressedCommentAndReportsFailures() {
        val owner = user()
        val id = throwBottle(owner, "两条评论")
        comment(owner, id, "楼主的话")
        val me = login()
        val mine = comment(me, id, "我的话")
        val a = open<BottleDetailActivity>(Intent().putExtra("id", id))
        val list = a.dataBinding.commentList
        // Two comments are expected: the owner's and the signed-in user's. The copy step shows
        // that row 1 is the user's own comment.
        waitFor { a.adapter.data.size == 2 }
        list.item(0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        list.item(1).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_copy).performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("我的话", clip.primaryClip!!.getItemAt(0).text.toString())

        // Deleting the comment through the API first makes the in-app delete hit a missing
        // comment. The error toast must show and both rows must stay.
        BottleKit.api(me, "DELETE", "api/bottle/comment/$mine")
        list.item(1).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_delete).performClick()
        waitFor { toast() == "评论不存在或已被删除" }
        idle(500)
        assertEquals("评论不存在或已被删除", toast())
        assertEquals(2, a.adapter.data.size)
    }
}
