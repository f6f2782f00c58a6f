/*
 * Shows a screen with a back button, two title tabs and a count badge, and hosts MeBottleFragment
 * in the fragment_content container. Each onResume asks the view model for the count through
 * getCanGetNum, and the canGetNum observer writes its my_bottle field into redCount, so the badge
 * is refreshed whenever the screen returns to the foreground. initData sets the badge to 0 and
 * selects the first tab before any result arrives.
 */
package com.callevex.ballen.home.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityMessageBinding
import com.callevex.ballen.home.ui.fragment.MeBottleFragment
import com.callevex.ballen.home.vm.PLPFragmentVM
import com.veldenor.baselib.component.BaseMVVMActivity

class MessageActivity : BaseMVVMActivity<PLPFragmentVM, ActivityMessageBinding>() {
    private var showPosition = 0
    /**
     * The fragment is created once, on first use, so each time tab 0 is selected the container is
     * given the same instance rather than a new one.
     */
    private val fragment1: MeBottleFragment by lazy { MeBottleFragment.newInstance() }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MessageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_message
    }

    override fun initObserver() {
        super.initObserver()
        // This fires after each getCanGetNum request that onResume starts.
        viewModel.canGetNum.observe(this) {
            dataBinding.redCount.text = "${it.my_bottle}"
        }
    }

    override fun initView() {
        // Moves detailToolbar down by the status bar's height so the toolbar is not drawn
        // underneath the status bar.
        ImmersionBar.with(this, false)
            .titleBarMarginTop(dataBinding.detailToolbar)
            .init()
    }

    override fun initData() {
        dataBinding.redCount.text = "0"
        onChangeStyle(0)
        dataBinding.ivBtnBack.setOnClickListener { finish() }
        dataBinding.tvTitle1.setOnClickListener {
            onChangeStyle(0)
        }
        dataBinding.tvTitle2.setOnClickListener {
            onChangeStyle(1)
        }

    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than in initData fetches the count again every time the user
        // comes back to this screen.
        viewModel.getCanGetNum()
    }

    /**
     * For position 0, this records the tab, colours the first title green2 and the second black,
     * then swaps fragment1 into fragment_content.
     */
    private fun onChangeStyle(position: Int) {
        if (position == 0) {
            showPosition = 0
            dataBinding.tvTitle1.setTextColor(resources.getColor(R.color.green2))
            dataBinding.tvTitle2.setTextColor(resources.getColor(R.color.black))
            dataBinding.tvTitle1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            dataBinding.tvTitle2.typeface =  Typeface.defaultFromStyle(Typeface.BOLD)
            // commitAllowingStateLoss lets the swap run even after the activity's state has been
            // saved, but the transaction can then be lost if the activity is recreated.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_content, fragment1)
                .commitAllowingStateLoss()
        }
    }

    override fun initIntent(intent: Intent) {

    }

    override fun viewModelClass() = PLPFragmentVM::class.java
}
