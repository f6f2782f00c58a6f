/*
 * Runs the forgot-password screen: sendCode asks the server for a verification code and, once it
 * succeeds, starts a local countdown, while forgetPwd submits the new password together with that
 * code. Both requests show the loading dialog, send error messages to toastLiveData and add their
 * subscriptions to compositeDisposable. The screen reads results from the SingleLiveEvent fields:
 * actionCountDown gives each remaining second, actionCountDownComplete ends the countdown and
 * actionResetSuccess reports a finished reset.
 */
package com.callevex.ballen.me.vm

import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class ForgetPwdVM : BaseViewModel() {
    private val model = ApiRepository()
    val actionResetSuccess = SingleLiveEvent<Void>()
    val actionCountDownComplete = SingleLiveEvent<Void>()
    val actionCountDown = SingleLiveEvent<Long>()
    /**
     * Top value of the countdown; startCountDown takes one more tick than this so that both 59 and
     * 0 are emitted.
     */
    private val timeCountDown = 59L

    /**
     * 获取验证码
     */
    fun sendCode(name: String) {
        showDialog.setValue(true, ResourceUtil.getString(com.sollazo.main.R.string.loading))
        val params = mutableMapOf<String,Any>()
        params["name"] = name
        // Every code request from this screen sends this fixed type, while forgetPwd takes its
        // type from the caller.
        params["type"] = "forget"
        addToDisposable(model.sendCode(params)
            .onErrorResumeNext(
                BallenRxHelper.HttpErrorHandleFunc()
            ).compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                showDialog.setValue(false)
            }.subscribe({
                // The countdown starts only after the server accepts the request, so a failed send
                // starts no countdown.
                startCountDown()
                Logger.i("ForgetPwdVM.sendCode success")
            }, {
                toastLiveData.value = it.message
                Logger.i("ForgetPwdVM.sendCode error,msg = ${it.message}")
            }), compositeDisposable)
    }

    private fun startCountDown() {
        // Sends 60 ticks, the first at once, then one per second: tick 0 maps to 59, tick 59 maps
        // to 0, and take then completes the stream.
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(timeCountDown + 1)
            .map {
                timeCountDown - it
            }
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                actionCountDownComplete.call()
            }
            .subscribe({
                actionCountDown.value = it
            }, {
                it.printStackTrace()
                Logger.i("ForgetPwdVM.startCountDown error,msg = ${it.message}")
            }, {

            })

        addToDisposable(disposable,compositeDisposable)
    }

    /**
     * 忘记修改密码
     */
    fun forgetPwd(
        type: Int,
        account: String,
        password: String,
        code: String
    ) {
        showDialog.setValue(true, ResourceUtil.getString(com.sollazo.main.R.string.loading))
        val params = mutableMapOf<String,Any>()
        params["type"] = type
        params["name"] = account
        params["password"] = password
        params["code"] = code
        addToDisposable(model.forgetPwd(params)
            .onErrorResumeNext(
                BallenRxHelper.HttpErrorHandleFunc()
            ).compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                showDialog.setValue(false)
            }
            .subscribe(
                {
                    Logger.i("ForgetPwdVM.forgetPwd success")
                    // Only the success path fires actionResetSuccess; a failure shows up only as a
                    // toast message.
                    actionResetSuccess.call()
                },
                {
                    toastLiveData.value = it.message
                    Logger.i("ForgetPwdVM.forgetPwd error,msg = ${it.message}")
                }
            ), compositeDisposable)
    }

}
