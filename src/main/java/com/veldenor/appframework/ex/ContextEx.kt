/*
 * Context and activity extensions that check whether the code runs in the app's main process, and
 * that start an activity of a reified class with key-value pairs packed into the Intent's extras.
 * When a result is needed, the launch goes through the activity's result registry under a new key
 * for each call, and the launcher removes itself once the result arrives.
 */
package com.veldenor.appframework.ex

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Finds the running process whose pid matches this one and compares its name with the package
 * name, which is the name the main process carries; returns false when no listed process has this
 * pid.
 */
fun Context.isMainProcess(): Boolean {
    val pid = Process.myPid()
    val process = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (appProcess in process.runningAppProcesses) {
        if (appProcess.pid == pid) {
            return this.applicationInfo.packageName == appProcess.processName
        }
    }
    return false
}

inline fun <reified AT> ComponentActivity.startActivity(vararg pairs: Pair<String, Any?>) {
    startActivity(Intent(this, AT::class.java).putExtras(bundleOf(*pairs)))
}

inline fun <reified AT> ComponentActivity.startActivityForResult(
    vararg pairs: Pair<String, Any?>,
    noinline callback: (ActivityResult) -> Unit
) {
    // Each call registers a one-shot launcher on the activity's result registry.
    startActivityForResult(Intent(this, AT::class.java).putExtras(bundleOf(*pairs)), callback)
}

/**
 * Shared by all activities in the process, so each registry key is unique: successive calls get
 * the suffixes 0, 1, 2 and so on.
 */
private val resultKeyCounter = AtomicInteger()

fun ComponentActivity.startActivityForResult(
    intent: Intent, callback: (ActivityResult) -> Unit,
) {
    // lateinit lets the result callback refer to the launcher that register returns, so it can
    // unregister itself before handing the result on.
    lateinit var launcher: ActivityResultLauncher<Intent>
    launcher = activityResultRegistry.register(
        "startActivityForResult#${resultKeyCounter.getAndIncrement()}",
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher.unregister()
        callback(result)
    }
    launcher.launch(intent)
}

inline fun <reified AT> Fragment.startActivity(vararg pairs: Pair<String, Any?>) {
    startActivity(Intent(requireContext(), AT::class.java).putExtras(bundleOf(*pairs)))
}
