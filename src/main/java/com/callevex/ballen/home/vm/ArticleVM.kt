/*
 * Loads a page of articles or a single article's detail from ApiRepository, each through the same
 * Rx chain, and publishes the outcome to LiveData for the UI to observe. The caller sets page
 * before calling getArticleList. A list result lands in listArticle and a list failure in
 * actionGetArticleListFailure. A detail result lands in articleInfo and a detail failure goes to
 * the base class toast. Every subscription joins compositeDisposable from BaseViewModel.
 */
package com.callevex.ballen.home.vm

import androidx.lifecycle.MutableLiveData
import com.veldenor.appframework.bean.entity.ArticleInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger

class ArticleVM : BaseViewModel() {
    private val model: ApiRepository = ApiRepository()

    /**
     * Not changed in this class: whatever the caller has set is sent as the page parameter on the
     * next getArticleList call.
     */
    var page: Int = 1
    private val pageSize: Int = 20
    val articleInfo: MutableLiveData<ArticleInfo> = MutableLiveData()
    val listArticle: MutableLiveData<List<ArticleInfo>> = MutableLiveData()
    val actionGetArticleListFailure: SingleLiveEvent<String> = SingleLiveEvent()

    fun getArticleList() {
        val params = mutableMapOf<String, Any>()
        params["page"] = page
        params["pagesize"] = pageSize
        model.getArticleList(params)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                // Replaces the whole list with the fetched page, so any merging with earlier pages
                // is left to the observer.
                listArticle.value = it
                Logger.i("ArticleVM.getArticleList success list size = $it")
            }, {
                actionGetArticleListFailure.value = it.message
                Logger.i("ArticleVM.getArticleList error,msg = ${it.message}")
            }).addToDisposable(compositeDisposable)
    }

    fun getArticleDetail(id: String) {
        model.getArticleDetail(id)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                Logger.i("ArticleVM.getArticleDetail success")
                this.articleInfo.value = it
            }, {
                toastLiveData.value = it.message
                Logger.i("ArticleVM.getArticleDetail error,msg = ${it.message}")
            }).addToDisposable(compositeDisposable)
    }
}
