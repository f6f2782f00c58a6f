// Stands in for hjq Toaster's ToastUtils (com.hjq:toast, not served): a short toast, from any thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast last;

    private ToastUtils() {
    }

    /** Nothing is shown for empty text; a new toast replaces the one still showing. */
    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(text));
            return;
        }
        Application app = application();
        if (app == null) return;
        if (last != null) last.cancel();
        last = Toast.makeText(app, text, Toast.LENGTH_SHORT);
        last.show();
    }

    /** The running application; no init call is made by the app, so it is looked up from the framework. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
