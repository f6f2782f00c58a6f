/*
 * Reads the saved user in the background and signals the splash screen once the read has ended.
 */
package com.callevex.ballen.splash

import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger
import io.reactivex.Observable

class SplashVM : BaseViewModel() {
    val actionReadUserComplete = SingleLiveEvent<Void>()
    /**
     * Wrapping the call in a one-item Observable runs it through the io_main transformer.
     * doFinally fires the event on success and on error alike, and the subscription is added to
     * compositeDisposable.
     */
    fun readUserInfoFromMMKV() {
        Observable.just(1)
            .map {
                UserInfoManager.readUserInfoFromMMKV()
            }
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                actionReadUserComplete.call()
            }
            .subscribe({
                Logger.i("SplashVM.readUserInfoFromMMKV success")
            }, {
                Logger.i("SplashVM.readUserInfoFromMMKV error,msg = ${it.message}")
            }).addToDisposable(compositeDisposable)
    }

}
