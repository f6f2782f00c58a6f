/*
 * Runs the step counter as a bound service that turns the sensor's running total into per-event
 * step increments and passes them to TaskUtil. A client binds through LocalBinder, calls
 * registerSensor to start listening under a timed partial wake lock, and then calls
 * requestStartForeground so the ongoing notification shows progress. TaskUtil calls back into the
 * service to refresh that notification after each count and, once the task completes, to
 * unregister the sensor through StepServiceUtil. State lives in the instance: registration flag,
 * last sensor total, wake lock and notification builder.
 */
package com.callevex.ballen.home.task

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Binder
import android.os.IBinder
import android.os.PowerManager

import androidx.core.app.NotificationCompat

import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.callevex.ballen.home.ui.PlayCountActivity
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil

class StepService : Service(), SensorEventListener {

    /**
     * Handed out by onBind so that clients in the same process can call the service's methods
     * directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): StepService = this@StepService
    }

    private val binder = LocalBinder()

    private val notifyId = 1000
    private var channelId = "stepDetector"

    private lateinit var notifyManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder

    private var sensorManager: SensorManager? = null

    private var sensor: Sensor? = null

    /**
     * True only between a successful registerListener call and unregisterSensor; it guards against
     * registering twice and against releasing when nothing was registered.
     */
    private var sensorRegisterResult = false

    /**
     * The last total the sensor reported; zero means no reading has arrived since registration.
     */
    private var stepSystemLastTotal = 0f

    private var wakeLock: PowerManager.WakeLock? = null
    private val wakeLockTag = "ballen:step_detector"

    override fun onCreate() {
        super.onCreate()

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        //计步传感器类型 : Sensor.TYPE_STEP_COUNTER或者Sensor.TYPE_STEP_DETECTOR
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        Logger.i("StepService.onCreate sensor = $sensor")

        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag)
        Logger.i("StepService.onCreate wakeLock = $wakeLock")

        // Installed on each service creation, so the callbacks always refer to the latest
        // instance. updateNotification needs createNotification to have run first, because it uses
        // the lateinit builder and manager.
        TaskUtil.stepNotificationUpdateCallBack = {
            Logger.i("TaskUtil.stepNotificationUpdateCallBack invoke stepCount = $it")
            updateNotification()
        }
        // This goes through StepServiceUtil rather than straight to unregisterSensor, so
        // completion also leaves the foreground state and stops the service.
        TaskUtil.onCompleteCallBack = {
            Logger.i("TaskUtil.onCompleteCallBack invoke")
            StepServiceUtil.unregisterSensor()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        Logger.i("StepService.onBind")
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.i("StepService.onUnbind")
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i("StepService.onDestroy")
    }

    fun stepSensorAvailable(): Boolean {
        Logger.i("StepService.stepSensorAvailable sensor = $sensor")
        return sensor != null
    }

    fun registerSensor() {
        Logger.i("StepService.registerSensor sensorRegisterResult = $sensorRegisterResult")
        if (sensor == null) {
            ToastUtils.show(ResourceUtil.getString(R.string.step_sensor_not_available))
            return
        }

        if (sensorRegisterResult) {
            return
        }

        sensorRegisterResult = sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST) ?: false

        if (sensorRegisterResult) {
            // The timeout is in milliseconds, so time is read as seconds: a time of 600 holds the
            // CPU awake for 600000 ms, ten minutes, unless it is released sooner.
            wakeLock?.acquire((TaskUtil.getPlayCountInfo()!!.time * 1000).toLong())
        }
        Logger.i("StepService.registerSensor result = $sensorRegisterResult")
    }

    fun unregisterSensor() {
        Logger.i("StepService.unregisterSensor, sensorRegisterResult = $sensorRegisterResult")
        if (!sensorRegisterResult) {
            return
        }

        // the timed wake lock may already have expired
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }

        sensorManager?.unregisterListener(this, sensor)

        sensorRegisterResult = false
        // Resetting to zero makes the next registration treat its first reading as a fresh
        // baseline rather than subtracting an old total.
        stepSystemLastTotal = 0f
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
            val systemValue = event.values[0] //设备记录的累计总步数，需与上次保存的值取差值得到本次的步数
            // the first reading after registering counts as one step
            val step = if (stepSystemLastTotal == 0f) 1f else systemValue - stepSystemLastTotal
            Logger.i("StepService.onSensorChanged systemValue = $systemValue, stepSystemLastTotal = $stepSystemLastTotal, step = $step")

            stepSystemLastTotal = systemValue

            // A repeated total gives zero and is not reported.
            if (step != 0f) {
                TaskUtil.stepCountIncrement(step.toInt())
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    fun requestStartForeground(context: Context) {
        Logger.i("StepService.requestStartForeground")
        // Must follow a startForegroundService call for this service;
        // StepServiceUtil.registerSensor makes the two calls in that order.
        startForeground(notifyId, createNotification(context))
    }

    fun requestStopForeground() {
        Logger.i("StepService.requestStopForeground")
        // Passing true removes the notification. stopSelf ends the started state, but the service
        // keeps running while a client is still bound.
        stopForeground(true)
        stopSelf()
    }

    private fun createNotification(context: Context): Notification {
        Logger.i("StepService.createNotification")
        notifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Uses the same channel id each time, so calling this again reuses the existing channel
        // instead of adding another one.
        val channel = NotificationChannel(channelId, ResourceUtil.getString(R.string.step_notify_name), NotificationManager.IMPORTANCE_DEFAULT)
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.setShowBadge(true)
        channel.description = ResourceUtil.getString(R.string.step_notify_description)
        notifyManager.createNotificationChannel(channel)

        notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
        notificationBuilder.setContentTitle(ResourceUtil.getString(R.string.step_notify_name))
        notificationBuilder.setContentText(ResourceUtil.getString(R.string.step_notify_content, TaskUtil.getStepCount(), TaskUtil.getTaskCount()))
        notificationBuilder.setAutoCancel(false)
        // Ongoing and not auto-cancelled, so the user cannot swipe it away while counting runs; a
        // tap opens PlayCountActivity.
        notificationBuilder.setOngoing(true)
        val intent = Intent(this, PlayCountActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder.setContentIntent(pendingIntent)
        return notificationBuilder.build()
    }

    private fun updateNotification() {
        Logger.i("StepService.updateNotification")
        notificationBuilder.setContentTitle(ResourceUtil.getString(R.string.step_notify_name))
        notificationBuilder.setContentText(ResourceUtil.getString(R.string.step_notify_content, TaskUtil.getStepCount(), TaskUtil.getTaskCount()))
        notifyManager.notify(notifyId, notificationBuilder.build())
    }
}
