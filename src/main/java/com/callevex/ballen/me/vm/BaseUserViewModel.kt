/*
 * Finishes a login. getUserInfo stores the token, fetches the user profile and hands it to
 * loginIm, which caches the nickname and avatar and then signs in to the chat server. Results
 * reach observers through tokenStatus, imLoginStatus (1 success, -1 failure) and toastLiveData.
 * The class is open so other view models can inherit this flow.
 */
package com.callevex.ballen.me.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.callevex.ballen.im.viewmodel.EMClientRepository
import com.veldenor.appframework.data.LoginResult
import com.veldenor.appframework.data.UserBean
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.ExceptionHandle
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

open class BaseUserViewModel : BaseViewModel(){

    val model = ApiRepository()
    val tokenStatus = MutableLiveData<Int>()
    val imLoginStatus = MutableLiveData<Int>()
    private val mRepository by lazy { EMClientRepository() }
    fun getUserInfo(loginResult: LoginResult){
        // Set before the request is built so the profile call goes out with the new token; every
        // failure path below clears it again.
        UserInfoManager.setToken(loginResult.JiyuToken)
        val disposable = model.getUserInfo()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                Log.e("aaaa","aaaa")
                // loginIm is a suspend function, so it runs in viewModelScope and is cancelled if
                // the view model is cleared.
                viewModelScope.launch {
                    loginIm(loginResult,it)
                }


            }, { throwable ->
                if (throwable is ExceptionHandle.ResponseThrowable){
                    Log.e("aaaa","bbbb code==${throwable.code}   message ===" + (throwable as Throwable).message + " " )
                }
                Log.e("aaaa","bbbb =="+throwable )
                // A failed profile fetch undoes the login: the token is cleared and tokenStatus 1
                // with imLoginStatus -1 tell observers that login failed.
                UserInfoManager.setToken("")
                tokenStatus.value = 1
                imLoginStatus.value = -1
                toastLiveData.value = "登录失败，用户信息获取失败"

            })

        // Tied to the base composite so the request is disposed together with the view model.
        disposable.addToDisposable(getCompositeDisposable())
    }

    /**
     * Saves the user locally before the chat sign-in, so the profile and cached name and avatar
     * exist even when that sign-in fails.
     */
    suspend fun loginIm(loginResult: LoginResult, user: UserBean){
        UserInfoManager.setUserInfo(user)

        MMKVUtil.encode("photo", user.info.avatar_url,false)
        MMKVUtil.encode("nick_name", user.info.nickname,false)

        Log.e("login", "login success")
        Log.e("login", "user hx_user_name === " + user.hx_user_name)
        Log.e("login", "user HXToken received")
        // runCatching catches errors from both the save and loginToServer. A failure is logged,
        // the token is cleared and imLoginStatus reports -1.
        val result = runCatching {
            MMKVUtil.encode("KEY_HX_TOKEN", loginResult.HXToken)
            mRepository.loginToServer(user, loginResult.HXToken,true)
        }

        result.onSuccess {
            // postValue is used because the coroutine may resume off the main thread.
            imLoginStatus.postValue(1)
        }

        result.onFailure {
            Log.e("AAAA",it.message.toString())
            UserInfoManager.setToken("")
            imLoginStatus.postValue(-1)
        }
    }


}
