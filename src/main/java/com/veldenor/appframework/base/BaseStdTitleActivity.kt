/*
 * A base for activities that use a fixed root layout with two ViewStubs, one for a toolbar and one
 * for the page content. initView inflates the toolbar stub when enableToolbar() allows it, then
 * inflates the content stub. After that, dataBinding points to the content's binding instead of
 * the root's. Toolbar clicks go to open hooks. While registerNetworkMonitor() returns true, the
 * page is registered as a network listener between onResume and onPause.
 */
package com.veldenor.appframework.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.veldenor.appframework.R
import com.veldenor.appframework.databinding.CommonCoreViewRootBinding
import com.veldenor.appframework.databinding.CommonToolbarBinding
import com.veldenor.appframework.manager.NetWorkManager
import com.veldenor.appframework.manager.listener.INetWorkConnectListener
import com.veldenor.appframework.widget.titlebar.OnTileClickListener
import com.veldenor.appframework.widget.titlebar.StandardTitleBar
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.veldenor.baselib.utils.ViewUtils

/**
 * desription: 标准的有一个TitleBar的整个View的MVVMActivity
 * eg：支持Toolbar和View根视图ViewStub布局
 */
abstract class BaseStdTitleActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseMVVMActivity<VM, DB>(), INetWorkConnectListener {

    /**
     * 通用根视图模板，包含Toolbar和内容视图ViewStub
     */
    private val viewBinding: CommonCoreViewRootBinding by lazy {
        // Lazy, and first read in initToolbar or initRealContentView while dataBinding still holds
        // the root binding; read after the content is bound, this cast would fail.
        dataBinding as CommonCoreViewRootBinding
    }

    /**
     * 通用Toolbar布局
     */
    private lateinit var titleBinding: CommonToolbarBinding

    /**
     * 当前页面真正展示内容的Id
     * @return 当前页面展示的真实UI
     */
    abstract fun contentLayoutId(): Int


    /**
     * Final, because the root template must hold both stubs; subclasses supply their page through
     * contentLayoutId().
     */
    final override fun layoutId(): Int {
        return R.layout.common_core_view_root
    }

    /**
     * 内容布局使用ViewStub加载，ToolBar也支持同样方式
     */
    override fun initView() {
        if (enableToolbar()) {
            initToolbar()
        }
        initRealContentView()
        //设置浅色状态栏
        if (enableLightStatusBar()) {
            ViewUtils.setAndroidNativeLightStatusBar(this, true)
        }
        //设置全局状态栏颜色
        ViewUtils.setStatusBarColor(this, statusBarColor())
    }

    /**
     * 初始化子类真正UI内容
     */
    private fun initRealContentView() {
        viewBinding.viewStubContent.viewStub?.layoutResource = contentLayoutId()
        // Swaps dataBinding to the content binding; if the stub is null, the chain yields null and
        // dataBinding is set to null.
        dataBinding = (dataBinding as CommonCoreViewRootBinding).viewStubContent.viewStub?.inflate()?.let {
            DataBindingUtil.bind(it)
        }
    }


    /**
     * Not open, so subclasses cannot turn it off and initView always applies a light status bar.
     */
    protected fun enableLightStatusBar(): Boolean = true

    /**
     * 子类自己覆盖使用，可以是传统的TitleBar代替
     */
    open fun enableToolbar() = true


    private fun initToolbar() {
        // The layout must be set before the stub is inflated.
        viewBinding.viewStubToolbar.viewStub?.layoutResource = toolbarLayoutId()
        // titleBinding is assigned only here, so reading titleBarLayout when enableToolbar() is
        // false throws for an uninitialised lateinit.
        titleBinding = CommonToolbarBinding.bind(viewBinding.viewStubToolbar.viewStub!!.inflate())
        val toolBarTitle = getToolBarTitle()
        // A null title leaves the title that the toolbar layout itself sets.
        if (toolBarTitle != null) {
            titleBinding.commonTitleBar.setTitle(toolBarTitle)
        }
        // Left-text and title-icon clicks are ignored; the other four clicks go to overridable
        // hooks.
        titleBinding.commonTitleBar.setOnTitleBarListener(object : OnTileClickListener {
            override fun onLeftClick(v: View?) {
            }

            override fun onTitleIconClick(v: View?) {
            }

            override fun onLeftIconClick(v: View?) {
                onToolbarLeftIconClick()
            }

            override fun onTitleClick(v: View?) {
                onToolbarTitleTvClick()
            }

            override fun onRightClick(v: View?) {
                onToolbarRightTvClick()
            }

            override fun onRightIconClick(v: View?) {
                onToolbarRightIconClick()
            }
        })
        // Passes a color resource id; by default it is android.R.color.transparent.
        titleBinding.commonTitleBar.setTitleBarColor(titleBarBackGroundColor())
    }

    /**
     * 自定义Toolbar
     */
    protected open fun toolbarLayoutId(): Int {
        return R.layout.common_toolbar
    }


    /**
     * 获取Toolbar标题
     */
    abstract fun getToolBarTitle(): String?

    /**
     * 是否注册网络链接监听
     * @return true 监听
     */
    protected open fun registerNetworkMonitor()=false

    /**
     * 左边返回事件回调
     */
    protected open fun onToolbarLeftIconClick() {
        // By default, the back icon closes the activity.
        finish()
    }

    /**
     * 右边图标点击事件
     */
    protected open fun onToolbarRightIconClick() {
    }

    protected open fun onToolbarTitleTvClick() {
    }

    /**
     * 右边文字点击事件
     */
    protected open fun onToolbarRightTvClick() {
    }

    /**
     * 标准标题栏view
     */
    protected val titleBarLayout: StandardTitleBar
        get() = titleBinding.commonTitleBar


    /**
     * 设置toolbar 颜色
     */
    protected open fun titleBarBackGroundColor(): Int {
        return android.R.color.transparent
    }

    /**
     * 全局状态栏颜色自定义
     */
    protected open fun statusBarColor(): Int {
        return android.R.color.transparent
    }

    /**
     * Registered here and removed in onPause, so callbacks arrive only while the page is in the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        if(registerNetworkMonitor()){
            NetWorkManager.getInstance().registerListener(this)
        }
    }

    /**
     * Open for subclasses; by default, losing the connection does nothing.
     */
    override fun onDisconnect() {
    }

    override fun onPause() {
        super.onPause()
        // The override must return the same value here as in onResume, or the listener may never
        // be removed.
        if(registerNetworkMonitor()){
            NetWorkManager.getInstance().unRegisterListener(this)
        }
    }

    /**
     * Final, so a mobile connection and a Wi-Fi connection both end in onNetConnectRecovery, which
     * is the single hook subclasses override.
     */
    final override fun onConMobileNet() {
        onNetConnectRecovery()
    }

    final override fun onConWifiNet() {
        onNetConnectRecovery()
    }

    open fun onNetConnectRecovery(){
    }
}
