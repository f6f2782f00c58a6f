/*
 * Kotlin extensions on activities and fragments that request runtime permissions through
 * XXPermissions and report one Boolean result. The plain variants share allOrNothing to merge the
 * library's granted and denied callbacks. requestTipPermission shows a tip popup while asking. On
 * refusal it shows a confirm dialog that either opens the permission settings screen or reports
 * false.
 */
package com.veldenor.appframework.util

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.veldenor.appframework.config.AppFrameWorkConstant
import com.veldenor.appframework.widget.popup.TopPermissionTipPopup

/**
 * Without arguments, only READ_MEDIA_IMAGES is requested.
 */
fun AppCompatActivity.requestPermission(
    permission: Array<String> = arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
    action: (Boolean) -> Unit = {}
) {
    XXPermissions.with(this).permission(permission).request(allOrNothing(permission.size, action))
}

fun Fragment.requestPermission(permission: Array<String>, action: (Boolean) -> Unit = {}) {
    XXPermissions.with(this).permission(permission).request(allOrNothing(permission.size, action))
}

/** Reports once: true when all [count] permissions are granted, false when any is refused. */
private fun allOrNothing(count: Int, action: (Boolean) -> Unit) = object : OnPermissionCallback {
    // A partial grant arrives here with allGranted false, so action already receives false in that
    // case.
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        action(allGranted)
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        // Fires only when every requested permission was denied. Asking for two and refusing one
        // gives false via onGranted, and onDenied sees one of two and stays silent.
        if (permissions.size == count) action(false)
    }
}

fun AppCompatActivity.requestTipPermission(
    tip: String,
    refuseTip: String,
    permissions: Array<String>, action: (Boolean) ->
    Unit
) {
    // Already granted: reports true at once without showing any popup.
    if (XXPermissions.isGranted(this, arrayOf(*permissions))) {
        action(true)
    } else {
        // The tip closes by itself after 3000 ms.
        XPopup.Builder(this).asCustom(TopPermissionTipPopup(this, tip)).show().delayDismiss(3000)

        XXPermissions.with(this).permission(
            arrayOf(
                *permissions
            )
        ).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                // A partial grant calls nothing here; onDenied shows the refusal dialog instead.
                if (allGranted) action(true)
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                // The dialog width is the screen width times DIALOG_WIDTH. Confirming opens the
                // settings screen without calling action, and cancelling reports false.
                XPopup.Builder(this@requestTipPermission).popupWidth((resources.displayMetrics.widthPixels * AppFrameWorkConstant.DIALOG_WIDTH).toInt()).asConfirm("提示", refuseTip,
                        {
                            XXPermissions.startPermissionActivity(this@requestTipPermission)
                        }, {
                            action(false)
                        }).show()
            }

        })
    }
}
