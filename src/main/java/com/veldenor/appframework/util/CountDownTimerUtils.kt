/*
 * Runs one shared countdown whose end is stored as an absolute wall-clock time, so the remaining
 * time can be read, or ticking restarted, after the timer was stopped. Each start or continueCount
 * builds a fresh CountDownTimer from the remaining milliseconds and cancels the previous one. The
 * new timer ticks every second, passing whole seconds left to the registered listeners.
 */
package com.veldenor.appframework.util

import android.os.CountDownTimer

object CountDownTimerUtils {

    /**
     * 倒计时结束的时间点，毫秒为单位
     */
    var mTotalTimeMills = 0L

    /**
     * 开始计时
     */
    fun start(totalTimeMills: Long) {
        // The end point is absolute, e.g. start(60000) at time 1_000_000 sets it to 1_060_000.
        mTotalTimeMills = totalTimeMills + System.currentTimeMillis()
        runningTimer?.cancel()
        runningTimer = mCountDownTimer.start()
    }

    /**
     * 继续计时
     */
    fun continueCount() {
        runningTimer?.cancel()
        // Resumes from whatever remains until the same end point, not from the full duration.
        runningTimer = mCountDownTimer.start()
    }

    /**
     * 取消计时
     */
    fun cancel() {
        runningTimer?.cancel()
        // Keeps mTotalTimeMills, so isCounting stays true until the end point passes.
        onTickListener = null
        onFinishListener = null
    }

    /**
     * 得到剩余时间
     */
    fun getCountTimeMills() = mTotalTimeMills - System.currentTimeMillis()


    fun isCounting(): Boolean {
        return System.currentTimeMillis() < mTotalTimeMills
    }

    /**
     * 重置
     */
    fun reset() {
        mTotalTimeMills = 0L
        onTickListener = null
        onFinishListener = null
    }

    /**
     * The timer that is running, the one cancel and continueCount stop.
     */
    private var runningTimer: CountDownTimer? = null

    private var onTickListener: ((Long) -> Unit)? = null
    private var onFinishListener: (() -> Unit)? = null

    fun setOnCountDownListener(onTick: ((Long) -> Unit), onFinish: () -> Unit) {
        onTickListener = onTick
        onFinishListener = onFinish
    }

    private val mCountDownTimer: CountDownTimer
        /**
         * Every read builds a new timer sized to the current remaining time.
         */
        private get() {
            val mCountDownTimer: CountDownTimer =
                object : CountDownTimer(getCountTimeMills(), 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division floors: 59_500 ms left is reported as 59.
                        onTickListener?.invoke(millisUntilFinished / 1000)
                    }

                    override fun onFinish() {
                        // Clearing the end point makes isCounting false after a natural finish.
                        mTotalTimeMills = 0
                        onFinishListener?.invoke()
                    }
                }
            return mCountDownTimer
        }
}
