/*
 * Kotlin extension helpers for activities, fragments and spannable text, exposed to Java as ExKt.
 * They fill in a shared header title and back button, and gate actions on the stored user's VIP
 * flag and on a teenager-status value read from MMKV. They also open a single-image Matisse picker
 * whose result returns through the given request code. The click helper makes a tappable span over
 * whatever text the caller appends.
 */
@file:JvmName("ExKt")

package com.callevex.ballen.utils

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sollazo.main.R
import com.callevex.ballen.home.dialog.DialogBuyVip
import com.callevex.ballen.home.ui.GifSizeFilter
import com.callevex.ballen.im.utils.ToastUtils
import com.callevex.ballen.me.ui.VipActivity
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.util.MMKVUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

/**
 * The safe call means a layout without tv_header_title is skipped silently. The text color
 * defaults to black.
 */
fun AppCompatActivity.setHeaderTitle(title: String, color: Int = Color.parseColor("#000000")) {
    findViewById<TextView>(R.id.tv_header_title)?.apply {
        text = title
        setTextColor(color)
    }
}

/**
 * There is no safe call here, so the layout must contain iv_header_back.
 */
fun AppCompatActivity.setBack(action: () -> Unit) {
    findViewById<ImageView>(R.id.iv_header_back).setOnClickListener {
        action()
    }
}

/**
 * Nothing happens when no user info is stored. A VIP user gets the action; anyone else is sent
 * straight to VipActivity.
 */
fun AppCompatActivity.checkVIP(action: () -> Unit = {}) {
    val info = UserInfoManager.getUserInfo()
    if (info != null) {
        if (info.vip_info.is_vip) {
            action()
        } else {
            startActivity(Intent(this, VipActivity::class.java))
        }
    }
}

/**
 * When the stored status is exactly "2", a toast is shown and the action is not run. Any other
 * value runs the action, and so does a missing value, since it becomes an empty string.
 */
fun AppCompatActivity.checkTeenager(action: () -> Unit = {}) {
    val status = MMKVUtil.decodeString("key_teenager_status")
   if("2" == status?:""){
       ToastUtils.showToast("青少年模式下，该功能暂不能使用")
   }else{
       action()
   }
}

fun Fragment.checkTeenager(action: () -> Unit = {}) {
    val status = MMKVUtil.decodeString("key_teenager_status")
    if("2" == status?:""){
        ToastUtils.showToast("青少年模式下，该功能暂不能使用")
    }else{
        action()
    }
}

/**
 * Passing jump as true runs the action without checking VIP. A non-VIP user sees the buy dialog
 * instead, and only a true result from it opens VipActivity.
 */
fun Fragment.checkVIP(jump: Boolean = false, action: () -> Unit = {}) {
    val info = UserInfoManager.getUserInfo()
    if (info != null) {
        if (jump || info.vip_info.is_vip) {
            action()
        } else {
            DialogBuyVip {
                if (it) {
                    startActivity(Intent(requireContext(), VipActivity::class.java))
                }
            }.show(childFragmentManager, "buyVip")
        }
    }
}


/**
 * Opens a picker for a single image with camera capture allowed, a size filter and portrait
 * orientation. The chosen image comes back in onActivityResult under requestCodeChoose.
 */
fun AppCompatActivity.selectPic(requestCodeChoose:Int){
    Matisse.from(this)
        .choose(MimeType.ofImage(), false)
        .countable(true) //有序选择图片
        .capture(true) //使用相机，和 captureStrategy 一起使用
        .captureStrategy(
            CaptureStrategy(
                true,
                "com.callevex.ballen.fileprovider",
                "test"
            )
        ) //存储到哪里
        .maxSelectable(1) //最大选择数量
        .addFilter(
            GifSizeFilter(
                320,
                320,
                5 * Filter.K * Filter.K
            )
        )
        .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size)) //图片显示表格的大小
        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //图像选择和预览活动所需的方向
        .thumbnailScale(0.5f) //缩放比例
        .imageEngine(GlideEngine()) //使用的图片加载引擎
        .originalEnable(false)
        .setOnSelectedListener { uriList, pathList ->
            Log.e(
                "onSelected",
                "onSelected: pathList=$pathList"
            )
        }
        .showSingleMediaType(true)
        .maxOriginalSize(10)
        .autoHideToolbarOnSingleTap(true)
        .setOnCheckedListener { isChecked ->
            Log.e(
                "isChecked",
                "onCheck: isChecked=$isChecked"
            )
        }
        .forResult(requestCodeChoose)
}

/**
 * Matches the activity version except that thumbnails are scaled by 0.85 instead of 0.5. The
 * result is delivered to this fragment.
 */
fun Fragment.selectPic(requestCodeChoose:Int){
    Matisse.from(this)
        .choose(MimeType.ofImage(), false)
        .countable(true) //有序选择图片
        .capture(true) //使用相机，和 captureStrategy 一起使用
        .captureStrategy(
            CaptureStrategy(
                true,
                "com.callevex.ballen.fileprovider",
                "test"
            )
        ) //存储到哪里
        .maxSelectable(1) //最大选择数量
        .addFilter(
            GifSizeFilter(
                320,
                320,
                5 * Filter.K * Filter.K
            )
        )
        .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size)) //图片显示表格的大小
        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //图像选择和预览活动所需的方向
        .thumbnailScale(0.85f) //缩放比例
        .imageEngine(GlideEngine()) //使用的图片加载引擎
        .setOnSelectedListener { uriList, pathList ->
            Log.e(
                "onSelected",
                "onSelected: pathList=$pathList"
            )
        }
        .showSingleMediaType(true)
        .originalEnable(false)
        .maxOriginalSize(10)
        .autoHideToolbarOnSingleTap(true)
        .setOnCheckedListener { isChecked ->
            Log.e(
                "isChecked",
                "onCheck: isChecked=$isChecked"
            )
        }
        .forResult(requestCodeChoose)
}
/**
 * Appends text through builderAction and makes exactly that appended range clickable, then returns
 * this builder so calls can be chained.
 */
fun SpannableStringBuilder.click(
    textView: TextView,
    @ColorInt linkColor: Int? = Color.parseColor("#FF0000"),
    underLine: Boolean = false,
    click: () -> Unit = {},
    builderAction: SpannableStringBuilder.() -> Unit,
) = apply {
    val movementMethod = LinkMovementMethod.getInstance()
    // Without LinkMovementMethod, a TextView does not pass taps to a ClickableSpan.
    textView.movementMethod = movementMethod
    textView.highlightColor = Color.TRANSPARENT
    // A null linkColor falls back to the view's default text color.
    textView.setLinkTextColor(linkColor ?: textView.textColors.defaultColor)

    val span = object : ClickableSpan() {
        override fun onClick(widget: View) {
            click()
        }

        override fun updateDrawState(ds: TextPaint) {
            // ds.linkColor comes from the link text color set above, so the span follows that
            // setting.
            ds.color = ds.linkColor
            ds.isUnderlineText = underLine
        }
    }

    // The length before appending marks the span start. For example, with "Hi " already present
    // (length 3) and "link" appended, the span covers 3 to 7.
    val start = length
    builderAction()
    // With INCLUSIVE_EXCLUSIVE, text inserted later at the start is inside the span, but text
    // added at the end is not.
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}
