// Part of the XXPermissions stand-in (com.hjq:xxpermissions, not served), shared with the RxPermissions and yxp ones.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks runtime permissions and asks for the missing ones through the activity.
 */
public final class PermissionRequester {
    public interface Result {
        /** granted + denied = the permissions asked for; permanentlyDenied is the part of denied that the system
         *  will no longer ask about (no rationale to show). Called on the main thread. */
        void onResult(List<String> granted, List<String> denied, List<String> permanentlyDenied);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger NEXT = new AtomicInteger();

    private PermissionRequester() {
    }

    public static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the system for the permissions not yet granted (an AndroidX activity is needed to ask; for any other
     *  activity the missing ones count as denied). */
    public static void request(Activity activity, String[] permissions, Result result) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> request(activity, permissions, result));
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(activity, p)) missing.add(p);
        if (missing.isEmpty() || !(activity instanceof ComponentActivity) || activity.isFinishing()) {
            answer(activity, permissions, result);
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("permission_request_" + NEXT.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> ignored) -> {
                    launcher[0].unregister();
                    answer(activity, permissions, result);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private static void answer(Activity activity, String[] permissions, Result result) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> permanently = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(activity, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (!activity.shouldShowRequestPermissionRationale(p)) permanently.add(p);
            }
        }
        result.onResult(granted, denied, permanently);
    }
}
