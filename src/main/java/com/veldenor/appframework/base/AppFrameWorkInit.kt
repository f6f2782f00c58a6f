/*
 * Runs the framework's one-time startup setup for a given Application, so it belongs early in
 * Application startup. Order matters where one step uses another: the file directories are created
 * before the crash handler is given FileUtil.LOG_DIR. The network manager is initialised before
 * its shared connection listener is registered. Errors that reach RxJava's global handler are
 * printed rather than left to RxJava's default behaviour, which crashes the app.
 */
package com.veldenor.appframework.base

import android.app.Application
import com.tencent.mmkv.MMKV
import com.veldenor.appframework.manager.AppActivitysManager
import com.veldenor.appframework.manager.NetWorkManager
import com.veldenor.appframework.util.CrashHandler
import com.veldenor.appframework.util.DeviceIdUtil
import com.veldenor.appframework.util.FileUtil
import com.veldenor.appframework.util.NetWorkChangeObserveUtils
import com.veldenor.appframework.widget.titlebar.DefaultTitleBarFactory
import com.veldenor.appframework.widget.titlebar.TitleBarConfig
import com.veldenor.baselib.utils.ToolsKit
import io.reactivex.plugins.RxJavaPlugins

object AppFrameWorkInit {
    /**
     * 使用框架全部功能，推荐,尽量在Application初始化最前面
     *
     * @param mApplication
     */
    @JvmStatic
    fun initFrameWork(mApplication: Application) {
        // 支持在子线程中操作Sp
        MMKV.initialize(mApplication)
        //初始化通用资源库
        ToolsKit.init(mApplication)
        // 初始化管理所有activity管理类
        AppActivitysManager.getInstance().init(mApplication)
        //初始化设备Id工具
        DeviceIdUtil.init(mApplication)
        //初始化文件目录
        FileUtil.initDir(mApplication)
        //初始化闪退日志收集器
        CrashHandler.getInstance().init(mApplication, FileUtil.LOG_DIR)
        //初始化默认标准标题栏
        TitleBarConfig.setTitleBarFactory(DefaultTitleBarFactory())
        //初始化net监听
        NetWorkManager.getInstance().run {
            init(mApplication)
            // Registered once for the whole app; pages that ask for network monitoring register
            // again in onResume.
            registerListener(NetWorkChangeObserveUtils.netWorkConnectListener)
        }
        //全局Rx异常捕获
        RxJavaPlugins.setErrorHandler { it.printStackTrace() }
    }

}
