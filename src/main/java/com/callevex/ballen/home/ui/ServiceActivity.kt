/*
 * Shows the app's Twitter and Telegram support handles and copies either one to the clipboard when
 * its text is tapped. initData asks ServiceVM to load the data and attaches the tap handlers. The
 * observer set up in initObserver fills both text views whenever serviceInfo emits a value.
 */
package com.callevex.ballen.home.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityServiceBinding
import com.callevex.ballen.home.vm.ServiceVM
import com.veldenor.appframework.base.BaseStdTitleActivity
import com.veldenor.appframework.util.ClipboardUtils
import com.veldenor.appframework.util.setOnSingleClickListener
import com.veldenor.baselib.utils.ResourceUtil

class ServiceActivity : BaseStdTitleActivity<ServiceVM, ActivityServiceBinding>() {
    override fun contentLayoutId() = R.layout.activity_service

    override fun initObserver() {
        super.initObserver()
        val resultService = viewModel.serviceInfo
        // The observer is tied to this activity's lifecycle, so both fields are rewritten on every
        // emission.
        resultService.observe(this) { serviceInfo ->
            dataBinding.tvTwitter.text = serviceInfo.service_twitter
            dataBinding.tvTelegram.text = serviceInfo.service_telegram
        }
    }

    override fun initData() {
        viewModel.service()
        dataBinding.tvTelegram.setOnSingleClickListener(onClick = onClickListener)
        dataBinding.tvTwitter.setOnSingleClickListener(onClick = onClickListener)
    }

    /**
     * The value is read when the tap happens, so a tap before the first emission does nothing. The
     * view id chooses which handle is copied.
     */
    private val onClickListener: (View) -> Unit = { view ->
        viewModel.serviceInfo.value?.let {
            when (view.id) {
                R.id.tvTwitter -> {
                    ClipboardUtils.setText(it.service_twitter, this)
                    ToastUtils.show(ResourceUtil.getString(R.string.me_copy))
                }

                R.id.tvTelegram -> {
                    ClipboardUtils.setText(it.service_telegram, this)
                    ToastUtils.show(ResourceUtil.getString(R.string.me_copy))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No new-task flag is added, so the caller is expected to pass an Activity context.
            val starter = Intent(context, ServiceActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initIntent(intent: Intent) {
    }

    override fun initView() {
        super.initView()
    }

    override fun getToolBarTitle(): String {
        return ResourceUtil.getString(R.string.service_title)
    }

    override fun viewModelClass() = ServiceVM::class.java
}
