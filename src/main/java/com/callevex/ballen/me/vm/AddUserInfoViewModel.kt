/*
 * Holds the name, avatar and info map collected while creating a profile, shared through activity
 * scope.
 */
package com.callevex.ballen.me.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

class AddUserInfoViewModel : ViewModel(){
    //新建个人信息
    val userName = MediatorLiveData<String>()
    val userHead = MediatorLiveData<String>()
    val userInfo = MediatorLiveData<Map<String,Any>>()

}
