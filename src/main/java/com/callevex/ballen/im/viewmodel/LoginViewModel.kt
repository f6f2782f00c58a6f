/*
 * Exposes registration and logout as cold Flows, each wrapping one call on this model's own
 * EMClientRepository and emitting its result once.
 */
package com.callevex.ballen.im.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 登陆相关 viewModel
 */
class LoginViewModel(application: Application) : AndroidViewModel(application){
    private val mRepository: EMClientRepository = EMClientRepository()

    /**
     * The repository call runs only when the Flow is collected, and again on each collection.
     */
    fun register(userName: String,pwd: String): Flow<String> = flow {
        emit(mRepository.registerToHx(userName, pwd))
    }

    fun logout(): Flow<Int> = flow {
        emit(mRepository.logout(true))
    }
}
