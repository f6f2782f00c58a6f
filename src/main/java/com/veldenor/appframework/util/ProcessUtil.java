/*
 * Reads ActivityManager's running-process list to get the current process name, a foreground
 * process name, or whether a named process is running. Each method asks once more if the first
 * call returns null, then scans the list in order and stops at the first match.
 */
package com.veldenor.appframework.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtil {

    public static String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null list gets one more request; if that is also null, the method returns null.
        List<RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            processInfos = am.getRunningAppProcesses();
        }
        if (null != processInfos) {
            for (RunningAppProcessInfo processInfo : processInfos) {
                // The process is identified by comparing each entry's pid with this process's own
                // pid.
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }

    /**
     * Returns the name of the first entry marked IMPORTANCE_FOREGROUND, or an empty string when
     * none is found or any exception occurs.
     */
    public static String getForgroundProcessName(Context context) {
        String packageName = "";
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            if (appProcesses == null) {
                appProcesses = am.getRunningAppProcesses();
            }
            if (appProcesses != null) {
                for (RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return appProcess.processName;
                    }
                }
            }
        } catch (Exception e) {
        }
        return packageName;
    }

    /**
     * Exact, case-sensitive name match; a null or empty name returns false without querying.
     */
    public static boolean isProcessExit(Context context, String processName) {
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            processInfos = am.getRunningAppProcesses();
        }
        if (null != processInfos) {
            for (RunningAppProcessInfo processInfo : processInfos) {
                if (processName.equals(processInfo.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
