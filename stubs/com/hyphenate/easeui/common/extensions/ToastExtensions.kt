// Stands in for the EaseUI kit's showToast(context, msg) (com.hyphenate.easeui.common.extensions, not served).
// The receiver form is in ContextExtensions.kt.
package com.hyphenate.easeui.common.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

fun showToast(context: Context, msg: String?) {
    if (msg.isNullOrEmpty()) return
    val app = context.applicationContext ?: context
    if (Looper.myLooper() == Looper.getMainLooper()) Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
    else Handler(Looper.getMainLooper()).post { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
}
