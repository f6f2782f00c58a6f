/*
 * Two View extensions that return the view for chaining: one shrinks the view while it is pressed,
 * and the other drops clicks that arrive within a time window after an accepted click.
 */
package com.renvano.picturemagic.ex

import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

fun View.scaleAnimation(scale: Float = 0.95f): View {
    val animation =
        ScaleAnimation(1F, scale, 1F, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            .also { scaleAnimation ->
                scaleAnimation.duration = 60
                // The animation scales to 0.95 about the centre over 60 ms, and fillAfter holds
                // that shrunk scale while the finger stays down.
                scaleAnimation.fillAfter = true
            }
    setOnTouchListener { _, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                startAnimation(animation)
            }
            MotionEvent.ACTION_UP -> {
                clearAnimation()
                animation.cancel()
            }
            MotionEvent.ACTION_CANCEL -> {
                clearAnimation()
                animation.cancel()
            }
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs; this
        // listener replaces any earlier touch listener.
        false
    }
    return this
}

fun View.setOnSingleClickListener(duration: Int = 500, listener: (View) -> Unit) = apply {
    // The click lambda captures this variable, so each call keeps its own window.
    var nextAcceptedTime = 0L
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // nextAcceptedTime holds the earliest time at which the next click is accepted
        if (currentTimeMillis > nextAcceptedTime) {
            // For example, a click accepted at t=1000 with duration 500 blocks clicks through
            // t=1500, because the test is strict.
            nextAcceptedTime = currentTimeMillis + duration
            listener(this)
        }
    }
}
