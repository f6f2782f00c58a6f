/*
 * Loads and submits the data behind the basketball combine and guess screens. Each public method
 * starts one request on the ApiRepository held in model and runs it through the same
 * error-handling, response and scheduler transforms. On success it writes the result to one
 * LiveData field. Failures go to actionGetBallFailure for the list loads, getGuessLog_2 and
 * memberBasketBall, and to toastLiveData for the other calls that show the loading dialog. Every
 * subscription is added to compositeDisposable, and only getGuessLog_2 reads shared mutable state
 * (page).
 */
package com.callevex.ballen.synthetic.vm

import androidx.lifecycle.MutableLiveData

import com.sollazo.main.R
import com.veldenor.appframework.bean.entity2.RateInfo
import com.veldenor.appframework.bean.entity3.PackBallInfo
import com.veldenor.appframework.bean.entity4.Guess
import com.veldenor.appframework.bean.entity4.GuessInfo
import com.veldenor.appframework.bean.entity4.Notice
import com.veldenor.appframework.bean.entity4.SyntheticBallInfo
import com.veldenor.appframework.bean.entity4.SyntheticGuessInfo
import com.veldenor.appframework.bean.entity4.SyntheticInfo
import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.ApiRepository
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

/**
 * Open so subclasses can reuse model and the LiveData fields below; each field is created lazily
 * on its first access.
 */
open class SyntheticVM : BaseViewModel() {

    /**
     * One repository instance serves every request; it is protected so subclasses issue their
     * calls through the same object.
     */
    protected val model by lazy {
        ApiRepository()
    }

    //篮球数据
    val listBall by lazy {
        MutableLiveData<List<SyntheticBallInfo>>()
    }

    //竞猜数据
    val listGuess by lazy {
        MutableLiveData<GuessInfo>()
    }

    //拉取数据失败
    val actionGetBallFailure by lazy {
        SingleLiveEvent<String>()
    }

    //合成篮球信息
    val syntheticInfo by lazy {
        SingleLiveEvent<SyntheticInfo>()
    }

    //合成成功
    val actionSyntheticSuccess by lazy {
        SingleLiveEvent<Void>()
    }

    //合成列表选中篮球
    val listSyntheticChooseBall by lazy {
        MutableLiveData<List<PackBallInfo>>()
    }

    //竞猜信息
    val syntheticGuessInfo by lazy {
        SingleLiveEvent<SyntheticGuessInfo>()
    }

    //竞猜成功
    val actionGuessSuccess by lazy {
        SingleLiveEvent<String>()
    }

    //购买比率
    val rateInfo by lazy {
        SingleLiveEvent<RateInfo>()
    }

    //公告
    val notice by lazy {
        MutableLiveData<Notice>()
    }

    //竞猜记录
    val guessLog by lazy {
        MutableLiveData<List<Guess>>()
    }
    /**
     * Read when getGuessLog_2 builds its request and never advanced here, so the caller sets the
     * page before each call.
     */
    var page = 1
    /**
     * Fixed page size sent as pagesize with every guess-log request.
     */
    private val pageSize = 20

