/*
 * Robolectric test that starts the app as a user would and records what the first settled screen
 * shows. It checks the application class and resets state through StartKit. It then starts the
 * launcher activity, lets six seconds of main-looper time pass, and follows each activity started
 * until one starts none. Finally it collects the visible texts of that screen and of its showing
 * dialogs, prints them and writes them to a file.
 */
package com.callevex.ballen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callevex.ballen.start.StartKit
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start command: the stand-in backend on loopback, the application of the manifest, its launcher activity
 * with its delays run (following the screens it opens), then the screen it shows, printed and written to
 * target/start-screen.txt:  mvn -B -q test -Dtest=StartApp && cat target/start-screen.txt
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        check(app is BallenApplication) { "the manifest's application is ${app.javaClass.name}" }
        StartKit.fresh()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        do {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Sixty steps of 100 ms move the test clock on by 6 s so that delayed posts fire. The
            // short real sleep lets work on other threads post back between steps.
            repeat(60) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(5)
            }
            intent = shadowOf(activity).nextStartedActivity ?: break
        } while (true)
        val out = StringBuilder("Screen: ${activity.javaClass.name}\n")
        texts(activity.window.decorView, out)
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog } + ShadowDialog.getShownDialogs()
        dialogs.distinct().filter { it.isShowing }.forEach {
            out.append("Dialog:\n")
            texts(it.window!!.decorView, out)
        }
        print(out)
        File("target/start-screen.txt").writeText(out.toString())
    }

    private fun texts(v: View, out: StringBuilder) {
        if (!v.isShown) return
        if (v is TextView) {
            // An empty EditText reports its hint instead, so empty input fields still appear in
            // the output.
            val t = if (v.text.isEmpty() && v is EditText) v.hint ?: "" else v.text
            if (t.isNotBlank()) out.append("  ").append(t).append('\n')
        }
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }
}
