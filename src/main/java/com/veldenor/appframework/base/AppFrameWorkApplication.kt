package com.veldenor.appframework.base

import android.app.Application

/**
 * Base application: starts the framework (MMKV, ToolsKit, activity tracking, directories, crash
 * log, title bar, network monitor) before the subclass's own onCreate code runs.
 */
open class AppFrameWorkApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppFrameWorkInit.initFrameWork(this)
    }
}
