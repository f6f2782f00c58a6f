/*
 * Lets the user pick a profile photo. Tapping either head image asks for media and camera
 * permission, then opens a picker under request code 10010. The pick returns through
 * onActivityResult. There the first image is loaded at up to 1024x1024, saved as a timestamp-named
 * JPEG in the cache directory, shown in the head view and uploaded. The uploaded path is posted to
 * the activity-scoped AddUserInfoViewModel.
 */
package com.callevex.ballen.me.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.sollazo.main.R
import com.sollazo.main.databinding.FragmentAddUserHeadBinding
import com.callevex.ballen.me.vm.AddUserInfoViewModel
import com.callevex.ballen.utils.selectPic
import com.callevex.ballen.utils.upload
import com.veldenor.appframework.util.requestTipPermission
import com.veldenor.baselib.component.BaseMVVMFragment
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.zhihu.matisse.Matisse
import java.io.File

class AddUserHeadFragment : BaseMVVMFragment<BaseViewModel, FragmentAddUserHeadBinding>() {
    /**
     * Scoped to the host activity, so the posted head path outlives this fragment and is shared
     * with the activity's other fragments.
     */
    private val userModel: AddUserInfoViewModel by activityViewModels()
    /**
     * The same code is passed to the picker and checked in onActivityResult; the two must match.
     */
    val REQUEST_CODE_CHOOSE = 10010
    override fun layoutId(): Int {
        return R.layout.fragment_add_user_head
    }

    override fun initIntent() {
    }

    override fun initView() {
        dataBinding.ivHead.setOnClickListener {
            selectPic()
        }
        dataBinding.ivHeadAdd.setOnClickListener {
            selectPic()
        }
    }

    /**
     * The picker opens only when the permission callback reports true; a refusal changes nothing.
     */
    private fun selectPic() {
        (requireActivity() as AppCompatActivity).requestTipPermission(
            "相册,相机权限用于读取照片上传头像",
            "请授予应用相册,相机权限，否则无法上传头像",
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA
            )
        ) { result ->
           if (result){
               // The Int argument makes this resolve to the imported top-level selectPic, not to
               // this no-argument member.
               selectPic(REQUEST_CODE_CHOOSE)
           }
        }
    }

    override fun initData() {
    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mSelected: List<Uri>? = Matisse.obtainResult(data)
            if (!mSelected.isNullOrEmpty()) {
                // Only the first selected path is used, even if several come back.
                val pathList = Matisse.obtainPathResult(data)!!

                if (pathList.isNotEmpty()) {
                    val image = File(pathList[0])

                    // 创建目标文件
                    val targetFile = File(requireContext().cacheDir, "${System.currentTimeMillis()}.jpg")

                    // 按 1024x1024 以内的尺寸加载图片
                    val srcBitmap = ImageUtils.getBitmap(image,1024,1024)

                    // 保存图片为 JPEG 格式
                    val success = ImageUtils.save(srcBitmap, targetFile, Bitmap.CompressFormat.JPEG)
                    // If saving fails, nothing is shown or uploaded; on success only the returned
                    // path is kept, and width and height are dropped.
                    if (success) {
                        // 使用 Glide 加载保存后的图片
                        Glide.with(mContext)
                            .load(targetFile)
                            .into(dataBinding.ivHead)

                        // 上传文件
                        upload(targetFile) { path, width, height ->
                            userModel.userHead.postValue(path)
                        }

                    }
                }
            }

        }

    }

}
