package com.callevex.ballen.im.viewmodel

import com.hyphenate.EMCallBack
import com.hyphenate.EMError
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.model.EaseProfile
import com.hyphenate.exceptions.HyphenateException
import com.veldenor.appframework.data.UserBean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The IM account of the signed-in user: token login, register, logout and load, over EaseIM/EMClient.
 */
class EMClientRepository {

    /** Signs [user] in to IM with the token the app's server handed out; throws HyphenateException on failure. */
    suspend fun loginToServer(user: UserBean, hxToken: String, isTokenFlag: Boolean) {
        val current = EMClient.getInstance().currentUser
        if (current != null && current != user.hx_user_name) EaseIM.logout(true)
        suspendCoroutine<Unit> { c ->
            EaseIM.login(EaseProfile(user.hx_user_name, user.info.nickname, user.info.avatar_url), hxToken,
                object : EMCallBack {
                    override fun onSuccess() = c.resume(Unit)
                    override fun onError(code: Int, error: String?) =
                        c.resumeWithException(HyphenateException(code, error))
                })
        }
    }

    suspend fun registerToHx(userName: String, pwd: String): String {
        EMClient.getInstance().createAccount(userName, pwd)
        return userName
    }

    suspend fun logout(unbind: Boolean): Int {
        EaseIM.logout(unbind)
        return EMError.EM_NO_ERROR
    }

    /** Whether an IM session survives from an earlier start (the stand-in keeps its data loaded). */
    suspend fun loadAllInfoFromHX(): Boolean = EMClient.getInstance().isLoggedInBefore
}
