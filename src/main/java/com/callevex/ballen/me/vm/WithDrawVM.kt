/*
 * Loads withdrawal details and submits a withdrawal, following the same pattern as the transfer
 * view model but sending an address instead of an account. Each request goes from the inherited
 * model through error handling and response unwrapping before its callbacks update LiveData.
 * Android lets only the main thread set LiveData values directly.
 */
package com.callevex.ballen.me.vm

import androidx.lifecycle.MutableLiveData
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity1.WithDrawInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

class WithDrawVM : MoneyLogVM() {

    val withDrawInfo = MutableLiveData<WithDrawInfo>()
    val actionCommitSuccess = SingleLiveEvent<Void>()

    fun getWithDrawInfo_2() {
        model.getWithDrawInfo()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe(
                {
                    Logger.i("WithDrawVM.getWithDrawInfo success")
                    withDrawInfo.value = it
                },
                {
                    toastLiveData.value = it.message
                    Logger.i("WithDrawVM.getWithDrawInfo error,msg = ${it.message}")
                }
            )
            .addToDisposable(compositeDisposable)
    }

    /**
     * All three arguments are sent as the strings they arrive as; price is not parsed or
     * range-checked here.
     */
    fun commitWithDraw(
        password: String,
        address: String,
        price: String
    ) {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val params = linkedMapOf<String, String>()
        params["password"] = password
        params["address"] = address
        params["price"] = price
        model.commitWithDraw(params)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                // This runs after success, error or disposal, so the loading dialog opened above
                // is always closed.
                showDialog.setValue(false)
            }
            .subscribe(
                {
                    Logger.i("WithDrawVM.commitWithDraw success")
                    // Success carries no data to keep, so only the payload-free event is
                    // signalled.
                    actionCommitSuccess.call()
                },
                {
                    toastLiveData.value = it.message
                    Logger.i("WithDrawVM.commitWithDraw error,msg = ${it.message}")
                }
            )
            .addToDisposable(compositeDisposable)
    }
}
