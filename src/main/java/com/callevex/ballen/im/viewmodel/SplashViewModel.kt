/*
 * Wraps loadAllInfoFromHX in a cold Flow that emits its Boolean result once, and only when a
 * collector subscribes.
 */
package com.callevex.ballen.im.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * splash 相关 viewModel
 */
class SplashViewModel(application: Application) : AndroidViewModel(application) {
    private val mRepository: EMClientRepository = EMClientRepository()

    fun loginData(): Flow<Boolean> = flow {
        emit(mRepository.loadAllInfoFromHX())
    }

}
