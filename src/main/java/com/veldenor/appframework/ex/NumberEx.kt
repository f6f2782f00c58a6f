/*
 * Unit conversions for any Number, based on the system display metrics rather than on a particular
 * context. dp and sp become float pixels, and px becomes whole dp, rounded to the nearest value.
 */
package com.veldenor.appframework.ex

import android.content.res.Resources
import android.util.TypedValue

val Number.dp2px get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics)

val Number.sp2px get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

/**
 * Rounded to the nearest whole dp: 3 px at density 2 gives 2.
 */
val Number.px2dp
    get() = (this.toFloat() / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
