/*
 * Shows a face/emoji input panel as its own screen. Tapping the background area finishes it.
 * Picking an emoji does not edit local text; it posts an ADD_BOTTOLE_FACE event carrying a span
 * from FaceTextUtil, so whichever screen subscribes inserts it. All other input callbacks do
 * nothing. initData also fills the face data list and opens the face panel immediately.
 */
package com.callevex.ballen.home.ui

import android.content.Context
import android.content.Intent
import com.sollazo.main.databinding.ActivityDialogKeyboardAddBinding
import com.callevex.ballen.home.vm.PLPFragmentVM
import com.callevex.ballen.widget.emoji.FaceTextUtil
import com.veldenor.appframework.event.EventCost
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.eventbus.EventBusUtil
import java.io.File
import org.kymjs.chat.OnOperationListener
import org.kymjs.chat.bean.Emojicon
import org.kymjs.chat.bean.Faceicon

class KeyboardActivity : BaseMVVMActivity<PLPFragmentVM, ActivityDialogKeyboardAddBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, KeyboardActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var latitude = 0.0
    private var longitude = 0.0
    var moment_id = 0
    var parent_id = 0
    var target_id = 0
    var reply_person = ""

    override fun layoutId() = com.sollazo.main.R.layout.activity_dialog_keyboard_add
    /**
     * The intent is ignored, which matches start(), since start() adds no extras.
     */
    override fun initIntent(intent: Intent?) {
    }



    override fun initObserver() {
        super.initObserver()
    }

    override fun initView() {

    }

    override fun initData() {
        //点背景关闭
        dataBinding.llContent.setOnClickListener {
            finish()
        }

        dataBinding.chatMsgInputBox.setOnOperationListener(object : OnOperationListener{
            override fun send(content: String) {



            }

            override fun selectedFace(content: Faceicon) {

            }

            override fun selectedBackSpace(back: Emojicon) {

            }

            override fun selectedEmoji(str: String?, faceImageRes: Int) {
                // The span is built here, so subscribers receive ready-to-insert content rather
                // than the raw str and resource id.
                EventBusUtil.post(Event.create(EventCost.ADD_BOTTOLE_FACE,FaceTextUtil.getFaceImageSpan(str,faceImageRes)))
            }

            override fun selectedFunction(index: Int) {

            }
        })
        val listDir: MutableList<String> = ArrayList()
        val parentFile = File("")
        // If parentFile is not a directory, listDir stays empty and setFaceData receives an empty
        // list.
        if (parentFile.isDirectory) {
            // listFiles() returns null on an I/O error, and the !! turns that into a
            // NullPointerException.
            for (listFile in parentFile.listFiles()!!) {
                // Hidden entries are skipped, so only visible entries become face data, each given
                // as an absolute path.
                if (!listFile.isHidden) {
                    listDir.add(listFile.absolutePath)
                }
            }
        }

        dataBinding.chatMsgInputBox.setFaceData(listDir)  //设置表情数据源

        // The panel opens straight to faces without waiting for a user tap.
        dataBinding.chatMsgInputBox.showFace() //刚打开就显示表情
    }

    override fun viewModelClass() = PLPFragmentVM::class.java
}
