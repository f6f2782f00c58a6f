/*
 * Loads one page of records of a given type from the API and publishes the result to observers.
 * Each call sends the current page, the fixed page size of 20 and the type, then posts either the
 * list to listRecord or the error message to actionGetListFailure.
 */
package com.callevex.ballen.mall.vm

import androidx.lifecycle.MutableLiveData

import com.veldenor.appframework.bean.entity2.MallRecordInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger

open class MallRecordVM : BaseViewModel() {

    protected val model = ApiRepository()
    /**
     * The request reads this when it is built, so a caller sets it before calling basketballLog.
     * Nothing shown here changes it.
     */
    var page: Int = 1
    private val pageSize:Int=20
    val listRecord = MutableLiveData<List<MallRecordInfo>>()
    val actionGetListFailure = SingleLiveEvent<String>()

    fun basketballLog(type: String) {
        val map= mutableMapOf<String,Any>()
        map["page"]=page
        map["pagesize"]=pageSize
        map["type"]=type
        val disposable =
            model.basketballLog(map)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                listRecord.value=it
                Logger.i("MallRecordVM.basketballLog success list = $it")
            }, {
                actionGetListFailure.value=(it.message)
                Logger.i("MallRecordVM.basketballLog error,msg = ${it.message}")
            })
        // Adds the subscription to the base class's composite, where it is held with the view
        // model's other subscriptions.
        disposable.addToDisposable(compositeDisposable)
    }

}
