/*
 * Backs a registration screen: it requests a verification code, counts down once the code is sent,
 * submits the registration and fetches privacy text. Every request runs the same chain: a model
 * call passed through the error handler, the response transform and the scheduler transform. The
 * loading dialog is shown first and hidden in doFinally. Results go to LiveData or SingleLiveEvent
 * fields and errors to toastLiveData, and each subscription is added to compositeDisposable.
 */
package com.callevex.ballen.me.vm

import androidx.lifecycle.MutableLiveData

import com.sollazo.main.R
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.DeviceIdUtil
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class RegisterVM : BaseUserViewModel() {
    //注册成功之后码
    val registerSuccess = MutableLiveData<Int>()
    /**
     * Fired from the countdown's doFinally, so it follows the last tick, an error, or disposal of
     * the subscription.
     */
    val actionCountDownComplete = SingleLiveEvent<Void>()
    /**
     * Receives the seconds left once per second, counting from timeCountDown down to 0.
     */
    val actionCountDown = SingleLiveEvent<Long>()
    val actionPrivacy = SingleLiveEvent<String>()
    /**
     * Start value of the countdown; with take(timeCountDown + 1) the view receives 60 values, 59
     * through 0.
     */
    private val timeCountDown = 59L

    /**
     * 获取验证码
     */
    fun sendCode(name: String) {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val map = mutableMapOf<String, Any>()
        map["name"] = name
        // The type is fixed to register, so the code is requested for sign-up.
        map["type"] = "register"
        model.sendCode(map)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { showDialog.setValue(false) }
            .subscribe({
                // The countdown starts only after the request succeeds; a failure shows the
                // message and starts no countdown.
                startCountDown()
                Logger.i("RegisterVM.sendCode success")
            }, { e: Throwable ->
                toastLiveData.value = e.message
                Logger.i("RegisterVM.sendCode error,msg = ${e.message}")
            })
            .addToDisposable(compositeDisposable)
    }


    private fun startCountDown() {
        // interval with no initial delay emits 0, 1, 2 and so on, one second apart, the first at
        // once; tick 0 maps to 59 and tick 59 maps to 0, after which take completes the stream.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(timeCountDown + 1)
            .map { timeCountDown - it }
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                actionCountDownComplete.call()
            }
            .subscribe({ actionCountDown.value = it }, {
                it.printStackTrace()
                Logger.i("RegisterVM.startCountDown error,msg = ${it.message}")
            }, {})
            .addToDisposable(compositeDisposable)
    }

    /**
     * 注册
     */
    fun register(account: String, password: String, code: String, invite_code: String) {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading), false)
        val map = mutableMapOf<String, Any>()
        map["account"] = account
        map["password"] = password
        map["code"] = code
        // udid is read from DeviceIdUtil, not passed in by the caller.
        map["udid"] = DeviceIdUtil.deviceId
        map["invite_code"] = invite_code
        model.register(map)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { showDialog.setValue(false) }
            .subscribe({
                Logger.i("RegisterVM.register success")
                // Set before getUserInfo is called, so observers see success whatever that call
                // then does.
                registerSuccess.value = 1
                getUserInfo(it)
            }, { e: Throwable ->
                imLoginStatus.value = -1
                toastLiveData.value = e.message
                Logger.i("RegisterVM.register error,msg = ${e.message}")
            })
            .addToDisposable(compositeDisposable)
    }

    fun getPrivacy() {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        model.getPrivacy()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { showDialog.setValue(false) }
            .subscribe({
                actionPrivacy.value = it
                Logger.i("RegisterVM.getPrivacy success")
            }, { e: Throwable ->
                toastLiveData.value = e.message
                Logger.i("RegisterVM.getPrivacy error,msg = ${e.message}")
            })
            .addToDisposable(compositeDisposable)
    }
}
