// Stands in for the yxp permission helper's callback (com.yxp.permission, not served).
package com.yxp.permission.util.lib.callback;

public interface PermissionResultCallBack {
    /** Every permission asked for is granted. */
    void onPermissionGranted();

    /** Some, not all, of the permissions are granted: these. */
    void onPermissionGranted(String... permissions);

    /** Refused, and the system will no longer ask for these. */
    void onPermissionDenied(String... permissions);

    /** Refused, and the system would ask again: the app may explain why it needs these. */
    void onRationalShow(String... permissions);
}
