/*
 * Robolectric tests of the feedback screens use MeKit to sign in, open activities and follow each
 * started intent. The first test goes from the feedback hub to the add form and submits. It then
 * reopens the my-feedback list to see the entry, a reply added on the server, and the read flag
 * set by tapping the row. The second test checks that the FAQ list opens one answer at a time.
 */
package com.callevex.ballen.me

import com.callevex.ballen.me.MeKit.api
import com.callevex.ballen.me.MeKit.click
import com.callevex.ballen.me.MeKit.login
import com.callevex.ballen.me.MeKit.next
import com.callevex.ballen.me.MeKit.open
import com.callevex.ballen.me.MeKit.server
import com.callevex.ballen.me.MeKit.toast
import com.callevex.ballen.me.MeKit.waitUntil
import com.callevex.ballen.me.adapter.AdapterFeedBackDetails
import com.callevex.ballen.me.adapter.AdapterFeedBackQas
import com.callevex.ballen.me.ui.AddFaceBackActivity
import com.callevex.ballen.me.ui.FaceBookActivity
import com.callevex.ballen.me.ui.FaceBookQasActivity
import com.callevex.ballen.me.ui.FeedBackDetails1Activity
import com.sollazo.main.databinding.ActivityAddFaceBackBinding
import com.sollazo.main.databinding.ActivityFaceBookBinding
import com.sollazo.main.databinding.ActivityFaceBookQasBinding
import com.sollazo.main.databinding.ActivityFeedBackDetails1Binding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MeFeedbackTest {
    @Test
    fun submittedFeedbackIsListedAndItsReplyMarkedRead() {
        val user = login("阿明")
        val hub = open(FaceBookActivity::class.java)
        val hb = hub.dataBinding as ActivityFaceBookBinding
        // The hub's FAQ preview loads four items; waiting for them keeps later taps off an empty
        // screen.
        waitUntil { hb.rvFeedBackQas.adapter!!.itemCount == 4 }
        // Type row 2 opens the add form with its type preset to 功能异常.
        hb.rvFeedBackType.click(2)
        val add = next(hub, AddFaceBackActivity::class.java)
        val ab = add.dataBinding as ActivityAddFaceBackBinding
        assertEquals("功能异常", ab.tvType.text.toString())
        // Submitting with no content gives the missing-content toast.
        ab.tvSuer.performClick()
        assertEquals("请输入反馈意见", toast())
        ab.etContent.setText("页面打不开")
        ab.tvSuer.performClick()
        waitUntil { add.isFinishing }

        // Taps the hub's my-feedback entry on every call and opens a new list, so each call reads
        // fresh server data.
        fun mine(): AdapterFeedBackDetails {
            hb.tvMyFaceBack.performClick()
            val list = (next(hub, FeedBackDetails1Activity::class.java).dataBinding as ActivityFeedBackDetails1Binding).rvFeedBackQas
            waitUntil { list.adapter!!.itemCount == 1 }
            return list.adapter as AdapterFeedBackDetails
        }
        assertEquals("页面打不开", mine().getItem(0).content)
        // The reply is written on the server directly and shows only in a list opened after it.
        server.replyFeedback(user.id, "已修复")
        val replied = mine()
        assertEquals("已修复", replied.getItem(0).replay)
        assertFalse(replied.getItem(0).is_read)
        replied.recyclerView.click(0)
        // Tapping the replied row marks it read on the server, checked through feedbackList.
        waitUntil { api { feedbackList() }.list[0].is_read }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun faqListOpensOneAnswerAtATime() {
        login("阿明")
        val hub = open(FaceBookActivity::class.java)
        val preview = (hub.dataBinding as ActivityFaceBookBinding).rvFeedBackQas
        waitUntil { preview.adapter!!.itemCount == 4 }
        preview.click(0)
        val list = (next(hub, FaceBookQasActivity::class.java).dataBinding as ActivityFaceBookQasBinding).rvFeedBackQas
        // The full FAQ list has six items, two more than the preview.
        waitUntil { list.adapter!!.itemCount == 6 }
        val qas = list.adapter as AdapterFeedBackQas
        list.click(1)
        // Tapping row 1 selects only that row; tapping row 0 then moves the selection, so just one
        // of the first two is open.
        assertEquals(listOf(false, true), qas.data.take(2).map { it.select })
        list.click(0)
        assertEquals(listOf(true, false), qas.data.take(2).map { it.select })
    }
}
