/*
 * Shows an invite poster with a QR image, an invite link and an invite code. initData asks
 * InvitePosterVM to load the poster. The observer on invitePosterInfo then fills the image and
 * both text views. Tapping the link or the code copies its text to the clipboard, but only once
 * poster info has arrived. Those taps go through a click listener that makes the view unclickable
 * for a while after each tap, so rapid repeats do nothing.
 */
package com.callevex.ballen.me.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityInvitePosterBinding
import com.callevex.ballen.me.vm.InvitePosterVM
import com.veldenor.appframework.util.ClipboardUtils
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.ResourceUtil
import com.veldenor.baselib.utils.ViewUtils

// Disables the view after a click and re-enables it after delayMillis to ignore repeated taps
private inline fun View.setOnSingleClickListener(delayMillis: Long = 1000L, crossinline onClick: (View) -> Unit) {
    // The view that owns the listener is captured so the delayed task turns clicking back on for
    // that same view.
    val target = this
    setOnClickListener { view ->
        Logger.i("setOnSingleClickListener view.setClickable=false,viewId=" + view.id)
        // A view that is not clickable receives no tap clicks, so taps are blocked from here until
        // the delayed reset. With the default 1000 ms, taps at 0 ms and 500 ms run onClick once,
        // and a tap at 1100 ms runs it again.
        target.isClickable = false
        onClick(view)
        Logger.i("setOnSingleClickListener onClick.invoke viewId=" + view.id)
        // The reset is posted to the view's own message queue and runs delayMillis after onClick
        // returns.
        target.postDelayed({
            target.isClickable = true
            Logger.i("setOnSingleClickListener view.setClickable=true,viewId=" + view.id)
        }, delayMillis)
    }
}

class InvitePosterActivity : BaseMVVMActivity<InvitePosterVM, ActivityInvitePosterBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_invite_poster
    }

    override fun initIntent(intent: Intent) {
    }

    override fun initView() {
        ViewUtils.translucentStatusBar(this,false)
        // The placeholder view is given the status bar's height, so content under the translucent
        // status bar starts below it.
        dataBinding.fakeStatusBar.layoutParams.height = ViewUtils.getStatusHeight()
        dataBinding.imgBack.setOnClickListener {
            finish()
        }
        dataBinding.tvLink.setOnSingleClickListener {
            // Until the view model has a value, the text views hold only their layout defaults, so
            // nothing is copied.
            if (viewModel.invitePosterInfo.value != null){
                // trim drops surrounding whitespace before the text goes to the clipboard.
                ClipboardUtils.setText(dataBinding.tvLink.text.toString().trim(),mContext)
                ToastUtils.show(ResourceUtil.getString(R.string.me_copy))
            }
        }
        dataBinding.tvInviteCode.setOnSingleClickListener {
            if (viewModel.invitePosterInfo.value != null){
                ClipboardUtils.setText(dataBinding.tvInviteCode.text.toString().trim(),mContext)
                ToastUtils.show(ResourceUtil.getString(R.string.me_copy))
            }
        }
    }

    override fun initData() {
        viewModel.invitePoster()
    }

    override fun viewModelClass(): Class<InvitePosterVM> {
        return InvitePosterVM::class.java
    }

    override fun initObserver() {
        super.initObserver()
        // Runs for each new value while the activity is at least started. The QR image and both
        // texts are replaced each time.
        viewModel.invitePosterInfo.observe(this){
            val qrcode = it.qrcode
            ImageUtil.getInstance().loadImage(0,0,qrcode,dataBinding.imgQRCode)
            dataBinding.tvLink.setText(it.url)
            dataBinding.tvInviteCode.setText(it.invite_code)
        }
    }
    companion object{
        /**
         * With JvmStatic, Java callers can call InvitePosterActivity.start(context) without going
         * through Companion.
         */
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context,InvitePosterActivity::class.java))
        }
    }
}
