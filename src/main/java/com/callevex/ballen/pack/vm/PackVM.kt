/*
 * Backs the ball-pack screen: it loads one page of the member's basketballs with level filters and
 * a destroyed total, fetches sale details, lists a ball for sale and cancels a listing. Each
 * method builds its request parameters, sends them through the repository, handles errors and
 * unwraps the response, then delivers results on the main thread. Results go to LiveData fields or
 * single-shot events. Only the three sale methods show and hide the loading dialog. Every
 * subscription is added to the inherited composite disposable.
 */
package com.callevex.ballen.pack.vm

import androidx.lifecycle.MutableLiveData
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity2.MallBallLevel
import com.veldenor.appframework.bean.entity3.PackBallInfo
import com.veldenor.appframework.bean.entity3.PackBallSellInfo
import com.veldenor.appframework.bean.entity3.PackInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

/**
 * The class is open and the repository is protected, so subclasses can add requests through the
 * same model.
 */
open class PackVM : BaseViewModel() {
    protected val model: ApiRepository = ApiRepository()

    /**
     * This method never changes page; the caller must advance or reset it before calling
     * memberBasketBall, because the value is read when the map is built.
     */
    var page = 1 //页数
    private val pageSize = 20 //每页数目

    val listBall: MutableLiveData<List<PackBallInfo>> = MutableLiveData()//获取球包信息
    val listMallBallLevel: MutableLiveData<List<MallBallLevel>> = MutableLiveData()//球等级筛选列表
    val totalDestroy: MutableLiveData<String> = MutableLiveData()//永久销毁篮球数目
    val actionGetBallFailure = SingleLiveEvent<String>()//获取球包信息失败

    val ballSellInfo = SingleLiveEvent<PackBallSellInfo>()//篮球出售前获取信息
    val actionSaleSuccess = SingleLiveEvent<Void>()//篮球上架成功
    val actionSaleCancelSuccess = SingleLiveEvent<Void>()//下架篮球成功


    //获取球包中的篮球数据
    fun memberBasketBall(status: String, levelId: String? = "") {
        var map = LinkedHashMap<String, Any>()
        map["page"] = page
        map["pagesize"] = pageSize
        map["status"] = status
        // The level filter is sent only when it has content, so the default empty string, null or
        // "  " all omit level_id and request every level.
        if (!levelId.isNullOrBlank()) {
            map["level_id"] = levelId
        }
        // Errors are handled before the response is unwrapped and the scheduler is switched, so
        // the callbacks run where LiveData value setters are allowed.
        val disposable = model.memberBasketBall(map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .subscribe({ info: PackInfo ->
                    listBall.value = info.list
                    // The list, level filter and destroyed total are set one after another from
                    // the same response, so observers can see them update in that order.
                    listMallBallLevel.value = info.level
                    totalDestroy.value = info.total_destroy
                    Logger.i("PackVM.memberBasketBall success list = $info")
                }, {
                    // The failure event carries the throwable's message, which may be null.
                    actionGetBallFailure.value = it.message
                    Logger.i("PackVM.memberBasketBall error,msg = ${it.message}")
                })
        disposable.addToDisposable(compositeDisposable)
    }

    //篮球出售前获取信息
    fun basketballSell(id: String) {
        // The dialog is shown before subscribing; doFinally hides it after success, error or
        // disposal.
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val disposable = model.basketballSell(id)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {
                    showDialog.setValue(false)
                }
                .subscribe({
                    Logger.i("PackVM.basketballSell success")
                    // Sale details are sent as a single-shot event, so the sell dialog opens once
                    // per request and not again when the screen rotates.
                    ballSellInfo.value = it
                }, {
                    toastLiveData.value = it.message
                    Logger.i("PackVM.basketballSell error,msg = ${it.message}")
                })
        disposable.addToDisposable(compositeDisposable)
    }

    //篮球上架
    fun basketballSellConfirm(id: String, price: String, num: Int) {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        var map = LinkedHashMap<String, Any>()
        map["id"] = id
        map["price"] = price
        // The price string and count are sent unchanged; this method does not validate them.
        map["num"] = num
        val disposable = model.basketballSellConfirm(map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {
                    showDialog.setValue(false)
                }
                .subscribe({
                    Logger.i("PackVM.basketballSellConfirm success")
                    // The success event carries no payload; observers only react to the signal.
                    actionSaleSuccess.call()
                }, {
                    toastLiveData.value = it.message
                    Logger.i("PackVM.basketballSellConfirm error,msg = ${it.message}")
                })
        disposable.addToDisposable(compositeDisposable)
    }

    //篮球下架
    fun basketballSellCancel(id: String) {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        var map = LinkedHashMap<String, Any>()
        map["id"] = id
        val disposable = model.basketballSellCancel(map)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {
                    showDialog.setValue(false)
                }
                .subscribe({
                    Logger.i("PackVM.basketballSellCancel success")
                    // The success toast is posted before the cancel event, so both are set when
                    // observers refresh the list.
                    toastLiveData.value = ResourceUtil.getString(R.string.pack_sale_cancel_success)
                    actionSaleCancelSuccess.call()
                }, {
                    toastLiveData.value = it.message
                    Logger.i("PackVM.basketballSellCancel error,msg = ${it.message}")
                })
        disposable.addToDisposable(compositeDisposable)
    }
}
