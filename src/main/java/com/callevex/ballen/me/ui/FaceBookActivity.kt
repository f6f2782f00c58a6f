/*
 * Builds a feedback hub screen: four fixed feedback categories, a list of common questions loaded
 * from the server, a link to the user's own feedback, and a header button that opens a
 * customer-service chat. The two adapters are lazy properties first touched in initView, when they
 * are attached to their RecyclerViews. initView sets up the header and click handlers, then
 * initData fills the category adapter locally and calls feedQas, whose success callback replaces
 * the question list. Tapping a category passes that FeedBackTypeItem under the extra key "data",
 * while tapping any question opens the same question screen with no extras.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import android.graphics.Color
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityFaceBookBinding
import com.callevex.ballen.me.adapter.AdapterFeedBackQas
import com.callevex.ballen.me.adapter.AdapterFeedBackType
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.veldenor.appframework.bean.entity1.FeedBackTypeItem
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import java.io.Serializable

class FaceBookActivity : BaseMVVMActivity<BaseViewModel,ActivityFaceBookBinding>(){
    override fun layoutId() = R.layout.activity_face_book

    override fun initView() {
        // Pushes the header down by the status-bar height so the title is not drawn underneath it.
        ImmersionBar.with(this, false).titleBarMarginTop(dataBinding.header.root).init()
        setBack{
            finish()
        }
        setHeaderTitle("反馈建议")
        dataBinding.rvFeedBackType.adapter = typeAdapter
        dataBinding.rvFeedBackQas.adapter = qasAdapter

        typeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = typeAdapter.getItem(position)
            // The cast requires FeedBackTypeItem to implement Serializable; if it does not, the
            // tap throws ClassCastException.
            startActivity(
                Intent(this, AddFaceBackActivity::class.java).putExtra("data", item as Serializable)
            )
        }
        // Position is not used, so every question row opens the same screen.
        qasAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, FaceBookQasActivity::class.java)
            )
        }
        dataBinding.header.tvTitleRight.apply {
            text = "在线客服"
            setTextColor(getColor(R.color.black))
            setTextSize(5f)
            setWH(15,15)
            setCompoundDrawables(null,getDrawable(R.drawable.ic_kefu),null,null)
            setOnClickListener {
                val api = WXAPIFactory.createWXAPI(this@FaceBookActivity,
                    "YOUR_WECHAT_APP_ID", true
                )

                // 支持拉起客服聊天窗口的最低版本
                if (api.wxAppSupportAPI >= 671090490) {
                    // The chat request is built only when the installed app's supported API level
                    // passes the check above; otherwise the tap does nothing.
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "YOUR_CORP_ID" // 企业ID
                    req.url =
                        "https://work.weixin.qq.com/kfid/YOUR_KF_ID" // 客服URL

                    // 执行拉起客服聊天操作
                    api.sendReq(req)
                }
            }
        }
    }

    override fun initData() {
        // The four categories are added one at a time; each second colour uses the #AARRGGBB form
        // with alpha 10 hex, which makes it nearly transparent.
        typeAdapter.addData(
            FeedBackTypeItem(
                1,
                "意见建议",
                "用的不爽，我有话说",
                Color.parseColor("#FE0630"),
                Color.parseColor("#10D9586E"),
            )
        )
        typeAdapter.addData(
            FeedBackTypeItem(
                2,
                "产品需求",
                "我想加一个这样的功能",
                Color.parseColor("#FF8000"),
                Color.parseColor("#10E8A53D"),
            )
        )
        typeAdapter.addData(
            FeedBackTypeItem(
                3,
                "功能异常",
                "功能不稳定和有故障",
                Color.parseColor("#7C1FF8"),
                Color.parseColor("#10AE7CF0"),
            )
        )
        typeAdapter.addData(
            FeedBackTypeItem(
                4,
                "其他建议",
                "填写描述内容",
                Color.parseColor("#6E6E6E"),
                Color.parseColor("#10939393"),
            )
        )

        dataBinding.tvMyFaceBack.setOnClickListener {
            startActivity(
                Intent(this, FeedBackDetails1Activity::class.java)
            )
        }

        // Runs after the local categories are in place; only a success callback is supplied, and
        // it replaces the whole question list with data.list.
        feedQas()
    }

    /**
     * Lazy and declared below initView, but first accessed there when attached to rvFeedBackType,
     * so both adapters exist before initData adds data.
     */
    private  val typeAdapter by lazy { AdapterFeedBackType() }
    private  val qasAdapter by lazy { AdapterFeedBackQas() }

    private fun feedQas() {
        httpRequest({ httpServer.feedbackQas() },
            success = { data ->
                qasAdapter.setList(data.list)
            }
        )
    }

    /**
     * The plain BaseViewModel is enough because this screen calls httpRequest directly instead of
     * going through a screen-specific view model.
     */
    override fun viewModelClass() = BaseViewModel::class.java

    /**
     * Nothing is read from the launching intent.
     */
    override fun initIntent(intent: Intent) {

    }
}
