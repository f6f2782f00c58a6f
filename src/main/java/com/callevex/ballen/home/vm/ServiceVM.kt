/*
 * Fetches the service contacts through its own ApiRepository and publishes them in serviceInfo.
 * Failures publish the error message to toastLiveData instead.
 */
package com.callevex.ballen.home.vm

import androidx.lifecycle.MutableLiveData
import com.veldenor.appframework.bean.entity.ServiceInfo
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel

/**
 * Loads the service contacts (index/index/service).
 */
class ServiceVM : BaseViewModel() {
    /**
     * Each ServiceVM holds its own repository instance.
     */
    private val model: ApiRepository = ApiRepository()
    /**
     * Observers get the unwrapped ServiceInfo after each successful call to service().
     */
    val serviceInfo: MutableLiveData<ServiceInfo> = MutableLiveData()

    /**
     * Every call starts a new request, and each success replaces serviceInfo's value.
     */
    fun service() {
        model.service()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({ serviceInfo.value = it }, { toastLiveData.value = it.message })
            .addToDisposable(compositeDisposable)
    }
}
