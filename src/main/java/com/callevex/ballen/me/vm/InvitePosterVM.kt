/*
 * Loads invite poster data on each invitePoster call and publishes it through invitePosterInfo, or
 * sends the error message to toastLiveData. The request passes through the same error handler,
 * response transform and scheduler transformer as the other view models here, and its subscription
 * is added to compositeDisposable. No loading dialog is shown.
 */
package com.callevex.ballen.me.vm

import androidx.lifecycle.MutableLiveData

import com.veldenor.appframework.bean.entity1.InvitePosterInfo
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger

class InvitePosterVM : BaseViewModel() {
    private val model = ApiRepository()
    val invitePosterInfo = MutableLiveData<InvitePosterInfo>()

    fun invitePoster() {
        val disposable = model.invitePoster()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                Logger.i("InvitePosterVM.invitePoster success")
                invitePosterInfo.value = it

            }, {
                toastLiveData.value = it.message
                Logger.i("InvitePosterVM.invitePoster error,msg = ${it.message}")
            })

        addToDisposable(disposable, compositeDisposable)
    }
}
