/*
 * Displays one ArticleInfo passed in through the start intent: its title and time go into text
 * views and its link is loaded in an embedded WebView. start stores the article under the "info"
 * extra, and initView configures the WebView before it reads the extra back and calls
 * setDetailInfo, so the page only starts loading after every setting is applied. onDestroy
 * detaches the WebView and tears it down after the base class has finished its own cleanup.
 */
package com.callevex.ballen.home.ui

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebSettings
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityNoticeDetailBinding
import com.callevex.ballen.home.vm.ArticleVM
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.appframework.bean.entity.ArticleInfo
import com.veldenor.baselib.utils.ResourceUtil

class NoticeDetailActivity :
    BaseStdTitleActivity<ArticleVM, ActivityNoticeDetailBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, info: ArticleInfo) {
            val intent = Intent(context, NoticeDetailActivity::class.java)
            // initView reads this back with getSerializableExtra, using the same "info" key.
            intent.putExtra("info", info)
            context.startActivity(intent)
        }
    }

    override fun contentLayoutId(): Int {
        return R.layout.activity_notice_detail
    }

    override fun getToolBarTitle(): String {
        return ResourceUtil.getString(R.string.notice_detail_title)
    }

    var mInfo: ArticleInfo? = null
    override fun initView() {
        super.initView()
        val webView = dataBinding.webView

        webView.isDrawingCacheEnabled = true
        webView.requestFocus()
        webView.isFocusable = true

        // 1.设置合理的缩放 => setLoadWithOverviewMode
        val webSetting: WebSettings = webView.settings
        // With overview mode off and wide viewport on, the page is laid out at its own viewport
        // width instead of being zoomed out to fit the screen.
        webSetting.loadWithOverviewMode = false
        // 支持缩放（适配到当前屏幕）
        webSetting.useWideViewPort = true // 将图片调整到适合webView的大小
        // 设置可以支持缩放 设置出现缩放工具
        webSetting.setSupportZoom(true)
        // Pinch zoom stays active through the built-in controls, while displayZoomControls below
        // hides the on-screen zoom buttons.
        webSetting.builtInZoomControls = true

        // 开启javascript 支持js交互
        webSetting.javaScriptEnabled = true
        // 开启 localStorage
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        // 启用地理定位
        webSetting.setGeolocationEnabled(true)

        // 禁止显示缩放工具
        webSetting.displayZoomControls = false

        // 允许自动加载图片
        webSetting.loadsImagesAutomatically = true

        webSetting.defaultTextEncodingName =
            "utf-8"

        // Colour 0 is fully transparent, so the activity background shows behind the page; the
        // initial scale of 100 starts the page at 100 percent.
        webView.setBackgroundColor(0);
        webView.setInitialScale(100)

        // 混合内容按兼容模式加载（不加载不安全来源的脚本）
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // If the extra is missing or is not an ArticleInfo, the result is null, and setDetailInfo
        // then shows nothing.
        mInfo = intent.getSerializableExtra("info") as? ArticleInfo
        setDetailInfo(mInfo)
    }

    override fun initObserver() {
        super.initObserver()
    }

    private fun setDetailInfo(info: ArticleInfo?) {
        if (info == null) {
            return
        }
        dataBinding.tvName.text = info.title
        dataBinding.tvTime.text = info.add_time
        // An empty link leaves the WebView blank, but the title and time are still shown.
        if (info.link.isNotEmpty()) {
            dataBinding.webView.loadUrl(info.link)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val webView = dataBinding.webView
        val parent = webView.parent
        // The WebView is detached from its parent first, because destroy is meant to be called
        // only on a WebView that is no longer in the view hierarchy.
        if (parent != null) {
            (parent as ViewGroup).removeView(webView)
        }

        val handler = webView.handler
        // Passing null removes every pending callback and message from the view's handler.
        handler?.removeCallbacksAndMessages(null)
        webView.clearHistory()
        webView.clearCache(true)
        // Loading about:blank stops the current page before the WebView is destroyed.
        webView.loadUrl("about:blank")
        webView.removeAllViews()
        webView.destroyDrawingCache()
        webView.destroy()
    }

    override fun initData() {

    }

    override fun viewModelClass() = ArticleVM::class.java
}
