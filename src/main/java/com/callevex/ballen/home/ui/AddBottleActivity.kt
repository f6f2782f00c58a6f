/*
 * Builds and publishes a post with text, emoji, an optional single image, an anonymous flag and
 * match conditions kept in MMKV. The image path is a chain: ivAdd sets pickRequested and asks the
 * view model for an upload token, the token's arrival opens MediaSelectionActivity, and the chosen
 * file goes to updateImg, which shows it with Glide and uploads it to Qiniu. The stored key from
 * that upload replaces the contents of list. tvPush puts the text, list, coordinates and a
 * BottlePutGaoji filled from MMKV into one body for putBottle. Success posts an event and closes
 * the screen, while chooseType keeps the tvSenType summary in step with the stored conditions.
 */
package com.callevex.ballen.home.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.hyphenate.easeui.common.utils.EaseFileUtils
import com.hyphenate.easeui.ui.MediaSelectionActivity
import com.sollazo.main.databinding.ActivityAddBottleBinding
import com.callevex.ballen.home.dialog.DialogShaiXuan
import com.callevex.ballen.home.vm.PLPFragmentVM
import com.callevex.ballen.widget.emoji.FaceTextUtil
import com.callevex.ballen.widget.emoji.InputViewHolder
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.GlobalConfiguration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.veldenor.appframework.bean.entity.BottlePutGaoji
import com.veldenor.appframework.data.ShaiXuan
import com.veldenor.appframework.event.EventCost
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.util.GsonUtils
import com.veldenor.appframework.util.MMKVUtil
import com.veldenor.appframework.util.setOnSingleClickListener
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.eventbus.Event
import com.veldenor.baselib.component.eventbus.EventBusUtil
import com.zhihu.matisse.Matisse
import java.io.File
import kotlinx.coroutines.launch

/**
 * As an AMapLocationListener, the activity receives location fixes in onLocationChanged, and
 * tvPush uses them only as a fallback for stored coordinates.
 */
