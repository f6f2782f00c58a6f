/*
 * Shows a paged two-column grid of mall ball items for the "type" passed to newInstance, fetched
 * through MallVM, and lets the user buy one. LiveData observers finish the refresh layout, switch
 * the state view between content, error, empty and loading, and advance viewModel.page after each
 * non-empty page. A load starts only while the fragment is visible and is either freshly prepared
 * or flagged by notifyLevelChange. For type "0" a buy click fetches a rate first, then a quantity
 * dialog, then a pay-password dialog lead to basketballBuy(true, …). Other types buy one unit at
 * once. The host supplies levelCallBack and getSelectLevelId.
 */
package com.callevex.ballen.mall.ui

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentMallSaleBinding
import com.callevex.ballen.mall.adapter.MallBallAdapter
import com.callevex.ballen.mall.dialog.MallBuyDialogUtils
import com.callevex.ballen.mall.vm.MallVM
import com.callevex.ballen.me.dialog.InputPayPwdDialogUtils
import com.callevex.ballen.me.dialog.OperateSuccessDialogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.veldenor.appframework.bean.entity2.MallBallInfo
import com.veldenor.appframework.bean.entity2.MallBallLevel
import com.veldenor.appframework.widget.SpacesItemDecoration
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil
import com.veldenor.baselib.utils.ViewUtils

