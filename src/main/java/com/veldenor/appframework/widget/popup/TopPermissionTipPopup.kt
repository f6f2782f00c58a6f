package com.veldenor.appframework.widget.popup

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.core.BasePopupView
import com.veldenor.appframework.R
import com.veldenor.appframework.databinding.PopupTopPermissionTipBinding

/**
 * Popup at the top of the screen that tells why a permission is asked while the system dialog
 * is up.
 */
class TopPermissionTipPopup(context: Context, private val tip: String) : BasePopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_top_permission_tip

    override fun onCreate() {
        super.onCreate()
        PopupTopPermissionTipBinding.bind(getChildAt(0)).tvTip.text = tip
    }

    override fun getPopupGravity(): Int = Gravity.TOP
}
