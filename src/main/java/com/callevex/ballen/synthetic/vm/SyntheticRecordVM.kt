/*
 * Loads paged lists of synthetic records and win records for a screen and publishes them through
 * LiveData. Each public method builds a page and page-size map, calls the repository, passes
 * errors through the HTTP error handler and response unwrapping, and delivers the result on the
 * main thread. Successes go to listSyntheticRecord and failures to
 * actionGetSyntheticRecordFailure. Subscriptions are added to the base view model's composite
 * disposable.
 */
package com.callevex.ballen.synthetic.vm

import androidx.lifecycle.MutableLiveData
import com.veldenor.appframework.bean.entity4.SyntheticRecordInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger

open class SyntheticRecordVM : BaseViewModel() {
    /**
     * Each view model instance creates its own repository.
     */
    protected val model: ApiRepository = ApiRepository()

   /**
    * Both requests read this value, but neither method changes it, so the caller sets the page
    * before each call.
    */
   var page = 1
    private  val pageSize = 20
    val listSyntheticRecord = MutableLiveData<List<SyntheticRecordInfo>>()
    /**
     * Holds the error's message, which can be null when the throwable has none.
     */
    val actionGetSyntheticRecordFailure = SingleLiveEvent<String>()


    val listwinRecord = MutableLiveData<List<SyntheticRecordInfo>>()


    /**
     * Sends page and pagesize in insertion order, for example page 1 and pagesize 20, then sets
     * the unwrapped list on listSyntheticRecord on the main thread.
     */
    fun syntheticRecord() {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["page"] = page
        params["pagesize"] = pageSize
        val ob = model.syntheticRecord(params)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())

        // Adding the subscription to the composite disposable ties it to the view model's
        // disposal, so a late response is not delivered after that.
        ob.subscribe({ list ->
            listSyntheticRecord.value = list
            Logger.i("SyntheticRecordVM.syntheticRecord success list = $list")
        }, { e ->
            actionGetSyntheticRecordFailure.value = e.message
            Logger.i("SyntheticRecordVM.syntheticRecord error,msg = ${e.message}")
        }).addToDisposable(getCompositeDisposable())
    }


    /**
     * Uses the same request parameters and the same success and failure targets as
     * syntheticRecord, but calls the repository's winRecord endpoint.
     */
    fun winRecord() {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["page"] = page
        params["pagesize"] = pageSize
        val ob = model.winRecord(params)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())

        ob.subscribe({ list ->
            listSyntheticRecord.value = list
            Logger.i("SyntheticRecordVM.syntheticRecord success list = $list")
        }, { e ->
            actionGetSyntheticRecordFailure.value = e.message
            Logger.i("SyntheticRecordVM.syntheticRecord error,msg = ${e.message}")
        }).addToDisposable(getCompositeDisposable())
    }
}