class MallSaleFragment : BaseMVVMFragment<MallVM, FragmentMallSaleBinding>() {
    companion object {
        val TAG = MallSaleFragment::class.java.simpleName
        /**
         * The type travels in the arguments Bundle so that onCreate can read it back into the type
         * field.
         */
        fun newInstance(type: String): MallSaleFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = MallSaleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val adapter: MallBallAdapter by lazy { MallBallAdapter(ArrayList())}
    private var type:String = ""
    private var curEntity: MallBallInfo?=null
    private var isVisibleToUser:Boolean = false
    /**
     * Set by initView and cleared when the fragment is hidden, so a reshown fragment reloads only
     * if needReload is set.
     */
    private var isPrepared:Boolean = false
    private var needReload:Boolean = false

    val inputPayPwdDialogUtils:InputPayPwdDialogUtils by lazy {
        InputPayPwdDialogUtils(mContext)
    }

    private val operateSuccessDialogUtils:OperateSuccessDialogUtils by lazy {
        OperateSuccessDialogUtils(mContext)
    }

    private val mallBuyDialogUtils:MallBuyDialogUtils by lazy {
        MallBuyDialogUtils(mContext).apply {
            // Reads curEntity and rateInfo with !!, so this relies on a buy click having set
            // curEntity and on the rateInfo observer having opened this dialog with a non-null
            // value.
            setNumberCallback {
                val arr = mutableMapOf<String, Any>().apply {
                    this["id"] = curEntity!!.id
                    this["num"] = it
                    val rateInfo = viewModel.rateInfo.value!!
                    this["__token__"] = rateInfo.__token__
                }
                inputPayPwdDialogUtils.show {
                    // The password is added only after it is entered, so arr holds id, num, token
                    // and password when basketballBuy(true, …) is called.
                    arr["pay_password"] = it
                    viewModel.basketballBuy(true, arr)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { type = it.getString("type", "") }
    }

    override fun layoutId(): Int = R.layout.fragment_mall_sale

    override fun initObserver() {
        super.initObserver()
        viewModel.actionGetBallFailure.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()

            // A failure on page 1 shows state 1 in place of the list, while a failure on a later
            // page only shows a toast and keeps the items already loaded.
            if(viewModel.page == 1){
                dataBinding.msvLayout.viewState = 1
            }else{
                ToastUtils.show(ResourceUtil.getString(R.string.load_fail))
            }

        }
        viewModel.listBall.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            if (!it.isNullOrEmpty()) {
                // For example, if page 1 returns items, setList replaces the data and page becomes
                // 2, so the next load-more asks for page 2.
                if(viewModel.page == 1){
                    adapter.setList(it)
                    dataBinding.rv.scrollToPosition(0)
                    dataBinding.msvLayout.viewState = 0
                }else{
                    adapter.addData(it)
                }
                viewModel.page = viewModel.page + 1
            } else {
                // An empty first page shows state 2, while an empty later page means the list has
                // ended and page is not advanced.
                if(viewModel.page == 1){
                    dataBinding.msvLayout.viewState = 2
                }else{
                    ToastUtils.show(ResourceUtil.getString(R.string.load_end))
                }
            }
        }

        viewModel.listMallBallLevel.observe(this) {
            Logger.i("MallSaleFragment.levelCallBack = $levelCallBack")
            // If the host has not set levelCallBack, the level list is dropped.
            levelCallBack?.invoke(it)
        }

        viewModel.actionBuySuccess.observe(this) {
            operateSuccessDialogUtils.show(ResourceUtil.getString(R.string.mall_buy_success))
            // After a purchase the list is flagged for reload and fetched again from page 1 if the
            // fragment is visible.
            notifyLevelChange()
        }

        viewModel.rateInfo.observe(this) {
            // A null rate is ignored, so no dialog opens.
            if(it != null){
                mallBuyDialogUtils.show(curEntity!!.price.toFloat(), it.rate)
            }
        }
    }

    override fun initIntent() {

    }
    override fun initView() {
        isPrepared = true;
        dataBinding.msvLayout.findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
            // A retry shows state 3 and requests the current page again without resetting it.
            dataBinding.msvLayout.viewState = 3
            viewModel.basketballIndex(type, getSelectLevelId?.invoke())
        }
    }

    override fun initData() {
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh resets to page 1, while load-more reuses the page the list observer
                // has already advanced.
                viewModel.page = 1
                viewModel.basketballIndex(type, getSelectLevelId?.invoke())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.basketballIndex(type, getSelectLevelId?.invoke())
            }

        })
        dataBinding.rv.layoutManager = GridLayoutManager(mContext, 2)
        dataBinding.rv.addItemDecoration(SpacesItemDecoration(2, ViewUtils.dip2px(10f), true))
        dataBinding.rv.adapter = adapter
        adapter.type = type
        adapter.addChildClickViewIds(R.id.btnBuy)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            curEntity = this@MallSaleFragment.adapter.data[position] as MallBallInfo
            if(type == "0"){
                viewModel.basketballBuyRate()
            }else{
                val arr = mutableMapOf<String, Any>().apply {
                    this["id"] = curEntity!!.id
                    this["num"] = 1
                }
                viewModel.basketballBuy(false, arr)
            }
        }

        loadData()
    }

    private fun loadData():Unit{
        // While isVisibleToUser is false nothing loads, so the call from initData does nothing
        // until setUserVisibleHint(true) runs.
        if(isVisibleToUser && (isPrepared || needReload)){
            dataBinding.msvLayout.viewState = 3
            viewModel.page = 1
            viewModel.basketballIndex(type, getSelectLevelId?.invoke())
            // Clearing the flag keeps a later visibility change from reloading again unless
            // notifyLevelChange sets it once more.
            needReload = false
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if(isVisibleToUser){
            loadData()
        }else{
            isPrepared = false
        }
    }

    var levelCallBack: ((List<MallBallLevel>) -> Unit)?=null
    /**
     * The id it returns is passed to every basketballIndex call as the level filter, and null is
     * used when the host has not set it.
     */
    var getSelectLevelId: (() -> String?)?=null

    fun notifyLevelChange():Unit{
        // The flag is kept while the fragment is hidden, so the reload runs the next time it
        // becomes visible.
        needReload = true
        if(isVisibleToUser){
            loadData()
        }
    }

    override fun viewModelClass(): Class<MallVM> = MallVM::class.java
}
