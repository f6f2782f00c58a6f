/*
 * Hosts a two-tab pager with one MallSaleFragment built with TYPE_MALL_OFFICIAL and one built with
 * TYPE_MALL_USER, plus a level picker shared by both pages. The official page reports its level
 * list through levelCallBack, which fills listLevel for the picker. Both pages read the chosen
 * level through getSelectLevelId. A choice in the picker stores the new id and calls
 * notifyLevelChange on each page. The pager is attached only on the first onResume, guarded by
 * isLoadData.
 */
package com.callevex.ballen.mall.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentMallBinding
import com.callevex.ballen.me.dialog.BottomSheetDialogUtils
import com.veldenor.appframework.adapter.BaseViewPagerAdapter
import com.veldenor.appframework.bean.entity2.MallBallLevel
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil
import com.veldenor.baselib.utils.ViewUtils

//防重复点击：点击后禁用，延时后恢复
private inline fun View.setOnSingleClickListener(
    delayMillis: Long = 1000L,
    crossinline onClick: (View) -> Unit
) {
    setOnClickListener { view ->
        Logger.i("setOnSingleClickListener view.setClickable=false,viewId=${view.id}")
        // The view ignores taps until the posted task restores clickability, so further taps
        // within delayMillis (1000 ms by default) do nothing.
        isClickable = false
        onClick(view)
        Logger.i("setOnSingleClickListener onClick.invoke viewId=${view.id}")
        postDelayed({
            isClickable = true
            Logger.i("setOnSingleClickListener view.setClickable=true,viewId=${view.id}")
        }, delayMillis)
    }
}

class MallFragment : BaseMVVMFragment<BaseViewModel.EmptyVM, FragmentMallBinding>() {
    companion object {
        const val TYPE_MALL_OFFICIAL = "0"
        const val TYPE_MALL_USER = "1"

        val TAG: String = MallFragment::class.java.simpleName

        fun newInstance(): MallFragment = MallFragment().apply {

        }
    }

    private val fragmentOfficial by lazy {
        MallSaleFragment.newInstance(TYPE_MALL_OFFICIAL)
    }
    private val fragmentUser by lazy {
        MallSaleFragment.newInstance(TYPE_MALL_USER)
    }

    private var isLoadData = false

    private val fragmentList by lazy { arrayListOf<Fragment>(fragmentOfficial, fragmentUser) }
    private val titles = arrayListOf(
        ResourceUtil.getString(R.string.mall_tab_sale_official),    //官方出售
        ResourceUtil.getString(R.string.mall_tab_sale_user),        //用户出售
    )

    private lateinit var adapter: BaseViewPagerAdapter

    override fun layoutId(): Int = R.layout.fragment_mall

    override fun viewModelClass(): Class<BaseViewModel.EmptyVM> = BaseViewModel.EmptyVM::class.java

    override fun initIntent() {


    }

    override fun initView() {
        dataBinding.fakeStatusBar.layoutParams.height = ViewUtils.getStatusHeight()
        dataBinding.llLevel.setOnSingleClickListener {
            // listLevel stays null until the official page's levelCallBack has run, so a tap
            // before then passes null to the dialog.
            levelDialogUtils.show(listLevel)
        }
        dataBinding.imgRecord.setOnSingleClickListener {
            //点击跳转到购买记录
            MallRecordActivity.start(mContext)
        }
    }

    override fun initData() {
        fragmentOfficial.levelCallBack = {
            if (!setLevelText && !it.isNullOrEmpty()) {
                dataBinding.tvLevel.text = it[0].itemString
                setLevelText = true
            }
            listLevel = it
        }

        // Both pages pull the id through these lambdas at call time rather than holding a copy, so
        // they see later picker choices.
        fragmentOfficial.getSelectLevelId = {
            selectLevelId
        }
        fragmentUser.getSelectLevelId = {
            selectLevelId
        }

        //等级选择框
        levelDialogUtils.itemCallback = setItemCallback@{
            // Picking the level that is already selected returns early, so the pages get no
            // notifyLevelChange.
            if (it.id == selectLevelId) return@setItemCallback
            selectLevelId = it.id
            dataBinding.tvLevel.text = it.itemString
            //更新列表
            fragmentOfficial.notifyLevelChange()
            fragmentUser.notifyLevelChange()
        }
    }

    internal var listLevel: List<MallBallLevel>? = null
    private var setLevelText: Boolean = false
    private var selectLevelId: String = ""
    internal val levelDialogUtils: BottomSheetDialogUtils<MallBallLevel> by lazy {
        BottomSheetDialogUtils(mContext)
    }


    override fun onResume() {
        super.onResume()
        // The pager setup runs once per fragment instance, and later resumes keep the existing
        // adapter. Because offscreenPageLimit equals the page count (2), both pages stay alive
        // when the user switches tabs.
        if (!isLoadData) {
            adapter = BaseViewPagerAdapter(childFragmentManager, fragmentList, titles)
            dataBinding.viewPager.adapter = adapter
            dataBinding.viewPager.offscreenPageLimit = fragmentList.size
            dataBinding.tabLayout.setViewPager(dataBinding.viewPager)
            isLoadData = true
        }

    }
}
