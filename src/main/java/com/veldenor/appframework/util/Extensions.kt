/*
 * Extension helpers for Android views, BaseQuickAdapter status screens, Rx disposables, runtime
 * permissions and JSON request bodies. The adapter helpers share one inflated status layout:
 * attachStatusView must run first to install it as the empty view. After that, showLoading,
 * showEmpty and isLoadingStatus reach the layout as child 0 of emptyLayout and toggle its spinner
 * and empty panel by id. The click helpers all make the view unclickable on each click and post a
 * task that restores clickability after a delay, so repeat taps in that window are dropped.
 */
package com.veldenor.appframework.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.veldenor.appframework.R
import com.veldenor.appframework.util.span.DslSpannableStringBuilder
import com.veldenor.appframework.util.span.DslSpannableStringBuilderImpl
import com.veldenor.appframework.widget.CustomLoadMoreView
import com.veldenor.baselib.utils.Logger
import com.veldenor.baselib.utils.NetHelper
import com.veldenor.baselib.utils.ResourceUtil
import com.veldenor.baselib.utils.ViewUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Adds this disposable to cd, so disposing or clearing the composite also disposes it.
 */
fun Disposable.addToDisposable(cd: CompositeDisposable) {
    cd.add(this)
}

/**
 * Without the distinct JVM name, this and the extension above would both compile to a static
 * addToDisposable(Disposable, CompositeDisposable) in the same file class and clash.
 */
@JvmName("addToDisposableOf")
fun addToDisposable(d: Disposable, cd: CompositeDisposable) = d.addToDisposable(cd)

/**
 * Both the empty panel and the spinner start hidden; a custom load-more view is installed at the
 * same time.
 */
fun BaseQuickAdapter<*, *>.attachStatusView(context: Context) {
    // The view is inflated without a parent, so it gets no layout params from XML; MATCH_PARENT
    // params are set explicitly so it fills the adapter's empty area.
    val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_base_quick_adapter_status_view, null)
    emptyView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    val llEmpty = emptyView.findViewById<ConstraintLayout>(R.id.llEmpty)
    val loading = emptyView.findViewById<ProgressBar>(R.id.loading)
    llEmpty.visibility = View.GONE
    loading.visibility = View.GONE
    setEmptyView(emptyView)
    loadMoreModule.loadMoreView = CustomLoadMoreView()
}

/**
 * Does nothing if no empty view is attached; clearing the data and notifying is what makes the
 * adapter display its empty view, now with the spinner shown.
 */
fun BaseQuickAdapter<*, *>.showLoading() {
    emptyLayout?.let {
        val emptyView = it.getChildAt(0)
        val llEmpty = emptyView.findViewById<ConstraintLayout>(R.id.llEmpty)
        val loading = emptyView.findViewById<ProgressBar>(R.id.loading)
        llEmpty.visibility = View.GONE
        loading.visibility = View.VISIBLE
        data.clear()
        notifyDataSetChanged()
    }
}


/**
 * True only when the list is empty and the spinner is visible; with data present, or no empty
 * view, it returns false even if the spinner was left visible.
 */
fun BaseQuickAdapter<*, *>.isLoadingStatus(): Boolean {
    var loadingStatus = false
    emptyLayout?.let {
        val emptyView = it.getChildAt(0)
        val loading = emptyView.findViewById<ProgressBar>(R.id.loading)
        if (data.isNullOrEmpty() && loading.visibility == View.VISIBLE) {
            loadingStatus = true
        }
    }
    return loadingStatus
}

/**
 * The default TRANSPARENT bgColor skips setBackgroundColor, so a colour set by an earlier call
 * stays, and passing TRANSPARENT cannot clear it.
 */
fun BaseQuickAdapter<*, *>.showEmpty(
    @DrawableRes imgResId: Int,
    desc: String,
    btnText: String = "",
    @ColorInt bgColor: Int = Color.TRANSPARENT,
    btnClickListener: View.OnClickListener? = null
) {
    emptyLayout?.let {
        val emptyView = it.getChildAt(0)
        val llEmpty = emptyView.findViewById<ConstraintLayout>(R.id.llEmpty)
        val imgEmpty = emptyView.findViewById<ImageView>(R.id.imgEmpty)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tvEmpty)
        val btnEmpty = emptyView.findViewById<Button>(R.id.btnEmpty)
        val loading = emptyView.findViewById<ProgressBar>(R.id.loading)
        if (bgColor != Color.TRANSPARENT) {
            llEmpty.setBackgroundColor(bgColor)
        }
        llEmpty.visibility = View.VISIBLE
        loading.visibility = View.GONE
        imgEmpty.setImageResource(imgResId)
        tvEmpty.text = desc
        // An empty btnText uses INVISIBLE rather than GONE, so the button still takes its place in
        // the layout.
        if (btnText.isNullOrEmpty()) {
            btnEmpty.visibility = View.INVISIBLE
        } else {
            btnEmpty.text = btnText
            btnEmpty.setOnClickListener(btnClickListener)
            btnEmpty.visibility = View.VISIBLE
        }
        data.clear()
        notifyDataSetChanged()
    }
}

