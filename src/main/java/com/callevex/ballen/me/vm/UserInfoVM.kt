/*
 * Fetches member profile data and edits the nickname, exposing the results as LiveData. Both
 * requests run through the same chain of the inherited model, error handler, response unwrapping
 * and scheduling. Each subscription joins compositeDisposable so it can be disposed with the
 * others. The class is open, so other view models can reuse both calls.
 */
package com.callevex.ballen.me.vm

import androidx.lifecycle.MutableLiveData
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity1.MemberIndexInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

open class UserInfoVM : BaseUserViewModel() {

    val memberIndexInfo = MutableLiveData<MemberIndexInfo>()
    val actionEditSuccess = SingleLiveEvent<Void>()

    /**
     * Posts the result to memberIndexInfo. On failure that value stays as it was, and the error
     * message goes to toastLiveData; the message may be null if the throwable carries none.
     */
    fun getMemberIndex() {
        model.getMemberIndex()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe(
                {
                    Logger.i("MeFragmentVM.getMemberIndex success")
                    memberIndexInfo.value = it
                },
                {
                    toastLiveData.value = it.message
                    Logger.i("MeFragmentVM.getMemberIndex error,msg = ${it.message}")
                }
            )
            .addToDisposable(compositeDisposable)
    }

    fun memberEdit(name: String) {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val params = linkedMapOf<String, String>()
        // The single field is sent under the key nick_name, and name is passed as given with no
        // trimming or empty check.
        params["nick_name"] = name
        model.memberEdit(params)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                showDialog.setValue(false)
            }
            .subscribe(
                {
                    Logger.i("UserInfoVM.memberEdit success")
                    actionEditSuccess.call()
                },
                {
                    toastLiveData.value = it.message
                    Logger.i("UserInfoVM.memberEdit error,msg = ${it.message}")
                }
            )
            .addToDisposable(compositeDisposable)
    }
}
