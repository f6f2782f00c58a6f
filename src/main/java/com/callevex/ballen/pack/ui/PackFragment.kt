/*
 * Shows a four-tab pack screen of owned, on-sale, destroyed and lapsed lists, each a
 * PackChildFragment built from a type code and paged in a view pager driven by a segment tab bar.
 * A level filter is shared from here: the owner child reports the level list, a bottom-sheet
 * dialog picks one, and every child reads the current id through a lambda and reloads on
 * notifyLevelChange. initData wires these callbacks, and the pager and tabs are built later, once,
 * in the first onResume. Event-bus codes reload only the sale or owner list.
 */
package com.callevex.ballen.pack.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentPackBinding
import com.callevex.ballen.me.dialog.BottomSheetDialogUtils
import com.callevex.ballen.view.PackChildDestroyHeaderView
import com.veldenor.appframework.adapter.BaseViewPagerAdapter
import com.veldenor.appframework.bean.entity2.MallBallLevel
import com.veldenor.appframework.event.EventCost
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.viewmodel.BaseViewModel.EmptyVM
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil
import com.veldenor.baselib.utils.ViewUtils

/**
 * 包
 */
class PackFragment : BaseMVVMFragment<EmptyVM, FragmentPackBinding>() {

    companion object {
        val TAG: String = PackFragment::class.java.simpleName

        /**
         * Type codes handed to PackChildFragment.newInstance, one per tab.
         */
        const val TYPE_PACK_OWNER = "1"//所有
        const val TYPE_PACK_SALE = "2"//出售中
        const val TYPE_PACK_DESTROY = "-1"//已销毁
        const val TYPE_PACK_LAPSED = "0"//过期

        fun newInstance(): PackFragment {
            val fragment = PackFragment()
            return fragment
        }
    }

    private lateinit var adapter: BaseViewPagerAdapter
    private var isLoadData = false
    var listLevel: List<MallBallLevel>? = null
    private var setLevelText = false

    private val fragmentOwner by lazy { PackChildFragment.newInstance(TYPE_PACK_OWNER) }
    private val fragmentSale by lazy { PackChildFragment.newInstance(TYPE_PACK_SALE) }
    private val fragmentDestroy by lazy { PackChildFragment.newInstance(TYPE_PACK_DESTROY) }
    private val fragmentLapsed by lazy { PackChildFragment.newInstance(TYPE_PACK_LAPSED) }
    /**
     * The list index is the page index, and onTabSelect copies the tab position straight into
     * viewPager.currentItem, so this order must match titles and title1.
     */
    private val fragmentList by lazy { arrayListOf<Fragment>(fragmentOwner, fragmentSale, fragmentDestroy, fragmentLapsed) }
    private val headerViewDestroy = PackChildDestroyHeaderView()

    private val titles = arrayOf(
        ResourceUtil.getString(R.string.pack_tab_owner),
        ResourceUtil.getString(R.string.pack_tab_saling),
        ResourceUtil.getString(R.string.pack_tab_destory),
        ResourceUtil.getString(R.string.pack_tab_lapsed)
    )

    /**
     * Holds the same strings as titles but as a list, because the pager adapter takes a list while
     * setTabData takes the array.
     */
    private val title1 = arrayListOf<String>(
        ResourceUtil.getString(R.string.pack_tab_owner),
        ResourceUtil.getString(R.string.pack_tab_saling),
        ResourceUtil.getString(R.string.pack_tab_destory),
        ResourceUtil.getString(R.string.pack_tab_lapsed)
    )

    /**
     * 选择的等级Id
     */
    private var selectLevelId: String = ""

    /**
     * Built on first use, which initData triggers when it sets itemCallback, so mContext must be
     * non-null by then or the !! throws.
     */
    internal val levelDialogUtils by lazy { BottomSheetDialogUtils<MallBallLevel>(mContext!!) }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<EmptyVM> {
        return EmptyVM::class.java
    }

    override fun layoutId(): Int {
        return R.layout.fragment_pack
    }

    override fun initIntent() {
    }

    override fun initView() {
        dataBinding.fakeStatusBar.layoutParams.height = ViewUtils.getStatusHeight()
        val llLevel: View = dataBinding.llLevel
        // 防止重复点击，1秒后恢复可点击
        llLevel.setOnClickListener { view ->
            Logger.i("setOnSingleClickListener view.setClickable=false,viewId=" + view.id)
            llLevel.isClickable = false
            // listLevel stays null until the owner child's levelCallBack runs, and it is passed to
            // show as it stands.
            levelDialogUtils.show(listLevel)
            Logger.i("setOnSingleClickListener onClick.invoke viewId=" + view.id)
            llLevel.postDelayed({
                llLevel.isClickable = true
                Logger.i("setOnSingleClickListener view.setClickable=true,viewId=" + view.id)
            }, 1000L)
        }
    }

    override fun initData() {

        // Only the first non-empty list sets the label, to its first entry. Later lists only
        // replace listLevel, so a level the user picked is not overwritten. The lambda parameter
        // shadows the property, which is why the assignment uses this.
        fragmentOwner.levelCallBack = { listLevel ->
            if (!setLevelText) {
                if (!listLevel.isNullOrEmpty()) {
                    dataBinding.tvLevel.text = listLevel[0].itemString
                    this.setLevelText = true
                }
            }
            this.listLevel = listLevel
        }

        // These are lambdas, not copied values, so each child reads selectLevelId when it is
        // called and sees later picks.
        fragmentOwner.getSelectLevelId = { selectLevelId }
        fragmentSale.getSelectLevelId = { selectLevelId }
        fragmentDestroy.getSelectLevelId = { selectLevelId }
        // The header is registered with the context before it is handed to the destroyed-list
        // child.
        headerViewDestroy.registerView(mContext!!)
        fragmentDestroy.headerView = headerViewDestroy
        fragmentLapsed.getSelectLevelId = { selectLevelId }

        levelDialogUtils.itemCallback = setItemCallback@{ select ->
            if (select.id == selectLevelId) {//如果和选中的id相同则不操作
                return@setItemCallback
            }
            // Stored before the four notifications, so any read of getSelectLevelId during a
            // reload returns the new id.
            selectLevelId = select.id
            dataBinding.tvLevel.text = select.itemString

            fragmentOwner.notifyLevelChange()
            fragmentSale.notifyLevelChange()
            fragmentDestroy.notifyLevelChange()
            fragmentLapsed.notifyLevelChange()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the fragment, and this flag keeps the adapter and tab
        // listener from being rebuilt each time.
        if (!isLoadData) {
            adapter = BaseViewPagerAdapter(childFragmentManager, fragmentList, title1)
            dataBinding.viewPager.adapter = adapter
            // With a limit of 4 over 4 pages, every child stays attached, so swiping never
            // recreates one and loses its loaded data.
            dataBinding.viewPager.offscreenPageLimit = fragmentList.size
            dataBinding.segmentTabLayout.setTabData(titles)
            dataBinding.segmentTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabReselect(position: Int) {
                }

                override fun onTabSelect(position: Int) {
                    dataBinding.viewPager.currentItem = position
                }
            })
            isLoadData = true
        }

    }

    override fun handleEvent(event: Event<Any>) {
        super.handleEvent(event)
        // Only the sale and owner lists reload here. The destroyed and lapsed lists ignore these
        // events, and other codes get no handling beyond super.
        when (event.code) {
            EventCost.CODE_REFRESH_PACK_SALE -> {
                fragmentSale.notifyLevelChange()
            }
            EventCost.CODE_REFRESH_PACK_OWNER -> {
                fragmentOwner.notifyLevelChange()
            }
        }
    }


}
