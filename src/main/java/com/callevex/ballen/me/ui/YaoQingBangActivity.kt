/*
 * Shows an invite ranking: getBangList requests httpServer.inviteRanking() and splits the returned
 * list into three fixed top slots and a scrolling list. The first three entries are written
 * straight into the binding's views, and entries from index 3 onward go to the lazily created
 * AdapterYaoQingBang. initView attaches that adapter to rvList, and initData starts the request.
 * An empty response returns early, leaving every view as the layout defines it.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityYaoQingBangBinding
import com.callevex.ballen.me.adapter.AdapterYaoQingBang
import com.callevex.ballen.utils.GlideUtil
import com.callevex.ballen.utils.setBack
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

class YaoQingBangActivity : BaseMVVMActivity<BaseViewModel, ActivityYaoQingBangBinding>() {
    override fun layoutId(): Int = R.layout.activity_yao_qing_bang

    /**
     * Lazy adapter used in two places: initView attaches it to rvList and getBangList fills it
     * with the entries after the top three.
     */
    private val adapter by lazy { AdapterYaoQingBang() }
    override fun initView() {
        ImmersionBar.with(this, false)
            .apply {
                // Pushes the header below the status bar so the immersive layout does not draw the
                // title under it.
                titleBarMarginTop(dataBinding.header)
                init()
            }
        setBack { finish() }

        dataBinding.rvList.adapter = adapter
    }

    override fun initIntent(intent: Intent) {

    }

    override fun initData() {
        getBangList()
    }

    /**
     * Example with 5 entries: indices 0, 1 and 2 fill slots one to three, and subList(3, 5) gives
     * the adapter two rows. With 2 entries, only slots one and two are filled, slot three and the
     * list title keep their layout visibility, and the adapter stays empty.
     */
    fun getBangList() {
        httpRequest(
            { httpServer.inviteRanking() },
            success = {
                if (it.isEmpty()) return@httpRequest

                // The first three entries fill the top slots; the rest go into the list below
                for (i in it.indices) {
                    val bean = it[i]
                    // Slot one never changes visibility, so it is assumed visible in the layout.
                    // Slots two and three are switched to VISIBLE only when an entry reaches their
                    // index.
                    when (i) {
                        0-> {
                            GlideUtil.loadRoundImage(this, bean.avatar, dataBinding.ivHeadOne)
                            dataBinding.tvNameOne.text = bean.nickname
                            // The count text reads as "invited N people", with N taken from
                            // invite_num.
                            dataBinding.tvNumberOne.text = "邀请${bean.invite_num}人"
                            dataBinding.tvGoldOne.text = bean.formatIncome
                        }
                        1->{
                            dataBinding.llTwoRoot.visibility = View.VISIBLE
                            GlideUtil.loadRoundImage(this, bean.avatar, dataBinding.ivHeadTwo)
                            dataBinding.tvNameTwo.text = bean.nickname
                            dataBinding.tvNumberTwo.text = "邀请${bean.invite_num}人"
                            dataBinding.tvGoldTwo.text = bean.formatIncome
                        }
                        2->{
                            dataBinding.llThreeRoot.visibility = View.VISIBLE
                            GlideUtil.loadRoundImage(this, bean.avatar, dataBinding.ivHeadThree)
                            dataBinding.tvNameThree.text = bean.nickname
                            dataBinding.tvNumberThree.text = "邀请${bean.invite_num}人"
                            dataBinding.tvGoldThree.text = bean.formatIncome
                        }
                        else->{

                        }
                    }
                }

                if (it.size <= 3) return@httpRequest
                dataBinding.llListTitle.visibility = View.VISIBLE
                adapter.setList(it.subList(3, it.size))
            },
        )
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
}