/**
 * LinkMovementMethod is set so that clickable spans produced by the builder respond to taps.
 */
fun TextView.buildSpannableString(init: DslSpannableStringBuilder.() -> Unit) {
    val builder = DslSpannableStringBuilderImpl()
    builder.init()
    movementMethod = LinkMovementMethod.getInstance();
    text=builder.build()
}

/**
 * 给recycleView添加离左边宽度的分割线
 */
fun RecyclerView.addDividerDecoration(leftDp:Float) {
    // No item offsets are added, so this decoration only paints and leaves item spacing unchanged;
    // the drawable is fetched again on every draw pass.
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val divider =
                ContextCompat.getDrawable(context, R.drawable.appframework_divider_recyclerview)
            // The right edge mirrors the left inset, e.g. leftDp 16 at density 2 gives left 32 and
            // right width − 32.
            val left = ViewUtils.dip2px(leftDp)
            val right = parent.width - left
            val count = parent.childCount
            // Iterates attached children, not adapter items: 5 visible children draw 4 dividers,
            // and 0 or 1 child draws none.
            for (i in 0 until count - 1) {//最后一个不需要分割线
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                val bottom = top + (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    })
}

/**
 * Calls exactly one of the two callbacks, chosen by the box's checked state.
 */
fun CheckBox.checkPrivacy(
    success: () -> Unit,
    failed: () -> Unit
) {
    if (isChecked) {
        success()
    } else {
        failed()
    }
}

/**
 * The 1000 ms lock applies whether or not the network check passes; when offline, msg is shown, or
 * a default string if msg is null or empty.
 */
fun View.setNetWorkCheckClickListener(msg: String? = null, l: View.OnClickListener) =
    this.setOnClickListener {
        isClickable = false
        if (!NetHelper.isNetAvailable()) {
            if (!msg.isNullOrEmpty()) ToastUtils.show(msg)
            else ToastUtils.show(ResourceUtil.getString(R.string.common_network_not_available))
        } else {
            l.onClick(it)
        }
        postDelayed({
            isClickable = true
        }, 1000)
    }

/**
 * 防止连点调接口
 */
fun View.setOnSingleClickListener(l: View.OnClickListener, delayMillis: Long = 1000) =
    this.setOnClickListener {
        // While the view is unclickable, further taps are ignored until the delayed task restores
        // it.
        isClickable = false
        l.onClick(it)
        postDelayed({
            isClickable = true
        }, delayMillis)
    }
/**
 * Same lock as the overload above, but takes a lambda and logs each step with the view id.
 */
fun View.setOnSingleClickListener(delayMillis: Long = 1000, onClick: ((View) -> Unit)) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
                Logger.i("setOnSingleClickListener view.setClickable=false,viewId=${view.id}")
                this@setOnSingleClickListener.isClickable = false
                onClick(view)
                Logger.i("setOnSingleClickListener onClick.invoke viewId=${view.id}")
                this@setOnSingleClickListener.postDelayed({
                    this@setOnSingleClickListener.isClickable = true
                    Logger.i("setOnSingleClickListener view.setClickable=true,viewId=${view.id}")
                }, delayMillis)
        }
    })
}

/**
 * Returns false at the first permission not granted; an empty array also yields false, because
 * isAll only becomes true inside the loop.
 */
fun RxPermissions.isGrantedAll(permissions:Array<String>):Boolean{
    var isAll=false
    permissions.forEach {
        if(isGranted(it)){
            isAll=true
        }else{
            return false
        }
    }
   return isAll
}

/**
 * A new Gson serializes the map, and no media type is passed to toRequestBody, so the body has no
 * content type of its own.
 */
fun Map<String,Any>.getRequestBody():RequestBody{
        return Gson().toJson(this).toRequestBody()
}