class AddBottleActivity : BaseMVVMActivity<PLPFragmentVM, ActivityAddBottleBinding>(),
    AMapLocationListener {
    /**
     * Both coordinates stay 0.0 until a fix arrives, so a post made before any fix and without
     * stored coordinates carries 0.0, 0.0.
     */
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0


    private var token: String? = null
    /**
     * Set by getCameraPermission and cleared by the picToken observer, so each tap on ivAdd opens
     * at most one picker.
     */
    private var pickRequested = false
    private var keyname: String? = null
    private var uploadManager: UploadManager? = null

    /**
     * The returned Uri is turned into a file path and passed on as a one-item list; a cancelled
     * pick has no data and does nothing.
     */
    private val launcherToAlbum =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            it.data?.data?.let {
                updateImg(listOf(EaseFileUtils.getFilePath(mContext, it)))
            }
        }

    override fun initIntent(intent: Intent) {

    }


    override fun layoutId(): Int {
        return com.sollazo.main.R.layout.activity_add_bottle
    }

    override fun viewModelClass(): Class<PLPFragmentVM> {
        return PLPFragmentVM::class.java
    }

    override fun registerEventBus(): Boolean {
        return true
    }


    override fun handleEvent(event: Event<Any>) {
        super.handleEvent(event)
        // The event data must be a CharSequence or the cast throws; the text goes in at the
        // cursor, not at the end.
        if (event.code == EventCost.ADD_BOTTOLE_FACE) {
            dataBinding.etDynamic.text.insert(dataBinding.etDynamic.selectionStart, event.data as CharSequence)
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.actionAddSuccess.observe(this) {
            // The success event is posted before finish so it goes out while the screen still
            // exists.
            EventBusUtil.post(Event.create(EventCost.RENG_BOTTLE_SUCCESS))
            finish()
        }

        // Step two of adding an image: ivAdd asks for a token, and its arrival opens the picker.
        // The picked file then reaches updateImg, which uploads it with this token. Only a token
        // asked for by that tap opens the picker, not one kept from before the screen was rebuilt.
        viewModel.picToken.observe(this@AddBottleActivity) {
            if (!pickRequested) return@observe
            pickRequested = false
            // A null token opens nothing, and because pickRequested is already false, the next tap
            // has to ask for a new token.
            it?.let {
                val intent = Intent(
                    this@AddBottleActivity,
                    MediaSelectionActivity::class.java
                )
                intent.putExtra("isAdd", true)
                launcherToAlbum.launch(intent)

            }
        }
    }

    override fun initView() {

        // Moves rlTitle below the status bar.
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(dataBinding.rlTitle)
            init()
        }

        // Resize mode shrinks the layout when the keyboard opens, so the text field and emoji
        // panel stay visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dataBinding.ivBack.setOnClickListener { finish() }

        dataBinding.ivSmile
            .setOnSingleClickListener(onClickListener)

        // is_anonymous starts as true and follows the checkbox from then on; tvPush sends it
        // unchanged.
        dataBinding.checkbox
            .setOnCheckedChangeListener { _, checked -> is_anonymous = checked }



        // Publishes the post; the emoji panel's send button also comes here through performClick.
        dataBinding.tvPush.setOnClickListener {
            val im = MMKVUtil.decodeString("im")
            val zhiye = MMKVUtil.decodeString("shape")
            val type = object : TypeToken<List<Int>>() {}.type
            // The stored "shape" and "im" values are JSON arrays of ints, and a null parse result
            // becomes an empty list below.
            val zhiyeList: List<Int>? = GsonUtils.fromGson(zhiye, type)
            val imList: List<Int>? = GsonUtils.fromGson(im, type)

            // Each decodeInt result is forced with !!, so all seven ranges must have values stored
            // in MMKV before publishing.
            val vipconf: BottlePutGaoji = BottlePutGaoji(
                ask_im = (imList ?: arrayListOf()).toMutableList(),
                age_min = MMKVUtil.decodeInt("age_min", false)!!,
                age_max = MMKVUtil.decodeInt("age_max", false)!!,
                height_min = MMKVUtil.decodeInt("height_min", false)!!,
                height_max = MMKVUtil.decodeInt("height_max", false)!!,
                weight_min = MMKVUtil.decodeInt("weight_min", false)!!,
                weight_max = MMKVUtil.decodeInt("weight_max", false)!!,
                ask_shape = (zhiyeList ?: arrayListOf()).toMutableList(),
                other = MMKVUtil.decodeInt("other", false)!!,
                is_block = MMKVUtil.decodeBoolean("is_block", false),
                city = MMKVUtil.decodeString("city", false).orEmpty(),
                ask_city = MMKVUtil.decodeString("city", false).orEmpty()
            )

            // A LinkedHashMap keeps the keys in the order they are put in.
            val bodyParams: MutableMap<String, Any> = LinkedHashMap()
            bodyParams["is_anonymous"] = is_anonymous
            bodyParams["content"] = dataBinding.etDynamic.text.toString()
            bodyParams["images"] = list
            // Only a stored value of exactly true gives true; a missing value gives false.
            bodyParams["is_like"] = MMKVUtil.decodeBoolean("shaixuan", false) == true
            // A stored coordinate wins unless it is 0.0; a stored 116.4 is sent as is, and a
            // stored 0.0 falls back to the field from onLocationChanged.
            if (MMKVUtil.decodeDouble("longitude", false) != 0.0) {
                bodyParams["longitude"] = MMKVUtil.decodeDouble("longitude", false)!!
            } else {
                bodyParams["longitude"] = longitude
            }

            if (MMKVUtil.decodeDouble("latitude", false) != 0.0) {
                bodyParams["latitude"] = MMKVUtil.decodeDouble("latitude", false)!!
            } else {
                bodyParams["latitude"] = latitude
            }

            bodyParams["vip_conf"] = vipconf

            viewModel.putBottle(bodyParams)
        }

        // Only asks for a token here; the picker opens later in the picToken observer.
        dataBinding.ivAdd.setOnClickListener {
            getCameraPermission()
        }
        //匹配条件选择
        dataBinding.llTag.setOnClickListener {
            //弹出筛选
            val dialogFragment = DialogShaiXuan(true, Gravity.BOTTOM, chooseType)
            dialogFragment.show(supportFragmentManager, "dialog_shaixuan")
        }

        dataBinding.etDynamic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The count is redone after every change, emoji inserts and deletes included; 300
                // appears only in this label.
                dataBinding.tvNum.text = "${dataBinding.etDynamic.text.length}/300"
            }
        })
        // Runs once at start so the summary shows the stored conditions before the dialog is ever
        // opened.
        chooseType()
    }


    /**
     * onActivityResult matches this code before it reads a Matisse result.
     */
    val REQUEST_CODE_CHOOSE = 10010
    override fun initData() {
    }

    override fun onLocationChanged(amapLocation: AMapLocation) {
        // A failed fix is only logged; its coordinates are still copied below.
        if (amapLocation.errorCode != 0) {
            //定位失败
            Log.e(
                "xypError", "location Error, ErrCode:"
                        + amapLocation.errorCode + ", errInfo:" + amapLocation.errorInfo
            )
        }

        longitude = amapLocation.getLongitude()
        latitude = amapLocation.getLatitude()
        Log.e("xyp", "longitude= $longitude")
    }

    /**
     * Each entry's type is matched against the ids in the stored "im" list, and the list order
     * sets the order of names in the summary.
     */
    val xinghao = mutableListOf<ShaiXuan>(
        ShaiXuan(1, "1"),
        ShaiXuan(0, "0"),
        ShaiXuan(2, "0.5"),
        ShaiXuan(3, "偏1"),
        ShaiXuan(4, "偏0"),
    )

    /**
     * Matched in the same way against the stored "shape" ids.
     */
    val tixiang = mutableListOf<ShaiXuan>(
        ShaiXuan(1, "猴子"),
        ShaiXuan(3, "肌肉"),
        ShaiXuan(0, "狒狒"),
        ShaiXuan(4, "熊"),
        ShaiXuan(5, "猪"),
    )
    //贴片自动匹配选择过得身材体型
    private val chooseType = fun() {
        // Does its work only when UserInfoManager returns a user; otherwise tvSenType keeps its
        // old text.
        lifecycleScope.launch {
            //用户登录了用户正常进入
            if (UserInfoManager.getUserInfo() != null) {
                var city: String = MMKVUtil.decodeString("city").orEmpty()
                val im: String? = MMKVUtil.decodeString("im")
                val zhiye: String? = MMKVUtil.decodeString("shape")
                val type = object : TypeToken<List<Int>?>() {}.type
                val shapeList = GsonUtils.fromGson<List<Int>>(zhiye, type) ?: ArrayList<Int>()
                val imList = GsonUtils.fromGson<List<Int>>(im, type) ?: ArrayList<Int>()

                var xString = ""
                var zString = ""

                // With imList [0, 2], xString becomes "0,0.5,", because the order comes from
                // xinghao and not from imList.
                xinghao
                    .forEach {
                        if (imList.contains(it.type)) {
                            xString += "${it.name},"
                        }
                    }
                tixiang.forEach {
                    if (shapeList.contains(it.type)) {
                        zString += "${it.name},"
                    }
                }
                // substring up to lastIndex drops the trailing comma, so "0,0.5," becomes "0,0.5";
                // an empty string is replaced with the fixed fallback text.
                xString = if (xString.isEmpty()) {
                    "不限"
                } else
                    xString.substring(0, xString.lastIndex)

                zString = if (zString.isEmpty()) {
                    "不限"
                } else
                    zString.substring(0, zString.lastIndex)

                city = if (city.isEmpty()) {
                    "不限"
                } else
                    city

                // The three parts are joined with middle dots after a leading space, for example "
                // 0,0.5·names·city".
                val top = " $xString·$zString·$city"
                //匹配的信息
                dataBinding.tvSenType.isSelected = true
                dataBinding.tvSenType.text = "发送给：" + top

            }
        }
    }


    var is_anonymous: Boolean = true

    /**
     * Only path[0] is used, and an empty list throws. The preview is always shown, but the upload
     * runs only if a token is already held; without one, list stays unchanged.
     */
    fun updateImg(path: List<String>) {
        val img: File = File(path[0])
        Log.i("xx","file")

        Glide.with(mContext).load(img).into(dataBinding.ivImgOne)
        viewModel.picToken.value ?.let{
            upload(it,img)
        }


    }


    /**
     * Marks the request before asking for the token, so the observer knows to open the picker when
     * it arrives.
     */
    private fun getCameraPermission() {
          pickRequested = true
          viewModel.getuploadToken()
    }

    /**
     * 七牛存储
     */

    private fun upload(uploadToken: String, file: File) {
        val time = System.currentTimeMillis()
        val conf: Configuration = Configuration.Builder()
            .connectTimeout(90) // 链接超时
            .useHttps(true) // 是否使用https上传域名
            .concurrentTaskCount(3) // 并发上传线程数量为3
            .responseTimeout(90) // 服务器响应超时
            .build()
        // 设置全局的Configuration配置
        GlobalConfiguration.getInstance().isDnsOpen = false

        val uploadManager= UploadManager(conf)
        // Passes a progress handler that only logs the percent.
        val opt = UploadOptions(
            null, null, true,
            { key, percent ->
                Log.i("qiniutest", "percent:$percent")
            },
            null
        )


        // The current time gives each upload a different key.
        keyname = "test_$time"

        uploadManager.put(
            file, keyname, uploadToken,
            { key, info, res ->
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info!!.isOK) {
                    Log.i("qiniu", "Upload Success")
                    val fileKey = res.getString("key")
                    val fileHash = res.getString("hash")
                    val fileWidth = res.getString("width")
                    val fileHeight = res.getString("height")
                    Log.d("xyp", "File Key: $fileKey")
                    Log.d("xyp", "File Hash: $fileHash")
                    list.clear()
                    list.add(fileKey)
                } else {
                    Log.i("qiniu", "Upload Fail")
                    ToastUtils.show("图片上传失败")
                }
                Log.i("qiniu", "$key,\r\n $info,\r\n $res")
            }, null
        )

    }



    /**
     * Holds at most one key after an upload, and is sent as "images".
     */
    private var list: java.util.ArrayList<String> = ArrayList()


    /**
     * Opens this app's details page in system settings; NEW_TASK lets a non-Activity context start
     * it.
     */
    fun toSelfSetting(context: Context) {
        val mIntent = Intent()
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        mIntent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(mIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on RESULT_OK with a non-empty Matisse result, and then hands the paths to
        // updateImg.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainResult(data)
            if (result != null && !result.isEmpty()) {
                val paths = Matisse.obtainPathResult(data)
                updateImg(paths)

            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Opens this screen with no extras, since initIntent reads nothing.
            context.startActivity(Intent(context, AddBottleActivity::class.java))
        }
    }


    /**
     * Acts only for ivSmile; each tap builds a new InputViewHolder inside input_container.
     */
    private val onClickListener = { view: View ->
        if (view.id == com.sollazo.main.R.id.ivSmile) {
            hideKeyboard(mContext)

            val inputViewHolder = object : InputViewHolder(
                mContext,
                findViewById<ViewGroup>(
                    com.sollazo.main.R.id.input_container
                ),
                false,
                com.sollazo.main.R.layout.view_input_top_active,
                com.sollazo.main.R.layout.view_input_face
            ) {
                override fun onFaceClick(
                    name: String,
                    code: Int
                ) {
                    val editText = dataBinding.etDynamic
                    val span = FaceTextUtil.getFaceImageSpan(name, code)
                    // The face span goes in at the cursor.
                    editText.text.insert(editText.selectionStart, span)
                }

                override fun onFaceDeleteClick() {
                    val editText = dataBinding.etDynamic
                    val selection = editText.selectionStart
                    val text = editText.text.toString()
                    // When the character before the cursor is "]", the text back to the nearest
                    // "[" goes in one step, so "hi[smile]" with the cursor at 9 finds "[" at 2,
                    // deletes 2 to 9 and leaves "hi". Otherwise one character goes, and at
                    // position 0 nothing is deleted.
                    if (selection > 0) {
                        val text2 = text.substring(selection - 1, selection)
                        if ("]" == text2) {
                            val start = text.lastIndexOf("[", selection - 1)
                            if (start >= 0) {
                                editText.text.delete(start, selection)
                                return
                            }
                        }
                        editText.text.delete(selection - 1, selection)
                    }
                }

            }

            // The holder is added to its parent, input is turned off and it is bound to the
            // lifecycle before its listener is set and the face panel is shown.
            inputViewHolder.addToParent()

            inputViewHolder.setShowInput(false)

            inputViewHolder.subscribeActivityLifeCycle()

            //设置发送事件
            inputViewHolder.setActionListener(object : InputViewHolder.ActionListener() {
                override fun onSendClick(inputContent: String?) {
                    dataBinding.tvPush.performClick()
                }
            })

            //自定义键盘或者面板
            inputViewHolder.showFace()

            //设置点击区域拦截事件
            dataBinding.groupIntercept
                .setOnInterceptListener {
                    // A tap in the intercept area hides both the keyboard and the face panel.
                    inputViewHolder.hideKeyBoardFaceMore()
                }

        }
    }

    fun hideKeyboard(context: Context?) {
        // A null context returns early, and a context that is not an Activity throws on the cast.
        val activity = context as Activity?
        if (activity == null) {
            // Context 为空
            return
        }
        val inputMethodManager =
            activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only when a view has focus, since its window token is needed.
        if (inputMethodManager.isActive && activity.currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus!!.windowToken,
                0
            )
        }
    }
}