    fun getNotice_2() {
        // The success value is written straight to notice with .value, which LiveData accepts only
        // on the main thread, so this chain relies on io_main delivering results there; the other
        // methods rely on the same thing.
        val disposable = model.getNotice()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                notice.value = it
            }, {
            })
        // Registering with the compositeDisposable from BaseViewModel lets this request be
        // disposed together with the view model's other subscriptions.
        disposable.addToDisposable(compositeDisposable)

    }

    fun getGuessLog_2() {
        // The map is rebuilt on each call, so a change to page between calls is picked up; for
        // example, page = 3 sends page 3 with pagesize 20.
        val params = mutableMapOf<String, Any>()
        params["page"] = page
        params["pagesize"] = pageSize
        val disposable = model.getGuessLog(
            params
        )
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                // Each response replaces guessLog rather than appending to it, so any merging of
                // pages happens outside this class.
                guessLog.value = it
            }, {
                // Failures share actionGetBallFailure with the ball and guess list loads, so one
                // observer handles all of them; Throwable.message may be null.
                actionGetBallFailure.value = it.message
            })
        disposable.addToDisposable(compositeDisposable)
    }

    //拉取竞猜数据
    fun getGuessInfoList() {
        val disposable = model.getGuessInfoList()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                Logger.i("SyntheticVM.getSyntheticList success")
                listGuess.value = it
            }, {
                actionGetBallFailure.value = it.message
                Logger.i("SyntheticVM.getSyntheticList error,msg = ${it.message}")
            })
        disposable.addToDisposable(compositeDisposable)
    }

    //拉取篮球数据
    fun getSyntheticList() {
        val disposable = model.getSyntheticList()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({
                Logger.i("SyntheticVM.getSyntheticList success")
                listBall.value = it
            }, {
                actionGetBallFailure.value = it.message
                Logger.i("SyntheticVM.getSyntheticList error,msg = ${it.message}")
            })
        disposable.addToDisposable(compositeDisposable)
    }

    //获取合成篮球信息
    fun getSyntheticInfo(id: String) {
        // The loading dialog is shown before subscribing; doFinally hides it after success, error
        // or disposal, so a failed request does not leave it open.
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val disposable = model.getSyntheticInfo(id)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { showDialog.setValue(false) }
            .subscribe({
                Logger.i("SyntheticVM.getSyntheticInfo success")
                syntheticInfo.value = it
            }, {
                // Unlike the list loads, this failure is shown through toastLiveData instead of
                // actionGetBallFailure.
                toastLiveData.value = it.message
                Logger.i("SyntheticVM.getSyntheticInfo error,msg = ${it.message}")
            })
        disposable.addToDisposable(compositeDisposable)
    }

    //获取竞猜信息
    fun getSyntheticGuessInfo(id: String) {
        // Follows getSyntheticInfo step for step, except that the result goes to
        // syntheticGuessInfo.
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val disposable = model.getSyntheticGuessInfo(id)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { showDialog.setValue(false) }
            .subscribe({
                Logger.i("SyntheticVM.getSyntheticGuessInfo success")
                syntheticGuessInfo.value = it
            }, {
                toastLiveData.value = it.message
                Logger.i("SyntheticVM.getSyntheticGuessInfo error,msg = ${it.message}")
            })
        disposable.addToDisposable(compositeDisposable)
    }

    fun memberBasketBall() {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val params = mutableMapOf<String, Any>()
        // Page 1 with pagesize 10000 asks for up to 10000 entries in a single response instead of
        // paging as getGuessLog_2 does.
        params["page"] = 1
        params["pagesize"] = 10000
        params["status"] = 1
        val disposable = model.memberBasketBall(params)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { showDialog.setValue(false) }
            .subscribe({
                // Only it.list is published; the rest of the response object is not stored.
                listSyntheticChooseBall.value = it.list
                Logger.i("SyntheticVM.memberBasketBall success list = $it")
            }, {
                // Unlike the other methods that show the dialog, this one reports failure through
                // actionGetBallFailure, not toastLiveData.
                actionGetBallFailure.value = it.message
                Logger.i("SyntheticVM.memberBasketBall error,msg = ${it.message}")
            })
        disposable.addToDisposable(compositeDisposable)
    }

    fun syntheticSubmit(id: String, ids: String) {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        // id and ids are sent unchanged; because ids is a single string, any joining of several
        // values has to be done by the caller.
        val params = mutableMapOf<String, Any>()
        params["id"] = id
        params["ids"] = ids
        val disposable = model.syntheticSubmit(params)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { showDialog.setValue(false) }
            .subscribe({
                Logger.i("SyntheticVM.syntheticSubmit success")
                // Success carries no payload; observers of actionSyntheticSuccess learn only that
                // the submit finished.
                actionSyntheticSuccess.call()
            }, {
                toastLiveData.value = it.message
                Logger.i("SyntheticVM.syntheticSubmit error,msg = ${it.message}")
            })
        disposable.addToDisposable(compositeDisposable)
    }


    /**
     * params goes to the repository as given, so the caller builds every request field.
     */
    fun syntheticGuess(params: Map<String, Any>) {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val disposable = model.syntheticGuess(params)
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { showDialog.setValue(false) }
            .subscribe({
                Logger.i("SyntheticVM.syntheticGuess success")
                // Only a signal is raised on success; the response value is not passed on to
                // observers.
                actionGuessSuccess.call()
            }, {
                toastLiveData.value = it.message
                Logger.i("SyntheticVM.syntheticGuess error,msg = ${it.message}")
            })
        disposable.addToDisposable(compositeDisposable)
    }


    /**
     * Takes no parameters; the rate goes to rateInfo and failures go to toastLiveData, with the
     * loading dialog shown while the request runs.
     */
    fun basketballBuyRate() {
        showDialog.setValue(true, ResourceUtil.getString(R.string.loading))
        val disposable = model.basketballBuyRate()
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .doFinally { showDialog.setValue(false) }
            .subscribe({
                Logger.i("MallVM.basketballBuyRate success")
                rateInfo.value = it
            }, {
                toastLiveData.value = it.message
                Logger.i("MallVM.basketballBuyRate error,msg = ${it.message}")
            })
        disposable.addToDisposable(compositeDisposable)
    }
}
