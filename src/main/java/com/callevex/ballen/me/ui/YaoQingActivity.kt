/*
 * Shows the invitation screen. initView pins the header below the status bar and wires buttons to
 * the details, earnings and ranking screens and to a share dialog. It also shows the cached
 * referral income. initData then fires three independent requests. Their callbacks fill the
 * announcement text, the user's own rank and a top-three podium. The callbacks may finish in any
 * order, and each writes only its own views.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import android.text.Html
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.easeui.ui.DialogBottleShare
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityYaoQingBinding
import com.callevex.ballen.utils.GlideUtil
import com.callevex.ballen.utils.setBack
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

/*
邀请
* */
class YaoQingActivity : BaseMVVMActivity<BaseViewModel, ActivityYaoQingBinding>() {
    override fun layoutId() = R.layout.activity_yao_qing
    override fun initIntent(intent: Intent?) {

    }

    override fun initView() {
        ImmersionBar.with(this, false).run {
            titleBarMarginTop(dataBinding.header)
            init()
        }

        setBack { finish() }
        dataBinding.tvYaoQingDetails.setOnClickListener {
            startActivity(Intent(this, YaoQingDetailsActivity::class.java))
        }
        dataBinding.tvTiXian.setOnClickListener {
            startActivity(Intent(this, ShouYiActivity::class.java))
        }
        //邀请排行榜
        dataBinding.tvYaoQingBang.setOnClickListener {
            startActivity(Intent(this, YaoQingBangActivity::class.java))
        }
        // The income is read once from the cached user info when the view is built. If no user is
        // cached, the text keeps its layout value, and it is not refreshed later.
        UserInfoManager.userInfo?.let {
            dataBinding.tvGoldNumber.text = it.ref_income.toString()
        }
        dataBinding.tvShare.setOnClickListener {
            DialogBottleShare(false).show(supportFragmentManager, "yaoqing")
        }

    }


    override fun initData() {
        getBangList()
    }

    override fun viewModelClass() = BaseViewModel::class.java

    fun getBangList() {
        // The announcement arrives as HTML, so it is parsed into styled text before display.
        httpRequest({ httpServer.agreement() }) {
            dataBinding.tvTips1.run {
                text = Html.fromHtml(it.invite_gonggao)
                // Selecting the TextView is what lets a marquee-ellipsized TextView scroll, so the
                // announcement can run as a ticker.
                isSelected = true
            }
        }
        //我的邀请排名
        httpRequest({ httpServer.userRank() }) {
            dataBinding.tvPaiMing.text = it.rank.toString()
        }

        httpRequest({ httpServer.inviteRanking() }) {
            // With an empty ranking, carBang keeps its layout visibility and no podium slot is
            // touched.
            if (it.isEmpty()) return@httpRequest
            dataBinding.carBang.visibility = View.VISIBLE
            // Only indices 0 to 2 are mapped to views, and any later entries are ignored. For
            // example, with two entries, clThree is never made visible.
            it.forEachIndexed { index, inviteRankingBean ->
                when (index) {
                    // The first slot has no visibility toggle of its own and appears together with
                    // carBang. The second and third containers are revealed only when their entry
                    // exists.
                    0 -> {
                        GlideUtil.loadRoundImage(
                            this,
                            inviteRankingBean.avatar,
                            dataBinding.ivHeadOne
                        )
                        dataBinding.tvNameOne.text = inviteRankingBean.nickname
                        dataBinding.tvNumberOne.text = "邀请${inviteRankingBean.invite_num}人"
                        dataBinding.tvGoldOne.text = inviteRankingBean.formatIncome
                    }
                    1 -> {
                        dataBinding.clTwo.visibility = View.VISIBLE
                        GlideUtil.loadRoundImage(
                            this,
                            inviteRankingBean.avatar,
                            dataBinding.ivHeadTwo
                        )
                        dataBinding.tvNameTwo.text = inviteRankingBean.nickname
                        dataBinding.tvNumberTwo.text = "邀请${inviteRankingBean.invite_num}人"
                        dataBinding.tvGoldTwo.text = inviteRankingBean.formatIncome
                    }
                    2 -> {
                        dataBinding.clThree.visibility = View.VISIBLE
                        GlideUtil.loadRoundImage(
                            this,
                            inviteRankingBean.avatar,
                            dataBinding.ivHeadThree
                        )
                        dataBinding.tvNameThree.text = inviteRankingBean.nickname
                        dataBinding.tvNumberThree.text = "邀请${inviteRankingBean.invite_num}人"
                        dataBinding.tvGoldThree.text = inviteRankingBean.formatIncome
                    }
                }

            }
        }
    }

}
