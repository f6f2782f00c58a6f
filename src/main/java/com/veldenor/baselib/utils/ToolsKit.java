package com.veldenor.baselib.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the helpers that have no context of their own.
 */
public class ToolsKit {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getClient() {
        return sApplication;
    }
}
