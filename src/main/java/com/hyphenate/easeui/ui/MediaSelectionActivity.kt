/*
 * Lets the user pick a single image from a grid and returns it to the calling screen. Once the
 * image-read permission is granted, the media list from getAllVideo is loaded into an adapter that
 * keeps one selected position. Pressing send sets the chosen file's Uri and a "fire" flag on the
 * launching intent, returns it as the result and closes the screen. If the permission is denied,
 * the screen closes at once.
 */
package com.hyphenate.easeui.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.hyphenate.easeui.R
import com.hyphenate.easeui.bean.MediaInfo
import com.hyphenate.easeui.databinding.ActivityMediaSelectionBinding
import com.hyphenate.easeui.utils.getAllVideo
import com.veldenor.appframework.util.requestTipPermission
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import java.io.File
import kotlin.properties.Delegates

class MediaSelectionActivity : BaseMVVMActivity<BaseViewModel, ActivityMediaSelectionBinding>() {
    val TAG = "MediaSelectionActivity"

    companion object {
        const val KEY_RESULT = "key_result"
    }

    /**
     * Read from the launching intent on first use, defaulting to false; when true, the checkbox is
     * hidden.
     */
    private val isAdd by lazy {
        intent.getBooleanExtra("isAdd", false)
    }

    override fun layoutId(): Int {
        return R.layout.activity_media_selection
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        val mImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.titleBarMarginTop(dataBinding.top)
        mImmersionBar.init()
        dataBinding.ivHeaderBack.setOnClickListener {
            finish()
        }
        dataBinding.tvHeaderTitle.text = "选择照片"
    }

    override fun initData() {
        // The callback gets whether the permission was granted; media loads only on true,
        // otherwise the screen finishes.
        requestTipPermission("相册权限用于读取照片发送图片消息",
            "请授予应用相册权限，否则无法发送图片消息",
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        ) {
            if (it) mediaData()
            else finish()
        }
    }

    private fun mediaData() {
        // Runs in lifecycleScope, so loading is cancelled if the activity is destroyed; setList
        // replaces any earlier list.
        lifecycleScope.launch {
            val medias = getAllVideo(this@MediaSelectionActivity)
            Log.e(TAG, "medias=====" + medias.size)
            adapter.setList(medias)
        }
    }

    override fun initIntent(intent: Intent) {

    }


    private val adapter by lazy {
        object : BaseQuickAdapter<MediaInfo, BaseViewHolder>(R.layout.item_media) {

            /**
             * Holds -1 while nothing is selected; every change redraws the old and new rows, so
             * moving from 2 to 5 rebinds rows 2 and 5.
             */
            var selectPosition: Int by Delegates.observable(-1) { property, oldValue, newValue ->
                notifyItemChanged(oldValue)
                notifyItemChanged(newValue)
            }

            override fun convert(holder: BaseViewHolder, item: MediaInfo) {
                val view: ImageView = holder.getView(R.id.iv_img)
                Glide.with(this@MediaSelectionActivity).load(item.path).into(view)
                // A row shows the selected icon only when its current adapter position equals
                // selectPosition.
                holder.setImageResource(
                    R.id.ivSelect,
                    if (selectPosition == holder.absoluteAdapterPosition) R.drawable.ic_select_img else R.drawable.ic_select_no_img
                )
            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.ceckBox.visibility = if (!isAdd) View.VISIBLE else View.GONE
        dataBinding.ceckBox.setOnClickListener {
            dataBinding.ceckBox.isSelected = !dataBinding.ceckBox.isSelected
        }
        dataBinding.rvMedia.adapter = adapter
        dataBinding.tvSend.setOnClickListener {
            // A negative position means nothing is chosen, so a toast is shown and the screen
            // stays open.
            if (adapter.selectPosition < 0) {
                ToastUtils.show("请选择要发送的图片！")
                return@setOnClickListener
            }
            val media = adapter.getItem(adapter.selectPosition)
            // The launching intent itself carries the result: its data becomes a file Uri built
            // from the item's path, and "fire" holds the checkbox's selected state.
            setResult(
                RESULT_OK,
                intent.setData(Uri.fromFile(File(media.path)))
                    .putExtra(
                        "fire",
                        dataBinding.ceckBox.isSelected
                    )
            )
            finish()
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPosition = position
            adapter.notifyDataSetChanged()
        }
    }

}
