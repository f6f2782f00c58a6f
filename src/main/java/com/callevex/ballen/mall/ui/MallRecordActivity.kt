/*
 * Shows the user's mall trade records in a two-tab pager. One MallRecordFragment is built with
 * TYPE_RECORD_BUY and one with TYPE_RECORD_SALE, titled from string resources in the same order.
 * start opens the screen with no extras, and initData connects the adapter, pager and tab strip.
 */
package com.callevex.ballen.mall.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityMallRecordBinding
import com.veldenor.appframework.adapter.BaseViewPagerAdapter
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.ResourceUtil

/**
 * Description: 商品购买的交易记录
 */
class MallRecordActivity : BaseStdTitleActivity<BaseViewModel.EmptyVM, ActivityMallRecordBinding>() {

    companion object {
        const val TYPE_RECORD_BUY = "0"
        const val TYPE_RECORD_SALE = "1"

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, MallRecordActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * The page order must match titles: index 0 holds buy records and index 1 holds sale records.
     */
    private val fragmentList by lazy {
        arrayListOf<Fragment>(MallRecordFragment.newInstance(TYPE_RECORD_BUY),
            MallRecordFragment.newInstance(TYPE_RECORD_SALE))
    }

    private val titles = arrayListOf(
        ResourceUtil.getString(R.string.mall_record_order_buy),    //购买记录
        ResourceUtil.getString(R.string.mall_record_order_sale),    //出售记录
    )

    private lateinit var adapter: BaseViewPagerAdapter

    override fun contentLayoutId() = R.layout.activity_mall_record

    override fun viewModelClass() = BaseViewModel.EmptyVM::class.java

    override fun initIntent(intent: Intent) {

    }

    override fun initData() {
        adapter = BaseViewPagerAdapter(supportFragmentManager, fragmentList, titles)
        dataBinding.viewPager.adapter = adapter
        // The limit equals the page count (2), so both record pages stay loaded once they are
        // created.
        dataBinding.viewPager.offscreenPageLimit = fragmentList.size
        dataBinding.tabLayout.setViewPager(dataBinding.viewPager)
    }

    override fun getToolBarTitle(): String = ResourceUtil.getString(R.string.mall_record_title)

}
