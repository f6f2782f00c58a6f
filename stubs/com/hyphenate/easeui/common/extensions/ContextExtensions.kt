// Stands in for the EaseUI kit's context helpers (com.hyphenate.easeui.common.extensions, not served).
package com.hyphenate.easeui.common.extensions

import android.content.Context

fun Context.showToast(msg: String?) = showToast(this, msg)

fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()
