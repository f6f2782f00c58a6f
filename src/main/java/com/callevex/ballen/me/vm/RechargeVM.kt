/*
 * Loads recharge information from the repository and publishes it on rechargeInfo, showing the
 * error message as a toast when the call fails. It inherits the money log paging and repository
 * from MoneyLogVM, so one instance can serve both requests.
 */
package com.callevex.ballen.me.vm

import androidx.lifecycle.MutableLiveData
import com.veldenor.appframework.bean.entity1.RechargeInfo
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.utils.Logger

class RechargeVM : MoneyLogVM() {

    val rechargeInfo = MutableLiveData<RechargeInfo>()

    /**
     * Each call starts a new request, and its result replaces any earlier rechargeInfo value.
     */
    fun recharge(){
        val disposable = model.recharge()
                .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
                .compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main<RechargeInfo>())
                .subscribe({ info ->
                    Logger.i("RechargeVM.recharge success")
                    rechargeInfo.value = info
                }, { e ->
                    toastLiveData.value = e.message
                    Logger.i("RechargeVM.recharge error,msg = ${e.message}")
                })
        disposable.addToDisposable(compositeDisposable)
    }

}
