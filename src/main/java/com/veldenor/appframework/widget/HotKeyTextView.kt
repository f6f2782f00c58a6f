/*
 * A text view whose text cycles through a list of hot keys on a timer. setHotKeyList loads the
 * keys and the start index. startToNext shows the current key, then advances it every timeInterval
 * seconds on the main thread, wrapping back to the first key. stop disposes the timer, and
 * getIndex maps the visible text back to its list position.
 */
package com.veldenor.appframework.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HotKeyTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var index = 0
    private val listHotKeys = mutableListOf<String>()
    private var subscription: Disposable? = null
    /**
     * Seconds between text changes. It is read only when startToNext builds the timer.
     */
    private var timeInterval = 4L

    fun setTimeInterval(period: Long) {
        timeInterval = period
    }

    @JvmOverloads
    fun setHotKeyList(keys: MutableList<String>, defaultIndex: Int = 0) {
        listHotKeys.clear()
        listHotKeys.addAll(keys)
        // defaultIndex must be a valid position in keys, because startToNext reads
        // listHotKeys[index] directly.
        index = defaultIndex
    }

    fun startToNext() {
        if (listHotKeys.isEmpty()) {
            return
        } else if (listHotKeys.size == 1) {
            text = listHotKeys[index]
            return
        }

        // Disposes any earlier timer, so repeated calls never leave two timers running.
        stop()
        subscription = Observable.interval(timeInterval, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Shows the current key right away instead of waiting for the first tick.
                    text = listHotKeys[index]
                }
                .subscribe {
                    // Wraps around; with three keys, index runs 0, 1, 2, 0.
                    index = if (index == listHotKeys.size - 1) {
                        0
                    } else {
                        index + 1
                    }
                    text = listHotKeys[index]
                }
    }

    fun stop() {
        subscription?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Returns -1 when the trimmed text is not in the list.
     */
    fun getIndex(): Int = listHotKeys.indexOf(text.toString().trim())

    fun getHotKeyList(): MutableList<String> = listHotKeys


}
