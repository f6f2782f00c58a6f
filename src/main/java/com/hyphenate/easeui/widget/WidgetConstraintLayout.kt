/*
 * Lets a vertical drag over this layout slide a registered view by changing its top margin, while
 * every event still goes on to the normal ConstraintLayout dispatch. setBottleView must be called
 * first; until then nothing is tracked. DOWN stores the touch Y, and each MOVE adds the change in
 * Y to the view's top margin before storing the new Y.
 */
package com.hyphenate.easeui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class WidgetConstraintLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * While null, touches pass straight through with no tracking.
     */
    private var clBottle: View? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        if (event == null) {
            return super.dispatchTouchEvent(event)
        }
        if (clBottle == null) {
            return super.dispatchTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.e("AAAAAA", "ACTION_DOWN====")
                offy = event.y
            }
            MotionEvent.ACTION_UP -> {
                Log.e("AAAAAA", "ACTION_UP====")
            }
            MotionEvent.ACTION_MOVE -> {
                Log.e("AAAAAA", "ACTION_MOVE====")

                //垂直滑动距离
                val dataValue = event.y - offy
                //向下滑动 露出底部bottle
                if (dataValue > 0) {

                    clBottle?.run {


                        val margin: MarginLayoutParams? = layoutParams as? MarginLayoutParams
                        // The check uses the margin before adding, so the last step can overshoot:
                        // at 0 with delta 30 the margin becomes 30, and later downward moves are
                        // ignored.
                        if ((margin?.topMargin ?: 0) > 0) {//已到达边界

                        } else {//没有滑动完成

                            val bottleLayoutParam = layoutParams as MarginLayoutParams
                            bottleLayoutParam.topMargin += dataValue.toInt()
                            layoutParams = bottleLayoutParam

                        }

                    }

                } else {//向上滑动 隐藏底部bottle
                    clBottle?.run {

                        val margin: MarginLayoutParams? = layoutParams as? MarginLayoutParams
                        // With measuredHeight 200 and margin -190, a delta of -20 gives -210,
                        // after which upward moves stop.
                        if ((margin?.topMargin ?: 0) < -measuredHeight) {//已到达边界

                        } else {//没有滑动完成

                            val bottleLayoutParam = layoutParams as MarginLayoutParams
                            bottleLayoutParam.topMargin += dataValue.toInt()
                            layoutParams = bottleLayoutParam

                        }

                    }
                }

                // Resetting makes the next MOVE add only its own increment, not the total since
                // DOWN.
                offy = event.y
            }
        }


        return super.dispatchTouchEvent(event)
    }


    /**
     * Y of the previous DOWN or MOVE, in this layout's coordinates.
     */
    var offy: Float = 0f


    fun setBottleView(view: View) {

        clBottle = view

    }
}
