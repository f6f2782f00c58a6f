/*
 * Loads one page of team data per call: team builds a request from page, the fixed page size and
 * the caller's percent, sends it through ApiRepository, and publishes the result to teamInfo or
 * the error message to actionGetFailure.
 */
package com.callevex.ballen.me.vm

import androidx.lifecycle.MutableLiveData

import com.sollazo.main.R
import com.veldenor.appframework.bean.entity1.TeamInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

class TeamCenterVM : BaseViewModel() {
    private val model = ApiRepository()
    val teamInfo = MutableLiveData<TeamInfo>()
    val actionGetFailure = SingleLiveEvent<String>()
    /**
     * Never advanced here; callers set it before calling team, starting from 1.
     */
    var page: Int = 1
    private val pageSize: Int = 10

    fun team(percent: String, loading: Boolean = false) {
        val map = mutableMapOf<String, Any>()
        map["page"] = page
        map["pagesize"] = pageSize
        map["percent"] = percent
        // loading only decides whether the dialog is shown and hidden; the request runs either
        // way.
        if (loading) showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        model.team(map)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { if (loading) showDialog.setValue(false) }
            .subscribe({
                Logger.i("TeamVM.team success")
                // Each response replaces the previous teamInfo value rather than adding to it.
                teamInfo.value = it
            }, { e: Throwable ->
                actionGetFailure.value = e.message
                Logger.i("TeamVM.team error,msg = ${e.message}")
            })
            .addToDisposable(compositeDisposable)
    }
}
