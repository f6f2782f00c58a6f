/*
 * Extends the money log view model with loading and confirming extra info for a given type.
 * extraInfo fetches an ExtraInfo and posts it to the extraInfo LiveData. extraConfirm sends the
 * type, shows a loading dialog until the stream ends, and fires actionCommitSuccess on success.
 * Both methods report failures as a toast of the error message and register their subscription
 * with the base class's compositeDisposable.
 */
package com.callevex.ballen.me.vm

import androidx.lifecycle.MutableLiveData
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity1.ExtraInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

class ReceiveValueVM : MoneyLogVM() {

    val extraInfo = MutableLiveData<ExtraInfo>()
    val actionCommitSuccess = SingleLiveEvent<Void>()

    fun extraInfo(type:String){
        val disposable = model.extraInfo(type)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main<ExtraInfo>())
                .subscribe({ info ->
                    Logger.i("ReceiveValueVM.extraInfo success")
                    extraInfo.value = info
                }, { e ->
                    toastLiveData.value = e.message
                    Logger.i("ReceiveValueVM.extraInfo error,msg = ${e.message}")
                })
        disposable.addToDisposable(compositeDisposable)
    }
    fun extraConfirm(type:String){
        // The dialog is shown before the request starts, and doFinally hides it again whether the
        // call succeeds, fails or is disposed.
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val params: MutableMap<String, Any> = mutableMapOf()
        params["type"] = type
        val disposable = model.extraConfirm(params)
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main<Any>())
                .doFinally { showDialog.setValue(false) }
                .subscribe({
                    Logger.i("ReceiveValueVM.extraConfirm success")
                    // The response body is ignored; observers only learn that the commit
                    // succeeded.
                    actionCommitSuccess.call()
                }, { e ->
                    toastLiveData.value = e.message
                    Logger.i("ReceiveValueVM.extraConfirm error,msg = ${e.message}")
                })
        disposable.addToDisposable(compositeDisposable)
    }
}
