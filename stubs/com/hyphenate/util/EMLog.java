// Stands in for the Hyphenate chat SDK's EMLog (com.hyphenate.util, not served): logging through android.util.Log.
package com.hyphenate.util;

import android.util.Log;

public final class EMLog {
    public static boolean debugMode = false;

    private EMLog() {
    }

    public static void d(String tag, String msg) {
        if (debugMode) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
