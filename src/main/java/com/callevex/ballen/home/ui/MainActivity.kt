package com.callevex.ballen.home.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.callevex.ballen.home.task.StepServiceUtil
import com.callevex.ballen.home.task.TaskUtil
import com.callevex.ballen.home.ui.fragment.PlPFragment
import com.callevex.ballen.im.ImFragment
import com.callevex.ballen.mall.ui.MallFragment
import com.callevex.ballen.me.ui.MeFragment
import com.callevex.ballen.me.ui.StartLoginActivity
import com.callevex.ballen.pack.ui.PackFragment
import com.callevex.ballen.synthetic.ui.SyntheticFragment
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.feature.conversation.ChatMessageViewModel
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityMainBinding
import com.sollazo.main.databinding.LayoutMainTabBinding
import com.veldenor.appframework.adapter.MainPagerAdapter
import com.veldenor.appframework.event.EventCost
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.viewmodel.BaseViewModel

/**
 * The main screen: a pager of the tab pages under two bars, activity_main's (one: the bottle sea, four: IM,
 * five: Me) and the five-tab bar layout_main_tab (Home, Mall, Synthetic, Pack, Me).
 */
class MainActivity : BaseMVVMActivity<BaseViewModel, ActivityMainBinding>() {
    private val chatMessageViewModel: ChatMessageViewModel by viewModels()

    private val pages: List<Fragment> = listOf(
        PlPFragment.newInstance(), // 0, tab one
        ImFragment(), // 1, tab four
        MeFragment.newInstance(), // 2, tab five and Me
        HomeFragment.newInstance(), // 3, Home
        MallFragment.newInstance(), // 4, Mall
        SyntheticFragment.newInstance(), // 5, Synthetic
        PackFragment.newInstance(), // 6, Pack
    )
    private lateinit var tabs: List<Pair<View, Int>>
    private val unreadListener = EMMessageListener { _: List<EMMessage> -> runOnUiThread { showUnread() } }

    override fun layoutId() = R.layout.activity_main

    override fun viewModelClass() = BaseViewModel::class.java

    override fun registerEventBus() = true

    override fun initView() {
        // Exempt from the app-wide status bar (BallenApplication), so it sets its own.
        setStatusbar(R.color.white, true)
        val bar = LayoutMainTabBinding.inflate(layoutInflater, dataBinding.root as ViewGroup, true)
        tabs = listOf(dataBinding.llTabOne to 0, dataBinding.llTabFour to 1, dataBinding.llTabFive to 2,
            bar.tabHome to 3, bar.tabMall to 4, bar.tabSynthetic to 5, bar.tabPack to 6, bar.tabMe to 2)
        // Home's host hooks: the step service, the sensor calls, unbinding on destroy
        StepServiceUtil.attach(this, pages[3] as HomeFragment)
        dataBinding.vp.adapter = MainPagerAdapter(supportFragmentManager, pages)
        dataBinding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        tabs.forEach { (tab, page) ->
            tab.setOnClickListener {
                select(page)
                dataBinding.vp.setCurrentItem(page, false)
            }
        }
        select(0)
    }

    /** Marks the page's tabs; showing tab one asks the sea to reload when it resumes. */
    private fun select(page: Int) {
        tabs.forEach { (tab, p) -> tab.isSelected = p == page }
        if (page == 0) chatMessageViewModel.showOtherTab.value = true
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        showUnread()
        EMClient.getInstance().chatManager().addMessageListener(unreadListener)
    }

    override fun onPause() {
        super.onPause()
        EMClient.getInstance().chatManager().removeMessageListener(unreadListener)
    }

    /** The Messages tab's badge: the IM client's unread count, hidden at zero. */
    private fun showUnread() {
        val n = EMClient.getInstance().chatManager().getUnreadMessageCount()
        dataBinding.unRead.text = n.toString()
        dataBinding.unRead.visibility = if (n > 0) View.VISIBLE else View.GONE
    }

    override fun handleEvent(event: Event<Any>) {
        when (event.code) {
            // Signed in again / teenager mode changed: the sea reloads when tab one resumes.
            EventCost.CODE_LOGIN_SUCCESS, EventCost.EVENT_REFRESH -> chatMessageViewModel.showOtherTab.value = true
            EventCost.CODE_LOGOUT -> finish()
            // The server refused the token: sign out and go back to the login entry.
            EventCost.CODE_LOGIN_STATUS_FAILURE -> if (!isFinishing) {
                UserInfoManager.logout()
                EaseIM.logout(true)
                startActivity(Intent(this, StartLoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TaskUtil.releaseAll()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
