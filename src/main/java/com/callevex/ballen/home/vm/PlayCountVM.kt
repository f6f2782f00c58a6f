/*
 * Reuses PlayCountRecordVM's model, compositeDisposable and toastLiveData. taskSubmit posts
 * {"num": stepCount}. Success fires actionUploadStepSuccess once per submit, and any error message
 * goes to toastLiveData.
 */
package com.callevex.ballen.home.vm

import com.veldenor.appframework.busevent.SingleLiveEvent
import com.veldenor.appframework.network.BallenRxHelper
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.appframework.util.addToDisposable

/**
 * Sends the steps counted so far in today's task (index/basketball/task, POST).
 */
class PlayCountVM : PlayCountRecordVM() {
    /**
     * Typed Void and fired with call(), so observers learn only that the upload succeeded.
     */
    val actionUploadStepSuccess: SingleLiveEvent<Void> = SingleLiveEvent()

    fun taskSubmit(stepCount: Int) {
        // HttpErrorHandleFunc handles errors before transformResponse unwraps the response.
        // io_main delivers results on the main thread, and the subscription is kept in
        // compositeDisposable.
        model.taskSubmit(mapOf("num" to stepCount))
            .onErrorResumeNext(BallenRxHelper.HttpErrorHandleFunc())
            .compose(BallenRxHelper.transformResponse())
            .compose(RxSchedulerHelper.io_main())
            .subscribe({ actionUploadStepSuccess.call() }, { toastLiveData.value = it.message })
            .addToDisposable(compositeDisposable)
    }
}
