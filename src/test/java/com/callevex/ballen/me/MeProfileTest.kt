/*
 * Robolectric tests of the profile screens cover editing one's own nickname and avatar, refusing
 * an oversized height, and following and reporting another user. Each test signs in with
 * MeKit.login, opens screens by intent, and reads results both from the bindings and from the
 * server through api. otherProfile opens InfoActivity for another user by putting that user's
 * server details in the userData extra. Tests that need two users log in twice.
 */
package com.callevex.ballen.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.callevex.ballen.me.MeKit.api
import com.callevex.ballen.me.MeKit.click
import com.callevex.ballen.me.MeKit.dialog
import com.callevex.ballen.me.MeKit.login
import com.callevex.ballen.me.MeKit.next
import com.callevex.ballen.me.MeKit.open
import com.callevex.ballen.me.MeKit.server
import com.callevex.ballen.me.MeKit.toast
import com.callevex.ballen.me.MeKit.waitUntil
import com.callevex.ballen.me.ui.EditInfoActivity
import com.callevex.ballen.me.ui.InfoActivity
import com.callevex.ballen.me.ui.ReportActivity
import com.hyphenate.chat.EMOptions
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.model.EaseProfile
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityEditInfoBinding
import com.sollazo.main.databinding.ActivityInfoBinding
import com.sollazo.main.databinding.ActivityReportBinding
import com.zhihu.matisse.Matisse
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeProfileTest {
    private fun otherProfile(uid: Int) = open(InfoActivity::class.java, Intent().putExtra("userData", api { userDetails("$uid") }))

    @Test
    fun editNicknameAndAvatarReachTheServerAndIm() {
        val user = login("旧名")
        val app = RuntimeEnvironment.getApplication()
        EaseIM.init(app, EMOptions())
        // Logs into the IM with the user's hx name, so the nickname and avatar changes can be
        // checked on EaseIM's current user.
        EaseIM.login(EaseProfile(user.hx_user_name), "im-token", null)
        val info = open(InfoActivity::class.java)
        (info.dataBinding as ActivityInfoBinding).ivEdit.performClick()
        val edit = next(info, EditInfoActivity::class.java)
        val b = edit.dataBinding as ActivityEditInfoBinding
        b.llNikeName.performClick()
        // The edit dialog is a fragment tagged dialog_edit_info; MeKit.dialog idles the looper
        // before looking it up.
        val d = dialog(edit, "dialog_edit_info")
        d.findViewById<EditText>(R.id.etContent).setText("新名字")
        d.findViewById<View>(R.id.tvOk).performClick()
        waitUntil { b.tvName.text.toString() == "新名字" }
        assertEquals("新名字", api { getUserInfo() }.info.nickname)
        assertEquals("新名字", EaseIM.getCurrentUser().name)

        // The image and camera permissions are granted before the tap, so the tap leads to a
        // started picker activity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        b.ivHead.performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult.intent
        // Writes a real 8×6 PNG into the cache directory so the picked file can be read.
        val png = File(edit.cacheDir, "head.png").also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Answers the picker with Matisse's result extras: the file's Uri and its path.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, arrayListOf(Uri.fromFile(png)))
            .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, arrayListOf(png.path)))
        // Waits until the IM profile has an avatar, then checks that it equals the server's
        // avatar_url.
        waitUntil { EaseIM.getCurrentUser().avatar.orEmpty().isNotEmpty() }
        assertEquals(api { getUserInfo() }.info.avatar_url, EaseIM.getCurrentUser().avatar)
    }

    @Test
    fun heightTooLongForANumberChangesNothing() {
        login("高个")
        val before = api { getUserInfo() }.info.height
        val edit = open(EditInfoActivity::class.java)
        val b = edit.dataBinding as ActivityEditInfoBinding
        b.llShengGao.performClick()
        val d = dialog(edit, "dialog_edit_info")
        // 99,999,999,999 is above Int's maximum of 2,147,483,647. The screen stays open and the
        // server height is unchanged.
        d.findViewById<EditText>(R.id.etContent).setText("99999999999")
        d.findViewById<View>(R.id.tvOk).performClick()
        assertFalse(edit.isFinishing)
        assertEquals(before, api { getUserInfo() }.info.height)
    }

    @Test
    fun followAndUnfollowAnotherUser() {
        // The first login only supplies the other user's id; the second makes 阿明 the acting user.
        val other = login("小红").id
        login("阿明")
        val b = otherProfile(other).dataBinding as ActivityInfoBinding
        assertEquals("小红", b.tvName.text.toString())
        b.llGuanz.performClick()
        // Each tap toggles the follow, and the label and the server's is_follow are both checked
        // after each change.
        waitUntil { b.tvGuanZ.text.toString() == "已关注" }
        assertTrue(api { userDetails("$other") }.is_follow)
        b.llGuanz.performClick()
        waitUntil { b.tvGuanZ.text.toString() == "关注" }
        assertFalse(api { userDetails("$other") }.is_follow)
    }

    @Test
    fun reportAUserWithReasonAndText() {
        val other = login("小黑").id
        login("阿明")
        val info = otherProfile(other)
        (info.dataBinding as ActivityInfoBinding).ivReport.performClick()
        val report = next(info, ReportActivity::class.java)
        val b = report.dataBinding as ActivityReportBinding
        // The first empty submit asks for a reason.
        b.tvSuer.performClick()
        assertEquals("请选择举报原因!", toast())
        // Reason row 6 reveals the free-text field, which must then be filled.
        b.rvList.click(6)
        assertEquals(View.VISIBLE, b.etContent.visibility)
        b.tvSuer.performClick()
        assertEquals("请输入举报内容!", toast())
        b.etContent.setText("冒充他人")
        b.tvSuer.performClick()
        waitUntil { report.isFinishing }
        val r = server.reports().last()
        // The server records the type "home", the target id, the reason 其他 from row 6, and the
        // typed content.
        assertEquals(listOf("home", other, "其他", "冒充他人"), listOf(r["type"], r["target"], r["reason"], r["content"]))
    }
}
