// Plain stand-in for the AMap location SDK (com.amap.api.location; no positioning service here).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports no location: startLocation delivers nothing unless a test has set one with setTestLocation, which is then
 * handed to the listener once on the main thread.
 */
public class AMapLocationClient {
    private static volatile AMapLocation testLocation;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    /** Test-only: the fix every later startLocation delivers (null: none). */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        AMapLocation fix = testLocation;
        AMapLocationListener l = listener;
        if (fix != null && l != null) new Handler(Looper.getMainLooper()).post(() -> l.onLocationChanged(fix));
    }

    public void stopLocation() {
    }

    public void onDestroy() {
        listener = null;
    }
}
