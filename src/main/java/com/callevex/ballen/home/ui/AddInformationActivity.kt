/*
 * Collects a profile avatar and nickname, uploading the chosen image to Qiniu storage and saving
 * both through the view model. Tapping the avatar frame runs a permission request; a grant, or a
 * refusal of location alone, sets pickRequested and asks the view model for an upload token. The
 * picToken observer then opens the Matisse picker, whose result flows through updateImg into
 * upload. A successful upload stores the returned key in MMKV under "photo" and calls addAvatar.
 * The add button stores the nickname in MMKV and calls addName, and the actionAddNameSuccess
 * observer opens MainActivity only when both stored values are non-empty.
 */
package com.callevex.ballen.home.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.util.Log
import android.widget.Button
import com.hjq.toast.ToastUtils
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityUserInformationAddBinding
import com.callevex.ballen.home.vm.PLPFragmentVM
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.GlobalConfiguration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.veldenor.appframework.manager.AppActivitysManager
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.appframework.util.imageloader.ImageUtil
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.utils.Logger
import com.yxp.permission.util.lib.PermissionUtil
import com.yxp.permission.util.lib.callback.PermissionResultCallBack
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File

class AddInformationActivity :
    BaseMVVMActivity<PLPFragmentVM, ActivityUserInformationAddBinding>() {
    var data1: String? = null

    var data2: String? = null

    val REQUEST_CODE_CHOOSE = 10020
    val PERMISSION_REQUEST_CODE = 1000
    private var token: String? = null
    /**
     * Set only by fetchTokenToPick and cleared as the picker opens, so a token value delivered at
     * any other time, such as LiveData redelivering its last value, does not open the picker.
     */
    private var pickRequested = false
    private var uploadManager: UploadManager? = null
    override fun layoutId(): Int {
        return R.layout.activity_user_information_add
    }

    override fun initIntent(intent: Intent) {

    }

    override fun viewModelClass() = PLPFragmentVM::class.java
    override fun initObserver() {
        super.initObserver()
        viewModel.actionAddNameSuccess.observe(this) {
            // Both values come from MMKV rather than from the screen, so the photo counts only
            // after an upload has stored its key; null becomes "" so the length checks treat it as
            // missing.
            var photo = MMKVUtil.decodeString("photo", false)
            if (photo == null) {
                photo = ""
            }
            var name = MMKVUtil.decodeString("nick_name", false)
            if (name == null) {
                name = ""
            }
            Log.d("xyp", "photo.toString()" + photo)
            Log.d("xyp", "name.toString()" + name)
            // Example: a saved name with no uploaded photo gives photo "" and name non-empty, so
            // the avatar prompt shows and the screen stays open.
            if (photo.length > 0 && name.length > 0) {
                MainActivity.start(this@AddInformationActivity)
                finish()
            } else if (photo.length == 0) {
                ToastUtils.show("请上传头像")
                return@observe
            } else if (name.length == 0) {
                ToastUtils.show("请填写昵称")
            }
        }
        // The token is fetched only after a tap is let through by the permission check, and the
        // picker opens only for a token fetched by that tap.
        viewModel.picToken.observe(this) {
            if (it != null && pickRequested) {
                pickRequested = false
                selectPic()
            }
        }
    }

    override fun initView() {
        dataBinding.layoutTitle.ivBtnBack.setOnClickListener {
            // Back finishes every activity tracked by the manager, not just this screen.
            AppActivitysManager.getInstance().finishAllActivity()
            finish()
        }
        dataBinding.flPic.setOnClickListener {
            getPermission()
        }
        val btnAdd: Button = dataBinding.btnAdd
        // Single-click guard: disable the button and re-enable it after 1000 ms
        btnAdd.setOnClickListener { view ->
            Logger.i("setOnSingleClickListener view.setClickable=false,viewId=" + view.id)
            btnAdd.setClickable(false)
            val name = dataBinding.etName.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.show("请输入昵称")
            } else {
                // The name is stored locally before the server call, because the success observer
                // reads it back from MMKV.
                MMKVUtil.encode("nick_name", name, false)
                viewModel.addName(name)
            }
            Logger.i("setOnSingleClickListener onClick.invoke viewId=" + view.id)
            // This runs whether or not the name was empty, so an empty-name tap also blocks the
            // button for 1000 ms.
            btnAdd.postDelayed({
                btnAdd.setClickable(true)
                Logger.i("setOnSingleClickListener view.setClickable=true,viewId=" + view.id)
            }, 1000L)
        }
    }

    override fun initData() {
        data1 =
           intent?.getStringExtra("key_data1")
        data2 =
           intent?.getStringExtra("key_data2")
        // Both extras are optional; with the no-argument start they are null, and the avatar and
        // name field keep their layout defaults.
        if (data1 != null) {
            ImageUtil.getInstance().loadCircleImage(data1!!, dataBinding.imgAvatar, 0, 0)
        }
        if (data2 != null) {
            dataBinding.etName.setText(data2)
        }
    }

    private fun selectPic() {
        // The picker allows one image, with camera capture through the given file provider
        // authority; forResult returns to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this@AddInformationActivity)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true, "com.callevex.ballen.fileprovider", "test")
            )
            .maxSelectable(1)
            .addFilter(
                GifSizeFilter(
                    320,
                    320,
                    5 * Filter.K * Filter.K
                )
            )
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .setOnSelectedListener { uriList, pathList ->
                Log.e("onSelected", "onSelected: pathList=$pathList")
            }
            .showSingleMediaType(true)
            .originalEnable(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .setOnCheckedListener { isChecked ->
                Log.e(
                    "isChecked",
                    "onCheck: isChecked=$isChecked"
                )
            }
            .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, and an empty Uri list returns
        // before the path list is read.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val stringList: List<Uri>? = Matisse.obtainResult(data)
            if (stringList == null || stringList.isEmpty()) {
                return
            }
            val stringList1: List<String> = Matisse.obtainPathResult(data)
            updateImg(stringList1)
        }
    }

    private var keyname: String? = null
    /**
     * Only the first path is used. The preview updates at once, but the upload starts only if a
     * token is currently held, so without one the avatar changes on screen and nothing is sent.
     */
    fun updateImg(path: List<String>) {
        //上传文件
        val filePath = path[0]
        val file = File(filePath)
        Log.i("xx", "file")
        // keyname starts as the local path and upload appends "test_" plus the millisecond time,
        // e.g. "/storage/a.jpg" becomes "/storage/a.jpgtest_12345".
        keyname = path[0]
        ImageUtil.getInstance().loadCircleImage(file, dataBinding.imgAvatar, 0, 0)
        viewModel.picToken.value?.let {
            upload(it, file)
        }
    }

    private fun upload(uploadToken: String, file: File) {
        // Millisecond timestamp used only as the key suffix; the lambda parameters named key below
        // shadow it.
        val key = System.currentTimeMillis()
        val config = Configuration.Builder()
            .connectTimeout(90).useHttps(true)
            .concurrentTaskCount(3).responseTimeout(90)
            .build()
        // This switch is on the SDK's global configuration, so it affects every UploadManager in
        // the process, not just this one.
        GlobalConfiguration.getInstance().isDnsOpen = false
        val uploadManager = UploadManager(config)
        // The progress callback only logs the percentage; nothing on screen tracks upload
        // progress.
        val options = UploadOptions(null, null, true, { key, percent ->
            Log.i("qiniutest", "percent:" + percent)

        }, null)
        keyname = keyname + "test_" + key
        // The completion callback reads key, hash, width and height from the JSON response; on
        // failure it shows a toast and leaves "photo" in MMKV unchanged.
        uploadManager.put(file, keyname, uploadToken, { key, info, response ->
            if (info.isOK) {
                Log.i("qiniu", "Upload Success")
                val fileKey = response.getString("key")
                val fileHash = response.getString("hash")
                val w = response.getString("width")
                val h = response.getString("height")
                Log.d("xyp", "File Key: $fileKey")
                Log.d("xyp", "File Hash: $fileHash")
                // Overwrites the avatar URL extra read in initData with a marker string.
                data1 = "ok"
                // This stored key is what the actionAddNameSuccess observer checks before allowing
                // navigation.
                MMKVUtil.encode("photo", fileKey, false)
                viewModel.addAvatar(fileKey, w, h)
            } else {
                Log.i("qiniu", "Upload Fail")
                ToastUtils.show("头像上传失败")
            }
            Log.i("qiniu", "$key,\r\n $info,\r\n $response")
        }, null)
    }

    private fun getPermission() {
        val permission = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION",

        )
        // A full grant, or a refusal of location alone, fetches the upload token. Any other
        // denial or rationale sends the user to settings.
        PermissionUtil.getInstance().request(mActivity, permission, object : PermissionResultCallBack {
            override fun onPermissionGranted() {
                fetchTokenToPick()
            }

            override fun onPermissionGranted(vararg permissions: String) {

            }

            override fun onPermissionDenied(vararg permissions: String) {
                // A refusal limited to location still lets the pick go ahead; any storage refusal
                // opens the app settings page instead.
                if (onlyLocation(permissions)) return fetchTokenToPick()
                toSelfSetting(mActivity)
                ToastUtils.show("需要打开存储权限")
            }

            override fun onRationalShow(vararg permissions: String) {
                if (onlyLocation(permissions)) return fetchTokenToPick()
                toSelfSetting(mActivity)
                ToastUtils.show("需要打开存储权限")
            }
        })
    }

    private fun fetchTokenToPick() {
        pickRequested = true
        viewModel.getuploadToken()
    }

    /**
     * True only for a non-empty list made entirely of location: [ACCESS_FINE_LOCATION] passes,
     * [READ_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION] fails, and an empty list fails.
     */
    private fun onlyLocation(permissions: Array<out String>): Boolean =
        permissions.isNotEmpty() && permissions.all { it == "android.permission.ACCESS_FINE_LOCATION" }

    /**
     * Opens the system app-details page for this package; FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start it.
     */
    fun toSelfSetting(context: Context) {
        val mIntent = Intent()
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri =
            Uri.fromParts("package", context.packageName, null)
        mIntent.data = uri
        context.startActivity(mIntent)
    }

    companion object {
        /**
         * Starts the screen without extras, so initData leaves the avatar and name field
         * untouched.
         */
        fun start(context: Context) {
            val starter = Intent(context, AddInformationActivity::class.java)
            context.startActivity(starter)
        }

        /**
         * JvmStatic lets Java callers use this as a static method; the two extras prefill the
         * avatar URL and the nickname in initData.
         */
        @JvmStatic
        fun start(
            context: Context,
            data1: String,
            data2: String,
        ) {
            val starter = Intent(context, AddInformationActivity::class.java)
            starter.putExtra("key_data1", data1)
            starter.putExtra("key_data2", data2)
            context.startActivity(starter)
        }

    }
}
