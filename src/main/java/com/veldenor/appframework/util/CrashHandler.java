/*
 * Keeps one handler per process that writes each uncaught exception to a timestamped text file and
 * then passes it to the handler installed before it, so the usual crash handling still follows.
 * init must run first: it sets the log directory and installs this handler once, remembering the
 * previous one.
 */
package com.veldenor.appframework.util;

import android.app.Application;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler that writes each crash to a file in the log directory, then hands
 * the exception on to the handler that was installed before it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private String mLogDir;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String logDir) {
        mLogDir = logDir;
        // Without this check a second init would store this handler as its own predecessor, and
        // uncaughtException would call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The log is written before chaining, because the previous handler usually ends the
        // process.
        saveCrashLog(thread, throwable);
        // When no handler was installed before, nothing runs after the log is written.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }

    private void saveCrashLog(Thread thread, Throwable throwable) {
        // With no directory the log is skipped but the exception is still passed on.
        if (mLogDir == null || mLogDir.isEmpty()) {
            return;
        }
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        File file = new File(mLogDir, "crash-" + time + ".txt");
        // An exception while writing is swallowed so that chaining to the previous handler still
        // happens.
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("time: " + time);
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (Exception ignored) {
            // Nothing more can be done while the process is going down.
        }
    }
}
