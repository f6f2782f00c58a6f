/*
 * Singleton that tracks live activities by registering itself as the application's lifecycle
 * callback. It appends each created activity and removes each destroyed one, so the list runs from
 * oldest to newest. From that list it finishes every activity or all but one class, tests whether
 * a class has an instance, and returns the newest. Class matching compares simple names only, so
 * classes with the same simple name in different packages are treated as one.
 */
package com.veldenor.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: activity管理工具
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return ActivityManager.InstanceHolder.sActivityManager;
    }

    private static class InstanceHolder {
        /**
         * Holder idiom: the instance is built on the first call to getInstance, and class
         * initialization makes that thread-safe.
         */
        private static ActivityManager sActivityManager = new ActivityManager();
    }

    private Application mApplication = null;

    private List<Activity> mActivitys = new ArrayList<>();

    public void finishActivityUntilThis(Activity currentActivity) {
        synchronized (mActivitys) {
            Activity removeActivity;
            // Removing at index i shifts later items left, so i is stepped back to look at the
            // same slot again. Every activity whose simple name differs is finished, including
            // those above the given one.
            for (int i = 0; i < mActivitys.size(); i++) {
                removeActivity = mActivitys.get(i);
                if (!currentActivity.getClass().getSimpleName().equals(removeActivity.getClass().getSimpleName())) {
                    mActivitys.remove(removeActivity);
                    removeActivity.finish();
                    i--;
                }
            }
        }
    }

    /**
     * Same sweep as above, matched against a class instead of an instance.
     */
    public void finishActivityUntilThis(Class<?> activityCls) {
        synchronized (mActivitys) {
            Activity removeActivity;
            for (int i = 0; i < mActivitys.size(); i++) {
                removeActivity = mActivitys.get(i);
                if (!activityCls.getSimpleName().equals(removeActivity.getClass().getSimpleName())) {
                    mActivitys.remove(removeActivity);
                    removeActivity.finish();
                    i--;
                }
            }
        }
    }

    /**
     * 结束所有activity
     */
    public void finishAllActivity() {
        synchronized (mActivitys) {
            Activity removeActivity;
            // Always takes the head, and removes it before calling finish, so the later
            // onActivityDestroyed removal finds nothing.
            while (mActivitys.size() > 0) {
                removeActivity = mActivitys.get(0);
                mActivitys.remove(removeActivity);
                removeActivity.finish();
            }
        }
    }


    public boolean isActivityExist(Class<?> activityCls) {
        synchronized (mActivitys) {
            for (int i = 0; i < mActivitys.size(); i++) {
                Activity activity = mActivitys.get(i);
                if (activityCls.getSimpleName().equals(activity.getClass().getSimpleName())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Must run before any activity is created, otherwise earlier activities never enter the list.
     */
    public void init(Application application) {
        mApplication = application;
        mApplication.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Reads without the lock, and throws IndexOutOfBoundsException when no activity is recorded.
     */
    public Activity getTopActivity() {
        return mActivitys.get(mActivitys.size() - 1);
    }

    private void pushActivity(Activity activity) {
        synchronized (mActivitys) {
            mActivitys.add(activity);
        }
    }

    private void popActivity(Activity activity) {
        synchronized (mActivitys) {
            mActivitys.remove(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activities are added here and removed in onActivityDestroyed; the other callbacks only
        // log.
        pushActivity(activity);
        Logger.i("ActivityManager", "onActivityCreated -> " + activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.i("ActivityManager", "onActivityStarted -> " + activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.i("ActivityManager", "onActivityResumed -> " + activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.i("ActivityManager", "onActivityPaused -> " + activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.i("ActivityManager", "onActivityStopped -> " + activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger.i("ActivityManager", "onActivitySaveInstanceState -> " + activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        popActivity(activity);
        Logger.i("ActivityManager", "onActivityDestroyed -> " + activity.getClass().getName());
    }
}
