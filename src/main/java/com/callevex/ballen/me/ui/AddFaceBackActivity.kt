/*
 * Screen for submitting feedback of the type passed in the intent extra "data". Tapping the image
 * view asks for the photo permission and then opens the picker. The picked image is previewed and
 * uploaded, and its URL is stored in requestMap. The submit button checks that text was entered,
 * adds the content and type to the same map, and posts the map as JSON. The screen closes after a
 * successful submit.
 */
package com.callevex.ballen.me.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.easeui.common.extensions.showToast
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityAddFaceBackBinding
import com.callevex.ballen.utils.selectPic
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.callevex.ballen.utils.upload
import com.veldenor.appframework.bean.entity1.FeedBackTypeItem
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.util.requestTipPermission
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.zhihu.matisse.Matisse

import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File

class AddFaceBackActivity : BaseMVVMActivity<BaseViewModel, ActivityAddFaceBackBinding>() {
    /**
     * Read on first use, so the cast happens when initView first touches it. It throws if the
     * extra is missing or holds another type.
     */
    private val typeData: FeedBackTypeItem by lazy { intent.getSerializableExtra("data") as FeedBackTypeItem }
    /**
     * onActivityResult matches this code to recognise the picker's result.
     */
    val REQUEST_CODE_CHOOSE: Int = 10010
    /**
     * Shared request body. "content" and "images" are written by separate callbacks, and
     * "feedback_type" is written at submit. Values from earlier taps stay in the map.
     */
    private val requestMap = mutableMapOf<String,Any>()
    override fun layoutId(): Int {
        return R.layout.activity_add_face_back
    }


    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }


    override fun initView() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBarMarginTop(dataBinding.header.root)
        immersionBar.init()
        setBack { finish() }
        setHeaderTitle("反馈建议")
        dataBinding.tvType.text = typeData.type
        dataBinding.tvType.setTextColor(typeData.typeColor)
        dataBinding.tvType.backgroundTintList = ColorStateList.valueOf(typeData.typeBackground)
        dataBinding.ivAddImage.setOnClickListener {
            requestTipPermission(
                "相册权限用于读取照片提交反馈截图",
                "请授予应用相册权限，否则无法提交反馈截图",
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                // The picker opens only when the callback reports the permission as granted.
                if (it) {
                    selectPic(REQUEST_CODE_CHOOSE)
                }
            }
        }
    }

    override fun initData() {
        dataBinding.tvSuer.setOnClickListener{
            // Only fully empty text is rejected; text made only of spaces passes.
            if (dataBinding.etContent.text.toString().isEmpty()) {
                showToast("请输入反馈意见")
                return@setOnClickListener
            }
            requestMap["content"] = dataBinding.etContent.text.toString()
            feedBack()
        }
    }

    private fun feedBack() {
        requestMap["feedback_type"] = typeData.clazz
        httpRequest({
            // The whole map is serialised, so "images" is sent only if the upload callback has
            // already stored it.
            httpServer.feedbackAdd(
                Gson().toJson(requestMap).toRequestBody()
            )
        }){
            showToast("提交成功")
            finish()
        }
    }

    override fun initIntent(intent: Intent) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mList = Matisse.obtainResult(data)
            if (!mList.isNullOrEmpty()) {
                val obtainPathResult = Matisse.obtainPathResult(data)
                if (obtainPathResult!!.isNotEmpty()) {
                    // Only the first selected path is used.
                    val file = File(obtainPathResult[0])
                    Glide.with(mContext).load(file).into(dataBinding.ivAddImage)
                    // Each new pick replaces "images" with a one-element array holding the latest
                    // URL.
                    upload(file) { fileUrl, _, _ ->
                        requestMap["images"] = arrayOf(fileUrl)
                    }
                }
            }
        }
    }
}
