/*
 * Shows one agreement text as HTML in a web view, picked by the "webContent" intent extra.
 * initView sets up the immersive status bar, the back action and the header title from the "title"
 * extra. initData then fetches all agreement texts in one request and loads only the one the extra
 * selects.
 */
package com.callevex.ballen.me.ui

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityWebViewBinding
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.veldenor.appframework.bean.AgreementBean
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel

class WebViewActivity : BaseMVVMActivity<BaseViewModel, ActivityWebViewBinding>() {
    /**
     * Read once on first use. It is null when the extra is absent, and then initData loads
     * nothing.
     */
    private val webContent by lazy { intent.getStringExtra("webContent") }

    private val titleExtra by lazy { intent.getStringExtra("title") }

    override fun layoutId(): Int = R.layout.activity_web_view

    override fun initView() {
        // Offsets the header below the status bar so the title is not drawn under it.
        ImmersionBar.with(this, false)
            .titleBarMarginTop(dataBinding.header.root)
            .init()
        setBack {
            finish()
        }
        setHeaderTitle(titleExtra ?: "")
    }

    override fun initData() {
        httpRequest({ httpServer.agreement() }) { agreement: AgreementBean ->
            webContent?.takeIf {
                it.isNotEmpty()
            }?.let {
                // For example "3" loads member_agreement, while "2" falls to the else branch. Each
                // branch passes a null base URL, so the content is loaded as an HTML string in
                // UTF-8.
                when (it) {
                    "1" -> {
                        //用户协议
                        dataBinding.webView.loadDataWithBaseURL(null, agreement.user_agreement, "text/html", "UTF-8", null
                        )
                    }
                    "3" -> {
                        //会员协议
                        dataBinding.webView.loadDataWithBaseURL(null, agreement.member_agreement, "text/html", "UTF-8", null
                        )
                    }
                    "4" -> {
                        dataBinding.webView.loadDataWithBaseURL(null, agreement.qz_gonggao, "text/html", "UTF-8", null
                        )
                    }
                    else -> {//其他值时默认取隐私协议
                        dataBinding.webView.loadDataWithBaseURL(null, agreement.privacy_policy, "text/html", "UTF-8", null
                        )
                    }
                }
            }
        }
    }

    override fun initIntent(intent: Intent) {
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
}
