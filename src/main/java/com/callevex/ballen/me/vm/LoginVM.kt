/*
 * Handles login with a phone code and login with a token: sendCode requests a code and starts a
 * countdown from 59 to 0, login sends the phone and code, and loginAli sends a token. Both login
 * paths read a stored referrer id from key_share_uid, attach it as ref_id when it is present,
 * remove it after success and pass the result to getUserInfo. On failure they set tokenStatus and
 * imLoginStatus to -1 and show the error message.
 */
package com.callevex.ballen.me.vm

import com.fm.openinstall.OpenInstall
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class LoginVM : BaseUserViewModel() {
    val actionLoginSuccess = SingleLiveEvent<Void>()
    private val timeCountDown = 59L
    val actionCountDownComplete = SingleLiveEvent<Void>()
    val actionCountDown = SingleLiveEvent<Long>()

    fun sendCode(name: String) {
        showDialog.setValue(true, ResourceUtil.getString(com.sollazo.main.R.string.loading))
        val params = mutableMapOf<String,Any>()
        // Only the phone key is sent here, with no type field as on the forgot-password screen.
        params["phone"] = name
        addToDisposable(model.sendCode(params)
            .onErrorResumeNext(
                BallenRxHelper.HttpErrorHandleFunc()
            ).compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
                showDialog.setValue(false)
            }.subscribe({
                startCountDown()
                Logger.i("RegisterVM.sendCode success")
            }, {
                toastLiveData.value = it.message
                Logger.i("RegisterVM.sendCode error,msg = ${it.message}")
            }), compositeDisposable)
    }

    private fun startCountDown() {
        // Emits 60 ticks, one per second starting at once: tick 0 becomes 59 and tick 59 becomes
        // 0, after which the stream completes and doFinally fires actionCountDownComplete, which
        // also fires on disposal.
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
                Logger.i("RegisterVM.startCountDown error,msg = ${it.message}")
            }, {

            })

        addToDisposable(disposable, compositeDisposable)
    }

    fun login(account: String, code: String) {
        showDialog.setValue(true, ResourceUtil.getString(com.sollazo.main.R.string.loading), false)
        // decodeString may return null, and in that case ref_id is left out of the request.
        val uid = MMKVUtil.decodeString("key_share_uid")
        addToDisposable(
            model.login(
                mutableMapOf<String, Any>().apply {
                    this["phone"] = account
                    this["code"] = code
                    uid?.let {
                        this["ref_id"] = it.toInt()
                    }
                }
            )
                .onErrorResumeNext(
                    BallenRxHelper.HttpErrorHandleFunc()
                ).compose(BallenRxHelper.transformResponse())
                .compose(RxSchedulerHelper.io_main())
                .doFinally {
                    showDialog.setValue(false)
                }
                .subscribe(
                    {
                        // Registration is reported to OpenInstall only on this phone-code path and
                        // never from loginAli.
                        OpenInstall.reportRegister()
                        // Removing the key after success means the referrer id goes out only until
                        // the first successful login.
                        MMKVUtil.removeKey("key_share_uid")
                        Logger.i("LoginVM.login success")
                        getUserInfo(it)
                    },
                    {
                        // Besides the toast, a failure sets both status values to -1.
                        tokenStatus.value = -1
                        imLoginStatus.value = -1
                        toastLiveData.value = it.message
                        Logger.i("LoginVM.login error,msg = ${it.message}")
                    }
                ), compositeDisposable
        )
    }

    fun loginAli(token: String) {
        val uid = MMKVUtil.decodeString("key_share_uid")
        // Unlike login, this path shows no loading dialog, and let adds the returned subscription
        // to compositeDisposable.
        model.loginali(
            mutableMapOf<String, Any>().apply {
                this["token"] = token
                uid?.let {
                    this["ref_id"] = it.toInt()
                }
            })
            .onErrorResumeNext(
                BallenRxHelper.HttpErrorHandleFunc()
            ).compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally {
            }
            .subscribe(
                {
                    Logger.i("LoginVM.login success")
                    MMKVUtil.removeKey("key_share_uid")
                    getUserInfo(it)
                },
                {
                    tokenStatus.value = -1
                    imLoginStatus.value = -1
                    toastLiveData.value = it.message
                    Logger.i("LoginVM.login error,msg = ${it.message}")
                }
            ).let {
                addToDisposable(it, compositeDisposable)
            }
    }
}
