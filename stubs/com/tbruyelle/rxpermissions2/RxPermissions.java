// Stands in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): permission requests as an Observable.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

import com.hjq.permissions.PermissionRequester;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    /** Also takes a FragmentActivity; asking needs an AndroidX activity (see PermissionRequester). */
    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once, on the main thread, whether every permission is granted after asking, then completes. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> PermissionRequester.request(activity, permissions,
                (granted, denied, permanently) -> {
                    if (emitter.isDisposed()) return;
                    emitter.onNext(denied.isEmpty());
                    emitter.onComplete();
                }));
    }

    public boolean isGranted(String permission) {
        return PermissionRequester.isGranted(activity, permission);
    }
}
