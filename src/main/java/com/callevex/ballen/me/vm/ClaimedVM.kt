/*
 * Loads one page of the claimed log from the API and publishes it through listLog, or the error
 * message through actionGetListFailure. The failure channel is a SingleLiveEvent, so a message is
 * delivered once and not replayed to new observers. Callers control paging by setting page before
 * calling claimedLog, and each call replaces listLog with that page alone instead of appending.
 */
package com.callevex.ballen.me.vm

import androidx.lifecycle.MutableLiveData
import com.veldenor.appframework.bean.entity1.ClaimedInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger

open class ClaimedVM : BaseViewModel(){

    protected  val model = ApiRepository()
    /**
     * Page number sent as "page"; nothing here changes it, so callers must advance or reset it
     * themselves.
     */
    var page = 1
    private val pageSize = 20
    val listLog = MutableLiveData<List<ClaimedInfo>>()
    val actionGetListFailure = SingleLiveEvent<String>()

    fun claimedLog() {
        val map = mutableMapOf<String,Any>()
        map["page"] = page
        map["pagesize"] = pageSize

        val disposable = model.claimedLog(map)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                // io_main() delivers results on the main thread, so value can be set directly.
                listLog.value = it
                Logger.i("ClaimedVM.claimedLog success list = $it")
            }, {
                actionGetListFailure.value = it.message
                Logger.i("ClaimedVM.claimedLog error,msg = ${it.message}")
            })

        // Added to the base composite so the request is disposed when the view model is cleared.
        disposable.addToDisposable(compositeDisposable)
    }




}
