/*
 * Keeps a single process-wide binding to StepService and exposes the service's sensor controls
 * behind a bound check. Binding is asynchronous, so every call made before onServiceConnected sets
 * mBound does nothing or returns false. attach connects a HomeFragment and its host to this flow:
 * binding on resume, registration through the fragment's lambdas, and teardown when the host is
 * destroyed.
 */
package com.callevex.ballen.home.task

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.callevex.ballen.home.ui.HomeFragment
import com.veldenor.baselib.utils.Logger

object StepServiceUtil {
    private var mBound = false
    /**
     * Read only after mBound has been checked, because it stays uninitialised until the first
     * connection.
     */
    private lateinit var mStepService: StepService
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Logger.i("StepServiceUtil.onServiceConnected")
            val binder = service as StepService.LocalBinder
            mStepService = binder.getService()
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            Logger.i("StepServiceUtil.onServiceDisconnected")
            // This runs only when the service's process goes away unexpectedly; an ordinary unbind
            // does not reach it.
            mBound = false
        }
    }

    /**
     * What HomeFragment asks of its host: the fragment gets the sensor calls, the service is bound
     * once the fragment is shown, and when the host is destroyed the counting stops, the service is
     * unbound and the task released.
     */
    fun attach(host: FragmentActivity, fragment: HomeFragment) {
        fragment.startRegisterStepSensor = { registerSensor(host) }
        fragment.stepSensorAvailable = { stepSensorAvailable() }
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Repeated resumes are harmless, because bindService returns early once the service is
            // bound.
            override fun onResume(owner: LifecycleOwner) = bindService(host)
        })
        host.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Has to come before unbindService, since unregisterSensor does nothing once
                // mBound is false.
                unregisterSensor()
                unbindService(host)
                TaskUtil.releaseAll()
            }
        })
    }

    fun bindService(context: Context) {
        Logger.i("StepServiceUtil.bindService mBound = $mBound")
        if (mBound) return
        Intent(context, StepService::class.java).also { intent ->
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    fun unbindService(context: Context) {
        Logger.i("StepServiceUtil.unbindService mBound = $mBound")
        if (!mBound) return
        context.unbindService(connection)
        // Cleared here because unbinding does not trigger onServiceDisconnected.
        mBound = false
    }

    fun stepSensorAvailable(): Boolean {
        Logger.i("StepServiceUtil.stepSensorAvailable mBound = $mBound")
        if (!mBound) return false
        return mStepService.stepSensorAvailable()
    }

    fun registerSensor(context: Context) {
        Logger.i("StepServiceUtil.registerSensor mBound = $mBound")
        if (!mBound) return
        mStepService.registerSensor()
        val intent = Intent(context, StepService::class.java)
        // Starting the service as well as binding it keeps it alive in the foreground after
        // clients unbind. requestStartForeground must follow promptly, as Android requires once
        // startForegroundService is called.
        context.startForegroundService(intent)
        mStepService.requestStartForeground(context)
    }

    fun unregisterSensor() {
        Logger.i("StepServiceUtil.unregisterSensor mBound = $mBound")
        if (!mBound) return
        mStepService.unregisterSensor()
        mStepService.requestStopForeground()
    }
}
