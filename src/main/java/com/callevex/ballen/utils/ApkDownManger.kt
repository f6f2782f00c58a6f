/*
 * Downloads a file on a plain thread into a ".part" file and renames it to the target when
 * complete. A companion-wide running set, shared by all instances, marks URLs in progress. It both
 * blocks duplicate starts and drives getState together with the file's existence. Progress goes to
 * IDownBack on the main thread whenever the whole percent changes, and a last call carries the
 * final state with progress 100.
 */
package com.callevex.ballen.utils

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.Collections
import kotlin.concurrent.thread

/**
 * Downloads an APK from url into dir (file named after the url's last segment). States: 1
 * downloading, 2 downloaded, 3 failed, 4 not downloaded. Callbacks run on the main thread.
 */
class ApkDownManger(context: Context, private val url: String, dir: String) {

    /**
     * Called with state 1 and the percent while downloading, then once with 2 or 3 and 100.
     */
    interface IDownBack {
        fun onBack(state: Int, progress: Int)
    }

    /**
     * A url ending in /app.apk saves as dir/app.apk; a url with no path segment falls back to
     * update.apk.
     */
    private val file = File(dir, Uri.parse(url).lastPathSegment ?: "update.apk")
    private val main = Handler(Looper.getMainLooper())

    fun getSavePath(): String = file.path

    /**
     * Running wins over an existing file. This method returns only 1, 2 or 4; failure (3) reaches
     * callers only through the callback.
     */
    fun getState(): Int = if (url in running) 1 else if (file.isFile) 2 else 4

    fun startDown(back: IDownBack) {
        // A second start for a url already running returns at once, and its back is never called.
        if (!running.add(url)) return
        thread {
            val part = File(file.path + ".part")
            val state = try {
                val conn = URL(url).openConnection()
                // contentLengthLong is -1 when the server sends no length; percent then stays 0
                // until the end.
                val total = conn.contentLengthLong
                var done = 0L
                var shown = -1
                conn.getInputStream().use { input ->
                    part.outputStream().use { out ->
                        val buf = ByteArray(8192)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            done += n
                            // For example, total 2,000,000 and done 1,000,000 gives 50. Posting
                            // only on change caps updates at 101.
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            if (percent != shown) {
                                shown = percent
                                main.post { back.onBack(1, percent) }
                            }
                        }
                    }
                }
                // The rename result decides between downloaded (2) and failed (3).
                if (part.renameTo(file)) 2 else 3
            } catch (e: IOException) {
                // On IOException the partial file is removed and the state is 3.
                part.delete()
                3
            }
            // Removed before the final post, so getState inside the callback no longer reports 1.
            running.remove(url)
            main.post { back.onBack(state, 100) }
        }
    }

    companion object {
        /**
         * One set across all instances, synchronized because the main and worker threads both
         * touch it.
         */
        private val running: MutableSet<String> = Collections.synchronizedSet(HashSet())
    }
}
