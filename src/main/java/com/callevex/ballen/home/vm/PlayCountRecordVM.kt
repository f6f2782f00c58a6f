/*
 * Fetches one page of play-count records, sending page and pageSize as parameters. It posts the
 * list to list, or the error message to actionGetListFailure. The class is open and model is
 * protected so subclasses can add calls on the same repository.
 */
package com.callevex.ballen.home.vm

import androidx.lifecycle.MutableLiveData
import com.veldenor.appframework.bean.entity.PlayCountRecordInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger

open class PlayCountRecordVM : BaseViewModel() {
    protected val model: ApiRepository = ApiRepository()

    /**
     * Not changed here; the caller sets the page to request before each taskLog call.
     */
    var page: Int = 1
    private val pageSize: Int = 20
    val list: MutableLiveData<List<PlayCountRecordInfo>> = MutableLiveData()
    val actionGetListFailure: SingleLiveEvent<String> = SingleLiveEvent()

    fun taskLog() {
        val params = mutableMapOf<String, Any>()
        params["page"] = page
        params["pagesize"] = pageSize
        model.taskLog(params)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                // Each call replaces list with only the page just fetched.
                list.value = it
                Logger.i("PlayCountRecordVM.taskLog success list = $it")
            }, {
                actionGetListFailure.value = it.message
                Logger.i("PlayCountRecordVM.taskLog error,msg = ${it.message}")
            })
            .addToDisposable(compositeDisposable)
    }
}
