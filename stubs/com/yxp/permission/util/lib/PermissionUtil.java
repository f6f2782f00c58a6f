// Stands in for the yxp permission helper (com.yxp.permission, not served): runtime permission requests.
package com.yxp.permission.util.lib;

import android.app.Activity;

import com.hjq.permissions.PermissionRequester;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtil {
    private static final PermissionUtil INSTANCE = new PermissionUtil();

    private PermissionUtil() {
    }

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread with one or more of the callback's methods (see PermissionResultCallBack). */
    public void request(Activity activity, String[] permissions, PermissionResultCallBack callBack) {
        PermissionRequester.request(activity, permissions, (granted, denied, permanently) -> {
            if (callBack == null) return;
            if (denied.isEmpty()) {
                callBack.onPermissionGranted();
                return;
            }
            if (!granted.isEmpty()) callBack.onPermissionGranted(granted.toArray(new String[0]));
            List<String> rationale = new ArrayList<>(denied);
            rationale.removeAll(permanently);
            if (!rationale.isEmpty()) callBack.onRationalShow(rationale.toArray(new String[0]));
            if (!permanently.isEmpty()) callBack.onPermissionDenied(permanently.toArray(new String[0]));
        });
    }
}
