/*
 * Tracks the app's live activities in creation order by listening to Application lifecycle
 * callbacks, and finishes some or all of them on request. init must be called with the Application
 * before anything is tracked. After that, onActivityCreated pushes each activity and
 * onActivityDestroyed pops it. The list is the shared state, and every method here except
 * currentActivity locks on it. The last entry is treated as the top of the stack. A double-checked
 * singleton supplies the shared instance.
 */
package com.veldenor.appframework.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppActivitysManager : Application.ActivityLifecycleCallbacks{
    val mActivitys = ArrayList<Activity>()
    var mApplication: Application? =null

    fun init(application: Application) {
        this.mApplication = application
        application.registerActivityLifecycleCallbacks(this)
    }

    fun pushActivity(activity: Activity) {
        synchronized(mActivitys, {
            mActivitys.add(activity)
        })
    }

    fun popActivity(activity: Activity) {
        synchronized(mActivitys, {
            mActivitys.remove(activity)
        })

    }

    /**
     * This matches by fully qualified class name and returns true if any tracked instance has that
     * class.
     */
    fun activityIsExists(name: String): Boolean {
        synchronized(mActivitys, {
            val size = mActivitys.size
            for (i in 0 until size) {
                val activity = mActivitys[i]
                val name1 = activity.javaClass.name
                if (name1 == name) {
                    return true
                }
            }
            return false
        })

    }

    /**
     * Not synchronized. Null when no activity is tracked.
     */
    fun currentActivity(): Activity? {
        return mActivitys.lastOrNull()
    }

    fun finishActivity(cls: Class<*>) {
        synchronized(mActivitys, {
            val size = mActivitys.size
            // iterate backwards so removing an entry keeps the remaining indices valid
            for (i in size - 1 downTo 0) {
                val activity = mActivitys[i]
                // The exact-class check means subclasses of cls are not matched.
                if (activity.javaClass === cls) {
                    // An activity that is already finishing stays in the list until
                    // onActivityDestroyed pops it, but finish is still called on every match.
                    if (!activity.isFinishing) {
                        mActivitys.remove(activity)
                    }
                    activity.finish()
                }
            }
        })
    }


    /**
     * This walks from the top down, collecting activities until the first one whose class name
     * equals activity's, and leaves that match and everything below it. For example, with [A, B,
     * C, D] and an argument of class B, it finishes D and C and leaves [A, B]. If no class
     * matches, every tracked activity is finished.
     */
    fun finishActivityUntilThis(activity: Activity) {
        synchronized(mActivitys, {
            val delActivitys = ArrayList<Activity>()
            val size = mActivitys.size
            for (i in 0 until size) {
                val activityTmp = mActivitys[mActivitys.size - 1 - i]
                val activityTmpName = activityTmp.javaClass.name
                val activityName = activity.javaClass.name
                if (activityTmpName == activityName) {
                    break
                }
                delActivitys.add(activityTmp)
            }
            // Removal happens in a second pass, so the indexed scan above never sees the list
            // shrink.
            val delSize = delActivitys.size
            for (i in 0 until delSize) {
                val delA = delActivitys[i]
                mActivitys.remove(delA)
                delA.finish()
            }
        })
    }

    fun finishAllActivity() {
        synchronized(mActivitys, {
            val size = mActivitys.size
            for (i in 0 until size) {
                mActivitys[i].finish()
            }
            // Once the list is cleared, the later onActivityDestroyed callbacks find nothing to
            // remove.
            mActivitys.clear()
        })
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        pushActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        popActivity(activity)
    }

    fun killSelfProcess():Boolean {
        // Tracked activities are finished before the current process is killed by its own pid.
        finishAllActivity()
        android.os.Process.killProcess(android.os.Process.myPid())
        return true
    }

    companion object {
        private val TAG = "AppActivitysManager"

        @Volatile private var mInstance: AppActivitysManager? = null

        fun getInstance(): AppActivitysManager {
                if (mInstance == null) {
                    synchronized(AppActivitysManager::class) {
                        if (mInstance == null) {
                            mInstance = AppActivitysManager()
                        }
                    }
                }
                return mInstance!!
            }
    }
}
