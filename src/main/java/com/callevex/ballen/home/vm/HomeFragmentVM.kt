/*
 * Drives the home screen's network calls: index data, the play-count task, the gas fee lookup and
 * payment, the user profile and the version check. Each one runs through the same Rx chain from
 * ApiRepository and posts to a LiveData or SingleLiveEvent field. task and gas are chained: a task
 * failure with server code "2" triggers gas, whose result goes to gasInfo, while gasSubmit is a
 * separate call. The calls that block the screen open showDialog and close it when their stream
 * ends, and every subscription joins compositeDisposable.
 */
package com.callevex.ballen.home.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.sollazo.main.R
import com.veldenor.appframework.bean.entity.BottleData
import com.veldenor.appframework.bean.entity.GasInfo
import com.veldenor.appframework.bean.entity.HomeIndexInfo
import com.veldenor.appframework.bean.entity.PlayCountInfo
import com.veldenor.appframework.bean.entity.Version
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.data.UserBean
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.ExceptionHandle
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

class HomeFragmentVM : BaseViewModel() {
    private val model: ApiRepository = ApiRepository()

    val homeIndexInfo: MutableLiveData<HomeIndexInfo> = MutableLiveData()
    /**
     * Carries no value; call() only signals that index failed.
     */
    val actionIndexFail: SingleLiveEvent<Void> = SingleLiveEvent()
    val playCountInfo: SingleLiveEvent<PlayCountInfo> = SingleLiveEvent()
    val gasInfo: SingleLiveEvent<GasInfo> = SingleLiveEvent()
    val version: MutableLiveData<Version> = MutableLiveData()
    val bottleData: MutableLiveData<BottleData> = MutableLiveData()


    fun index() {
        model.index()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                Logger.i("HomeFragmentVM.index success")
                this.homeIndexInfo.value = it
            }, {
                // toastLiveData comes from BaseViewModel, so a failure both shows the message and
                // fires actionIndexFail.
                toastLiveData.value = it.message
                actionIndexFail.call()
                Logger.i("HomeFragmentVM.index error,msg = ${it.message}")
            })
            .addToDisposable(compositeDisposable)
    }

    fun task() {
        // The loading dialog opened here is closed in doOnTerminate, before success or error is
        // handled, and in doOnDispose on disposal.
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading), false)
        model.task()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doOnTerminate {
                // doOnTerminate runs before the subscriber's error callback, so this close happens
                // before gas() opens its own dialog and cannot hide it.
                showDialog.setValue(false)
            }
            .doOnDispose {
                // Disposal, such as clearing compositeDisposable, fires no terminal event, so this
                // second hook is needed to close the dialog on that path.
                showDialog.setValue(false)
            }
            .subscribe({
                Logger.i("HomeFragmentVM.task success")
                this.playCountInfo.value = it
            }, {
                // code "2" means gas has to be paid before playing
                if (it is ExceptionHandle.ServerException && it.code == "2") {
                    Logger.i("HomeFragmentVM.task code==2, need to pay")
                    // The gas fetch opens its own loading dialog and reports through gasInfo;
                    // playCountInfo is not set on this path.
                    gas()
                } else {
                    toastLiveData.value = it.message
                    Logger.i("HomeFragmentVM.task error,msg = ${it.message}")
                }
            })
            .addToDisposable(compositeDisposable)
    }

    private fun gas() {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        model.gas()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                showDialog.setValue(false)
            }
            .subscribe({
                Logger.i("HomeFragmentVM.gas success")
                gasInfo.value = it
            }, {
                toastLiveData.value = it.message
                Logger.i("HomeFragmentVM.gas error,msg = ${it.message}")
            })
            .addToDisposable(compositeDisposable)
    }


    fun gasSubmit() {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        model.gasSubmit()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                showDialog.setValue(false)
            }
            .subscribe({
                // Only a fixed success message is shown; the response value itself is not used.
                toastLiveData.value = ResourceUtil.getString(R.string.play_count_pay_gas_success)
                Logger.i("HomeFragmentVM.gasSubmit success")
            }, {
                toastLiveData.value = it.message
                Logger.i("HomeFragmentVM.gasSubmit error,msg = ${it.message}")
            })
            .addToDisposable(compositeDisposable)
    }

    fun getUserInfo(block: (UserBean) -> Unit) {
        model.getUserInfo()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                // Stored before block runs, so code in block that reads UserInfoManager sees the
                // fresh profile.
                UserInfoManager.userInfo = it
                block(it)
            }, {
                Log.e("AAAA", "IT ====" + it)
                // Any failure, network or server, clears the session through logout, and block is
                // not called.
                UserInfoManager.logout()
                toastLiveData.value = "登录失败，请重试"
            }).addToDisposable(compositeDisposable)

    }


    fun getVersion(id: String) {
        model.version(id)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                version.value = it
            }, {
                // Errors are only logged, so version keeps its previous value and the UI gets no
                // signal.
                Logger.i("HomeFragmentVM.getVersion error,msg = ${it.message}")
            })
            .addToDisposable(compositeDisposable)
    }
}
