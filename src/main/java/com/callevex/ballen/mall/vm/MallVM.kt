/*
 * Runs a shop screen: it fetches a page of ball items with their level list, buys an item through
 * one of two endpoints, and fetches rate information. Every request goes through the same error
 * handler, response transform and scheduler helper, and its subscription joins the base composite.
 * The list fetch reports failures through actionGetBallFailure. Buy and rate keep the loading
 * dialog shown for the whole request and report errors through toastLiveData.
 */
package com.callevex.ballen.mall.vm

import androidx.lifecycle.MutableLiveData

import com.sollazo.main.R
import com.veldenor.appframework.bean.entity2.MallBallInfo
import com.veldenor.appframework.bean.entity2.MallBallLevel
import com.veldenor.appframework.bean.entity2.RateInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

open class MallVM : BaseViewModel() {

    protected val model = ApiRepository()
    var page: Int = 1
    private val pageSize:Int=20
    val listBall = MutableLiveData<List<MallBallInfo>>()
    val listMallBallLevel = MutableLiveData< List<MallBallLevel>>()
    val actionGetBallFailure = SingleLiveEvent<String>()
    val actionBuySuccess = SingleLiveEvent<Void>()
    val rateInfo = SingleLiveEvent<RateInfo> ()

    /**
     * levelId defaults to empty, so a call without it sends only page, pagesize and type.
     */
    fun basketballIndex(type: String,levelId:String?="") {
        val map= mutableMapOf<String,Any>()
        map["page"]=page
        map["pagesize"]=pageSize
        map["type"]=type
        // level filter is only sent when one is given
        if(!levelId.isNullOrBlank()){
            map["level_id"]=levelId
        }

        val disposable =
            model.basketballIndex(map)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                // One response feeds two observers: the items go to listBall and the level choices
                // go to listMallBallLevel.
                listBall.value=it.list
                listMallBallLevel.value=it.level
                Logger.i("MallVM.basketballIndex success list = $it")
            }, {
                actionGetBallFailure.value=(it.message)
                Logger.i("MallVM.basketballIndex error,msg = ${it.message}")
            })
        disposable.addToDisposable(compositeDisposable)
    }



    /**
     * isOfficial picks basketballBuy, and otherwise basketballBuySell. The params go through
     * unchanged, so the caller builds the whole request body.
     */
    fun  basketballBuy(isOfficial:Boolean, params: MutableMap<String, Any>) {
        // The dialog is cleared in doFinally, which runs on success, error or disposal, so it does
        // not stay open once the request ends.
        showDialog.setValue(true,ResourceUtil.getString(R.string.loading))
        val disposable =
            (if(isOfficial) model.basketballBuy(params) else model.basketballBuySell(params))
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { showDialog.setValue(false) }
            .subscribe({
                Logger.i("MallVM.basketballBuy success")
                // The event's type is Void, so call() fires it without a value.
                actionBuySuccess.call()
            }, {
                toastLiveData.value=(it.message)
                Logger.i("MallVM.basketballBuy error,msg = ${it.message}")
            })
        disposable.addToDisposable(compositeDisposable)
    }

    fun  basketballBuyRate() {
        showDialog.setValue(true,ResourceUtil.getString(R.string.loading))
        val disposable =
            model.basketballBuyRate()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { showDialog.setValue(false) }
            .subscribe({
                Logger.i("MallVM.basketballBuyRate success")
                rateInfo.value=it
            }, {
                toastLiveData.value=(it.message)
                Logger.i("MallVM.basketballBuyRate error,msg = ${it.message}")
            })
        disposable.addToDisposable(compositeDisposable)
    }


}
