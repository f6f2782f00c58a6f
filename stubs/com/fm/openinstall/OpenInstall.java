// Plain stand-in for the OpenInstall SDK (install attribution, a service that can't exist here).
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.ResultCallback;
import com.fm.openinstall.model.AppData;

/**
 * Nothing is reported, and the install query answers with no data.
 */
public final class OpenInstall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OpenInstall() {
    }

    public static void preInit(Context context) {
    }

    public static void init(Context context) {
    }

    /** Answers once, on the main thread, with empty install data ("{}", no channel). */
    public static void getInstall(AppInstallAdapter adapter) {
        if (adapter != null) MAIN.post(() -> adapter.onInstall(new AppData("", "{}")));
    }

    public static void reportRegister() {
    }

    /** Answers on the main thread that nothing was reported. */
    public static void reportShare(String shareCode, SharePlatform platform, ResultCallback<Void> callback) {
        if (callback != null) MAIN.post(() -> callback.onResult(null, "attribution service not available"));
    }
}
