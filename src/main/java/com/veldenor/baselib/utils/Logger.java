package com.veldenor.baselib.utils;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App log: messages at or above the configured priority go to the console (through LogAdapter) when
 * enabled, and are appended to the log file when one is set.
 */
public class Logger {
    private static final String TAG = "Logger";

    private static int sPriority = Log.VERBOSE;
    private static boolean sShowLog = true;
    private static String sFilePath;
    private static final LogAdapter sConsole = Log::println;
    private static ExecutorService sFileWriter;

    /**
     * @param priority lowest priority that is logged, e.g. Log.VERBOSE
     * @param showLog  whether to print to the console
     * @param filePath file the log lines are appended to; null or empty writes no file
     */
    public static void initLogger(int priority, boolean showLog, String filePath) {
        sPriority = priority;
        sShowLog = showLog;
        sFilePath = filePath == null || filePath.isEmpty() ? null : filePath;
        if (sFilePath != null && sFileWriter == null) {
            // One background thread keeps the lines in order and off the caller's thread.
            sFileWriter = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "Logger");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public static void i(String msg) {
        log(Log.INFO, TAG, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    private static void log(int priority, String tag, String msg) {
        if (priority < sPriority) {
            return;
        }
        String text = String.valueOf(msg);
        if (sShowLog) {
            sConsole.log(priority, tag, text);
        }
        String path = sFilePath;
        if (path != null) {
            String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + "VDIWEA".charAt(Math.max(0, Math.min(priority - Log.VERBOSE, 5))) + "/" + tag + ": " + text + "\n";
            sFileWriter.execute(() -> {
                try (FileWriter writer = new FileWriter(path, true)) {
                    writer.write(line);
                } catch (IOException ignored) {
                    // A log that cannot be written is dropped.
                }
            });
        }
    }
}
