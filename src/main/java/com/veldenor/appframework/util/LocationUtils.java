/*
 * Provides a process-wide single instance that returns the device's last cached location. It
 * prefers the network provider and falls back to GPS. Null means the permission or a provider is
 * missing, or no fix is cached.
 */
package com.veldenor.appframework.util;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.List;

/**
 * description 获取定位类
 */
public class LocationUtils {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LocationUtils uniqueInstance;

    private Context mContext;

    private LocationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only the first call's context is stored; contexts passed on later calls are ignored for the
     * life of the process.
     */
    public static LocationUtils getInstance(Context mContext) {
        if (uniqueInstance == null) {
            synchronized (LocationUtils.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new LocationUtils(mContext);
                }
            }
        }

        return uniqueInstance;
    }

    /**
     * 如果返回为null，说明没有定位权限或没有可用的位置提供器
     */
    public Location getDeviceLocation() {
        Location location = null;
        try {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return null;
            }

            // Only fine location permission is checked, so coarse-only permission also returns
            // null.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            //获取所有可用的位置提供器
            List<String> providers = locationManager.getProviders(true);

            String locationProvider;
            if (providers != null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
                //如果是网络定位
                Log.d(TAG, "如果是网络定位");
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else if (providers != null && providers.contains(LocationManager.GPS_PROVIDER)) {
                Log.d(TAG, "如果是GPS定位");
                locationProvider = LocationManager.GPS_PROVIDER;
            } else {
                Log.d(TAG, "没有可用的位置提供器");
                return null;
            }

            // No new fix is requested; if the chosen provider has nothing cached, this returns
            // null.
            return locationManager.getLastKnownLocation(locationProvider);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return location;
    }
}
