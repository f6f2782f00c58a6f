/*
 * Tracks one timed step task in a process-wide singleton. setPlayCountInfo stores the task, seeds
 * the step count once and restarts a one-second countdown. stepCountIncrement recomputes the
 * remaining count and notifies listeners, with the notification callback throttled to every ten
 * steps. When the countdown ends or complete is called, state is cleared, the timer is disposed,
 * "00:00:00" is pushed and the completion callback gets the reason code.
 */
package com.callevex.ballen.home.task

import com.veldenor.appframework.bean.entity.PlayCountInfo
import com.veldenor.appframework.network.RxSchedulerHelper
import com.veldenor.baselib.utils.Logger
import com.veldenor.appframework.util.DateFormat
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object TaskUtil {

    /*自动完成 step步数完成   time时间完成*/
    const val COMPLETE_BY_STEP = 0
    const val COMPLETE_BY_TIME = 1
    /*手动结束任务*/
    const val COMPLETE_BY_MANUAL = 2
    private var playCountInfo: PlayCountInfo? = null
    private var mDisposed: Disposable? = null
    private var mStepCount = 0
    private var mStepCountLastUpdate = 0 //为了每增加10步更新通知栏
    private var mLeftCount = 0

    fun getPlayCountInfo() = playCountInfo

    fun setPlayCountInfo(info: PlayCountInfo) {
        Logger.i("TaskUtil.setPlayCountInfo info = $info")
        playCountInfo = info
        // Seeds from info.num only when no steps are counted yet, so setting info again mid-task
        // keeps the steps already accumulated.
        if (mStepCount == 0) {
            mStepCount = info.num
            mStepCountLastUpdate = mStepCount
        }
        // Stopping first keeps a single countdown live; otherwise the old timer would keep
        // emitting and completing.
        stopTime()
        startTime(info.time)
    }

    fun getLeftCount() = mLeftCount

    fun stepCountIncrement(upLoadCount: Int) {
        if (playCountInfo == null) {
            Logger.i("TaskUtil.stepCountIncrement playCountInfo==null")
            return
        }
        mStepCount += upLoadCount
        Logger.i("TaskUtil.stepCountIncrement mStepCount = $mStepCount")
        // Clamped at zero, e.g. task_count 100 with 120 steps gives 0 instead of -20.
        mLeftCount = if (playCountInfo!!.task_count - mStepCount > 0) {
            playCountInfo!!.task_count - mStepCount
        } else {
            0
        }
        stepChangeCallBack?.invoke(mLeftCount)
        // A zero count forces an update after a reset; otherwise, with the last update at 30, the
        // next fires at 40 or more.
        if (mStepCount == 0 || mStepCount - mStepCountLastUpdate >= 10) {
            stepNotificationUpdateCallBack?.invoke(mStepCount)
            mStepCountLastUpdate = mStepCount
        }
    }

    private fun startTime(sum: Long) {
        Logger.i("TaskUtil.startTime sum = $sum")
        // take(sum + 1) emits ticks 0..sum, so the shown remaining time runs from sum down to 0
        // before completion fires COMPLETE_BY_TIME.
        val observable = Observable.interval(0, 1, TimeUnit.SECONDS).take(sum + 1)
        mDisposed = observable.map { DateFormat.secToDayTime2(sum - it) }
                .compose(RxSchedulerHelper.io_main())
                .subscribe({ timeStr -> timeChangeCallBack?.invoke(timeStr) },
                        { throwable -> throwable.printStackTrace() },
                        { complete(COMPLETE_BY_TIME) })
    }

    fun complete(type: Int) {
        Logger.i("TaskUtil.complete type = $type")
        resetConstant()
        stopTime()
        timeChangeCallBack?.invoke("00:00:00")
        onCompleteCallBack?.invoke(type)
    }

    fun getStepCount() = mStepCount

    fun getTaskCount() = if (playCountInfo == null) 0 else playCountInfo!!.task_count

    private fun resetConstant() {
        Logger.i("TaskUtil.resetConstant")
        playCountInfo = null
        mStepCount = 0
        mStepCountLastUpdate = 0
        mLeftCount = 0
    }

    fun resetStepCount() {
        Logger.i("TaskUtil.resetStepCount")
        mStepCount = 0
        mStepCountLastUpdate = 0
        // Passing 0 pushes the recomputed left count and, since the count is now 0, forces a
        // notification update; it does nothing if no task is set.
        stepCountIncrement(0)
    }

    private fun stopTime() {
        Logger.i("TaskUtil.stopTime")
        if (null != mDisposed && !mDisposed!!.isDisposed) {
            mDisposed!!.dispose()
        }
    }

    /**
     * Unlike complete, fires no callbacks and also drops every listener.
     */
    fun releaseAll() {
        Logger.i("TaskUtil.releaseAll")
        resetConstant()
        stopTime()
        stepNotificationUpdateCallBack = null
        stepChangeCallBack = null
        timeChangeCallBack = null
        onCompleteCallBack = null
    }


    /*************回调*************/
    var stepNotificationUpdateCallBack: ((Int) -> Unit)? = null
    var stepChangeCallBack: ((Int) -> Unit)? = null
    var timeChangeCallBack: ((String) -> Unit)? = null
    var onCompleteCallBack: ((Int) -> Unit)? = null

}
