/*
 * Adds a logout action to UserInfoVM: it calls the server logout, then clears the local session
 * and signals the view.
 */
package com.callevex.ballen.me.vm

import com.sollazo.main.R
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

class SettingVM : UserInfoVM() {
    /**
     * Fired once the logout attempt ends, whatever its result.
     */
    val actionLoginOutComplete = SingleLiveEvent<Void>()

    fun logout() {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        model.logout()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                // doFinally runs after success, error or disposal, so UserInfoManager.logout
                // clears the local session and actionLoginOutComplete fires even when the server
                // call fails; the error path only adds a toast.
                showDialog.setValue(false)
                UserInfoManager.logout()
                actionLoginOutComplete.call()
            }
            .subscribe({
                Logger.i("SettingVM.logout success")
            }, { e: Throwable ->
                toastLiveData.value = e.message
                Logger.i("SettingVM.logout error,msg = ${e.message}")
            })
            .addToDisposable(compositeDisposable)
    }
}
