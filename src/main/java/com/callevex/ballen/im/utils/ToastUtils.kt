/*
 * Forwards IM messages to the hjq toast library.
 */
package com.callevex.ballen.im.utils

object ToastUtils {
    fun showToast(msg: String) {
        com.hjq.toast.ToastUtils.show(msg)
    }
}
