/*
 * Loads one page of money log entries from ApiRepository and publishes it through LiveData.
 * moneyLog builds the request from page, a fixed page size and optional filters, then passes the
 * repository call through the shared error, response and scheduler transforms. Success replaces
 * listMoneyLog with the new list, and failure sends the error message to actionGetMoneyLogFailure.
 * The class is open and its model is protected, so subclasses share the same repository and
 * subscription handling.
 */
package com.callevex.ballen.me.vm

import androidx.lifecycle.MutableLiveData
import com.veldenor.appframework.bean.entity1.MoneyLogInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger

open class MoneyLogVM : BaseViewModel() {

    protected val model = ApiRepository()

    /**
     * Sent unchanged as the page parameter; moneyLog never advances it, so callers set it before
     * asking for a later page.
     */
    var page: Int = 1
    private val pageSize: Int = 20
    val listMoneyLog = MutableLiveData<List<MoneyLogInfo>>()
    val actionGetMoneyLogFailure = SingleLiveEvent<String>()

    fun moneyLog(type:String,money_type:String){
        val params: MutableMap<String, Any> = mutableMapOf()
        params["page"] = page
        params["pagesize"] = pageSize
        // Empty filters are left out of the request
        if (type.isNotEmpty())
            params["type"] = type
        if (money_type.isNotEmpty())
            params["money_type"] = money_type
        val disposable = model.moneyLog(params)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main<List<MoneyLogInfo>>())
                .subscribe({ list ->
                    listMoneyLog.value = list
                    Logger.i("MoneyLogVM.moneyLog success list = $list")
                }, { e ->
                    actionGetMoneyLogFailure.value = e.message
                    Logger.i("MoneyLogVM.moneyLog error,msg = ${e.message}")
                })
        disposable.addToDisposable(compositeDisposable)
    }

}
