/*
 * Lets the user report a bottle, a chat or a home-page target by picking one of seven fixed
 * reasons and sending it to the server. initData fills the adapter, and tapping a row records
 * selectPosition and shows or hides the text box. The confirm button in initView reads that state
 * and builds a parameter map whose keys depend on type and on whether the text box is showing. It
 * then passes the map to one of the three report methods, each of which serializes it through
 * getRequestBody and, on success, shows a toast and closes the screen.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityReportBinding
import com.callevex.ballen.me.adapter.AdapterReport
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.veldenor.appframework.data.ReportItem
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ReportActivity : BaseMVVMActivity<BaseViewModel, ActivityReportBinding>() {
    /**
     * meChat: 1=Chat press
     * bottle: 2=Bottle press
     * home: 3=home press
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    //bottle id
    private val bottleId by lazy { intent.getIntExtra("bottle_id", 0) }

    //chat content,当type==1时使用
    private val chatContent by lazy { intent.getStringExtra("chatContent") }

    /**
     * Sent as target_uid for both chat reports (type 1) and home reports (type 3); it is 0 when
     * the extra is missing.
     */
    private val chatUserId by lazy { intent.getIntExtra("chatUserId", 0) }

    private val adapter by lazy { AdapterReport() }
    override fun initIntent(intent: Intent) {
    }

    override fun layoutId(): Int = R.layout.activity_report

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            // Adds a top margin to the header so it sits below the status bar.
            titleBarMarginTop(dataBinding.header.root)
        }.init()
        setBack { finish() }
        setHeaderTitle("举报")
        dataBinding.rvList.adapter = adapter
        dataBinding.tvSuer.setOnClickListener {
            // -1 means no row has been tapped yet; the item click listener in initData is the only
            // place in this class that changes it.
            if (adapter.selectPosition == -1) {
                ToastUtils.show("请选择举报原因!")
                return@setOnClickListener
            }
            val selectItem = adapter.getItem(adapter.selectPosition)
            // The text box is visible only while the last reason is selected, so its visibility is
            // the switch between the two parameter sets below; "content" is added only in the
            // visible branch.
            if (dataBinding.etContent.visibility == View.VISIBLE) {
                //显示输入框，在输入框随意发
                if (dataBinding.etContent.text.toString().isNullOrEmpty()) {
                    ToastUtils.show("请输入举报内容!")
                    return@setOnClickListener
                }
                if (type == 2) {
                    //瓶子
                    val params = mutableMapOf<String, Any>().apply {
                        put("reason", selectItem.name)
                        put("content", dataBinding.etContent.text.toString())
                        put("id", bottleId)
                    }
                    reportBottle(params)
                } else if (type == 1) {
                    //Chat press
                    val params = mutableMapOf<String, Any>().apply {
                        put("reason", selectItem.name)
                        put("content", dataBinding.etContent.text.toString())
                        put("target_uid", chatUserId)
                        // The chat message is wrapped in a one-element list under "text";
                        // chatContent comes from the intent and can be null if that extra was not
                        // passed.
                        put("text", listOf(chatContent))
                    }
                    reportChat(params)
                } else if (type == 3) {
                    val params = mutableMapOf<String, Any>().apply {
                        put("reason", selectItem.name)
                        put("content", dataBinding.etContent.text.toString())
                        // Home reports send a fixed type_id of 1 and reuse chatUserId as the
                        // reported user.
                        put("type_id", 1)
                        put("target_uid", chatUserId)
                    }
                    reportHome(params)
                }
            } else {
                if (type == 2) {
                    //瓶子
                    val params = mutableMapOf<String, Any>().apply {
                        put("reason", selectItem.name)
                        put("id", bottleId)
                    }
                    reportBottle(params)
                } else if (type == 1) {
                    //Chat press
                    val params = mutableMapOf<String, Any>().apply {
                        put("reason", selectItem.name)
                        put("target_uid", chatUserId)
                        put("text", listOf(chatContent))
                    }
                    reportChat(params)
                } else if (type == 3) {
                    val params = mutableMapOf<String, Any>().apply {
                        put("reason", selectItem.name)
                        put("type_id", 1)
                        put("target_uid", chatUserId)
                    }
                    reportHome(params)
                }
            }
        }
    }

    override fun initData() {
        adapter.addData(ReportItem("低俗色情"))
        adapter.addData(ReportItem("垃圾广告"))
        adapter.addData(ReportItem("骚扰/不文明用语"))
        adapter.addData(ReportItem("涉嫌欺诈"))
        adapter.addData(ReportItem("政治敏感"))
        adapter.addData(ReportItem("暴恐违法"))
        adapter.addData(ReportItem("其他"))
        adapter.setOnItemClickListener { _, view, position ->
            this.adapter.selectPosition = position
            // The free-text input is only shown for the last reason
            dataBinding.etContent.visibility =
                if (position == this.adapter.data.size - 1) View.VISIBLE else View.GONE
        }
    }

    // Serializes the params map as a JSON request body
    private fun getRequestBody(map: Map<String, Any>): RequestBody {
        return Gson().toJson(map).toRequestBody()
    }

    fun reportBottle(map: MutableMap<String, Any>) {
        // Only a success handler is passed, which shows a toast and finishes the activity;
        // reportChat and reportHome differ from this method only in the endpoint they call.
        httpRequest({
            httpServer.reportBottle(getRequestBody(map))
        }, success = {
            ToastUtils.show("举报成功!")
            finish()
        })
    }

    fun reportChat(map: MutableMap<String, Any>) {
        httpRequest({
            httpServer.reportChat(getRequestBody(map))
        }, success = {
            ToastUtils.show("举报成功!")
            finish()
        })
    }

    fun reportHome(map: MutableMap<String, Any>) {
        httpRequest({
            httpServer.reportHome(getRequestBody(map))
        }, success = {
            ToastUtils.show("举报成功!")
            finish()
        })
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
}
