/*
 * Hosts three record lists as swipeable tabs under a fixed toolbar title, and opens on the tab the
 * caller asks for. The fragment list and the titles are paired by position, so both must keep the
 * same order and length. initData wires them into the pager and the tab strip, then selects the
 * tab given in the launch extra.
 */
package com.callevex.ballen.synthetic.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityRecordListBinding
import com.callevex.ballen.synthetic.ui.fragment.GuessListFragment
import com.callevex.ballen.synthetic.ui.fragment.SyntheticListFragment
import com.callevex.ballen.synthetic.ui.fragment.WinListFragment
import com.veldenor.appframework.adapter.BaseViewPagerAdapter
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.ResourceUtil

class NewSyntheticRecordActivity :
    BaseStdTitleActivity<BaseViewModel.EmptyVM, ActivityRecordListBinding>() {
    private lateinit var adapter: BaseViewPagerAdapter
    /**
     * Lazy, so the fragments are created on first use in initData; the first gets TYPE_RECORD_BUY
     * and the other two get TYPE_RECORD_SALE.
     */
    private val fragmentList by lazy {
        arrayListOf<Fragment>(
            GuessListFragment.newInstance(TYPE_RECORD_BUY),
            SyntheticListFragment.newInstance(TYPE_RECORD_SALE),
            WinListFragment.newInstance(TYPE_RECORD_SALE)
        )
    }
    private val titles = arrayListOf(
        ResourceUtil.getString(R.string.jingcai_jilu),
        ResourceUtil.getString(R.string.synthetic_record_title),
        ResourceUtil.getString(R.string.zhongqian)
    )

    companion object {
        const val TYPE_RECORD_BUY = "0"
        const val TYPE_RECORD_SALE = "1"
        @JvmStatic
        fun start(context: Context, index: Int) {
            val intent = Intent(context, NewSyntheticRecordActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    override fun contentLayoutId(): Int = R.layout.activity_record_list

    override fun viewModelClass(): Class<BaseViewModel.EmptyVM> = BaseViewModel.EmptyVM::class.java

    override fun initIntent(intent: Intent) {
    }

    override fun initData() {
        adapter = BaseViewPagerAdapter(this.supportFragmentManager, fragmentList, titles)
        dataBinding.viewPager.adapter = adapter
        // With the limit equal to the page count, all three pages stay retained once created
        // instead of being rebuilt on swipe.
        dataBinding.viewPager.offscreenPageLimit = fragmentList.size
        dataBinding.tabLayout.setViewPager(dataBinding.viewPager)
        // Without the extra, the first tab (index 0) is shown.
        val index = intent?.getIntExtra("index", 0) ?: 0
        dataBinding.viewPager.currentItem = index
    }

    override fun getToolBarTitle() = ResourceUtil.getString(R.string.mall_record_title)
}
