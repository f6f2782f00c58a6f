/*
 * Exercises the ball guessing and synthesis game through SyntheticFragment, its dialogs and the
 * screens it opens, against the test backend. GameKit logs in, opens tabs, finds shown dialogs,
 * waits for list rows and toasts, and clicks. The backend is also used to set up state before the
 * screen loads: guess posts a guess with the user's token, drawGuess settles a level with a drawn
 * number, and giveBall adds owned balls. cell reads a text view from a bound row, so the list is
 * first passed through rows before any cell is read.
 */
package com.callevex.ballen.synthetic

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.callevex.ballen.TestBackend
import com.callevex.ballen.mall.GameKit
import com.callevex.ballen.mall.GameKit.click
import com.callevex.ballen.mall.GameKit.dialog
import com.callevex.ballen.mall.GameKit.tab
import com.callevex.ballen.mall.GameKit.list
import com.callevex.ballen.mall.GameKit.login
import com.callevex.ballen.mall.GameKit.opened
import com.callevex.ballen.mall.GameKit.rows
import com.callevex.ballen.mall.GameKit.text
import com.callevex.ballen.mall.GameKit.toast
import com.callevex.ballen.mall.GameKit.waitFor
import com.callevex.ballen.pack.ui.PackFragment
import com.callevex.ballen.synthetic.ui.NewSyntheticRecordActivity
import com.callevex.ballen.synthetic.ui.SyntheticActivity
import com.callevex.ballen.synthetic.ui.SyntheticFragment
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity4.SyntheticInfo
import com.veldenor.baselib.utils.ResourceUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyntheticTest {
    /**
     * Set by each test that opens the game tab; lateinit, so reading it in a test that never
     * assigns it throws.
     */
    private lateinit var game: SyntheticFragment

    /**
     * Posts straight to add_guess_num with the signed-in token, skipping the UI; level goes into
     * the JSON as a number and nums as a string.
     */
    private fun guess(level: Int, nums: String) =
        GameKit.post(GameKit.token, "index/basketball/add_guess_num", """{"level":$level,"nums":"$nums"}""")

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !! then
     * throws.
     */
    private fun cell(rv: RecyclerView, pos: Int, id: Int) =
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(id)

    @Test
    fun guessShowsInGuessRecords() {
        login()
        game = tab(SyntheticFragment::class.java)
        val rv = rows(game.requireView().findViewById(R.id.rv))
        click(rv, 0, R.id.btnDoGuess)
        // Waits for the shown dialog that holds the cb3 check box.
        val d = dialog(R.id.cb3)
        d.findViewById<CheckBox>(R.id.cb3).isChecked = true
        // Once cb3 is ticked, the dialog's amount text must read "2.00000000".
        assertEquals("2.00000000", text(d, R.id.tvAmount))
        click(d, R.id.btnOk)
        // The row's guess button turns disabled once the backend has taken the guess, which marks
        // the request as done.
        waitFor("guessed") { !cell(rv, 0, R.id.btnDoGuess).isEnabled }
        game.requireView().findViewById<View>(R.id.guessRecord).performClick()
        val act = opened<NewSyntheticRecordActivity>()
        val log = rows(act.supportFragmentManager.fragments[0].requireView().findViewById(R.id.rv))
        // The newest record row's number column must read "0,3".
        assertEquals("0,3", cell(log, 0, R.id.tvNumberValue).text.toString())
    }

    @Test
    fun drawNoticeShowsEachResultOnce() {
        login()
        // Two guesses of 4; level 1 then draws 4 and level 2 draws 7, so one win and one loss are
        // waiting to be announced.
        guess(1, "4")
        guess(2, "4")
        TestBackend.server.drawGuess(1, 4)
        TestBackend.server.drawGuess(2, 7)
        game = tab(SyntheticFragment::class.java)
        // The main activity's controller, used below to pause and resume it.
        val c = GameKit.main
        val d = dialog(R.id.tv_notice)
        // The win notice comes first.
        assertEquals(ResourceUtil.getString(R.string.success_hecheng), text(d, R.id.tv_notice))
        click(d, R.id.btnOk)
        // Pausing and resuming makes the game check for results again; the loss notice must then
        // appear in the same dialog.
        c.pause().resume()
        waitFor("lose notice") { d.isShowing && text(d, R.id.tv_notice) == ResourceUtil.getString(R.string.failure_hecheng) }
        click(d, R.id.btnOk)
        c.pause().resume()
        // After both notices are acknowledged, another resume with a real one-second pause and an
        // idle must not bring the dialog back, so each result is shown once.
        Thread.sleep(1000)
        GameKit.idle()
        assertFalse(d.isShowing)
    }

    @Test
    fun synthesizeThreeBallsIntoTarget() {
        val me = login()
        // A guess of 5 at level 2 drawn as 5, plus three level-1 balls each given with value 0.0.
        guess(2, "5")
        TestBackend.server.drawGuess(2, 5)
        repeat(3) { TestBackend.server.giveBall(me, 1, 0.0) }
        game = tab(SyntheticFragment::class.java)
        val rv = rows(game.requireView().findViewById(R.id.rv), 2)
        // Presses the synthesize button of the row at position 1.
        click(rv, 1, R.id.btn_hecheng)
        val act = opened<SyntheticActivity>()
        // Each slot opens the ball picker and takes row i, so three different balls fill the three
        // slots.
        listOf(R.id.imgBall1, R.id.imgBall2, R.id.imgBall3).forEachIndexed { i, slot ->
            act.findViewById<View>(slot).performClick()
            click(rows(dialog(R.id.rv).findViewById(R.id.rv), 3), i)
        }
        // The count text includes a trailing space.
        assertEquals("3 ", act.findViewById<TextView>(R.id.tvNumberSelect).text.toString())
        // createdFromResId shows which drawable the confirm button's background came from; the
        // orange one marks the button as ready.
        val orange = shadowOf(act.findViewById<View>(R.id.btnConfirm).background).createdFromResId
        assertEquals(R.drawable.layer_orange_shadow_button, orange)
        act.findViewById<View>(R.id.btnConfirm).performClick()
        // Waits for the result dialog whose tvContent shows synthetic_success_tip.
        waitFor("made") { text(dialog(R.id.tvContent), R.id.tvContent) == ResourceUtil.getString(R.string.synthetic_success_tip) }

        // The pack tab is opened again so its lists load anew.
        val pack = tab(PackFragment::class.java, again = true)
        val owned = rows(list(pack, 0))
        assertEquals(1, owned.adapter!!.itemCount)
        // One owned item, labelled Lv2, where the three Lv1 balls were.
        assertEquals("Lv2", cell(owned, 0, R.id.tvPropertyNo).text.toString())
    }

    @Test
    fun synthesisNeedsThreeDifferentBalls() {
        val me = login()
        repeat(2) { TestBackend.server.giveBall(me, 1, 0.0) }
        // Opens SyntheticActivity directly with extras id "2" and a SyntheticInfo, bypassing the
        // game list.
        val intent = Intent().putExtra("id", "2").putExtra("info", SyntheticInfo("3", "Lv1", "10.00"))
        val act = GameKit.start(SyntheticActivity::class.java, intent).get()
        // Confirming with no balls chosen must show the empty-ball tip.
        act.findViewById<View>(R.id.btnConfirm).performClick()
        toast(ResourceUtil.getString(R.string.synthetic_btn_empty_ball_tip))
        act.findViewById<View>(R.id.imgBall1).performClick()
        // Both slots take picker row 0, so the same ball is chosen twice, which must show
        // synthetic_other_choose_tip.
        click(rows(dialog(R.id.rv).findViewById(R.id.rv), 2), 0)
        act.findViewById<View>(R.id.imgBall2).performClick()
        click(rows(dialog(R.id.rv).findViewById(R.id.rv), 2), 0)
        toast(ResourceUtil.getString(R.string.synthetic_other_choose_tip))
    }
}
