/*
 * Loads transfer details and submits a transfer, publishing the outcomes through LiveData that a
 * screen can observe. Both calls use the same chain: a request from the inherited model, an error
 * handler placed before the response is unwrapped, scheduling, and a subscription added to the
 * inherited compositeDisposable. Results go to transferInfo or actionCommitSuccess, and failures
 * go to toastLiveData as a message.
 */
package com.callevex.ballen.me.vm

import androidx.lifecycle.MutableLiveData
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity1.TransferInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

class TransferVM : MoneyLogVM() {

    val transferInfo = MutableLiveData<TransferInfo>()
    val actionCommitSuccess = SingleLiveEvent<Void>()

    /**
     * Nothing is returned; observers of transferInfo get the result, and a failure leaves the
     * previous value unchanged.
     */
    fun getTransferInfo_2() {
        model.getTransferInfo()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe(
                {
                    Logger.i("TransferVM.getTransferInfo success")
                    transferInfo.value = it
                },
                {
                    toastLiveData.value = it.message
                    Logger.i("TransferVM.getTransferInfo error,msg = ${it.message}")
                }
            )
            .addToDisposable(compositeDisposable)
    }

    fun commitTransfer(
        password: String,
        account: String,
        price: String
    ) {
        // The loading dialog is shown before the request starts, and doFinally below hides it
        // whether the call succeeds, fails or is disposed.
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        // Keys are the request field names; the map keeps insertion order, so it iterates as
        // password, account, price.
        val params = linkedMapOf<String, String>()
        params["password"] = password
        params["account"] = account
        params["price"] = price
        model.commitTransfer(params)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                showDialog.setValue(false)
            }
            .subscribe(
                {
                    Logger.i("TransferVM.commitTransfer success")
                    actionCommitSuccess.call()
                },
                {
                    toastLiveData.value = it.message
                    Logger.i("TransferVM.commitTransfer error,msg = ${it.message}")
                }
            )
            .addToDisposable(compositeDisposable)
    }
}
