/*
 * Keeps the signed-in user's token and profile in memory and mirrors them into MMKV storage so
 * they survive restarts. The setters write memory first and then storage. getUserInfo refills
 * memory lazily from storage when the cached profile is null. isLogin reads only the in-memory
 * token, so readUserInfoFromMMKV or setToken must run before it reflects a stored login. Login and
 * logout are announced to other components through the event bus.
 */
package com.veldenor.appframework.http

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.veldenor.appframework.data.UserBean
import com.veldenor.appframework.event.EventCost
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.eventbus.EventBusUtil
import com.veldenor.baselib.utils.Logger

object UserInfoManager {
    private var token: String? = null//缓存的用户token
    /**
     * The renamed JVM accessors stop the property's generated getter and setter from clashing with
     * the getUserInfo() and setUserInfo(UserBean) functions below.
     */
    @get:JvmName("getCachedUserInfo") @set:JvmName("setCachedUserInfo")
    var userInfo: UserBean? = null//缓存的用户信息

    val userToken: String?//获取cacheToken
        get() = token

    //获取用户信息，为空时从MMKV读取
    fun getUserInfo(): UserBean? {
        if (userInfo == null) {
            Log.e("AAA", "用户信息为空")
            readUserInfoFromMMKV()
        }
        return userInfo
    }


    val isLogin: Boolean
        get() = if (token?.length ?: 0 > 0 ) true else false

    /**
     * 读取MMKV里的UserInfo
     */
    fun readUserInfoFromMMKV() {
        // The token is always overwritten. The profile is replaced only when the stored JSON is
        // non-empty, so an existing in-memory profile survives an empty store.
        token = MMKVUtil.decodeString("KEY_USER_TOKEN", true)
        val cacheUserInfo = MMKVUtil.decodeString("KEY_USER_INFO", false)
        if (!TextUtils.isEmpty(cacheUserInfo)) {
            userInfo = JSON.parseObject(cacheUserInfo, UserBean::class.java)
        }
        Logger.i("UserInfoManager.readUserInfoFromMMKV cacheUserInfo = $cacheUserInfo")
    }

    /**
     * 保存token
     *
     * @param token
     */
    fun setToken(token: String) {
        this.token = token
        MMKVUtil.encode("KEY_USER_TOKEN", token, true)
    }

    /**
     * 保存用户信息
     *
     * @param userInfo
     */
    fun setUserInfo(userInfo: UserBean) {
        this.userInfo = userInfo
        // The avatar and nickname are also stored under their own keys. logout removes neither of
        // them.
        MMKVUtil.encode("photo", userInfo.info.avatar_url)
        MMKVUtil.encode("nick_name", userInfo.info.nickname)
        MMKVUtil.encode("KEY_USER_INFO", JSON.toJSONString(userInfo), false)
    }

    /**
     * 登录成功逻辑处理
     *
     */
    fun setLoginSuccess(){
        // This posts whatever profile is cached, which is null if setUserInfo has not run and
        // nothing was read from storage.
        EventBusUtil.post(Event.create(EventCost.CODE_LOGIN_SUCCESS,userInfo))
    }

    /**
     * 退出登录
     */
    fun logout() {
        MMKVUtil.removeKey("KEY_USER_TOKEN")
        MMKVUtil.removeKey("KEY_USER_INFO")
        token = null
        userInfo = null
        // Listeners get the event only after both memory and storage are cleared.
        EventBusUtil.post(Event.create(EventCost.CODE_LOGOUT))
    }
}
