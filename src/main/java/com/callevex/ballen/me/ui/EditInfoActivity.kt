/*
 * Lets the signed-in user edit their own profile. Each row opens a dialog or picker, and the
 * chosen value is sent to the server as a nested JSON map through upDataUserInfo. That method then
 * reloads the whole profile into UserInfoManager before running the row's callback, which updates
 * the cached copy and the on-screen text. initData fills the screen from the cached profile, using
 * the xinghao and tixiang lists to turn stored codes into labels. Avatar and nickname changes take
 * separate paths (onActivityResult to addAvatar, and updateNickname) that also push the new value
 * to the chat SDK and EaseIM's current user.
 */
package com.callevex.ballen.me.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.easeui.EaseIM
import com.sollazo.main.R
import com.sollazo.main.databinding.ActivityEditInfoBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.callevex.ballen.home.dialog.ChooseCityDialog
import com.callevex.ballen.me.dialog.DialogChooseInfo
import com.callevex.ballen.me.dialog.DialogChooseLikeInfo
import com.callevex.ballen.me.dialog.DialogEditInfo
import com.callevex.ballen.utils.GlideUtil
import com.callevex.ballen.utils.selectPic
import com.callevex.ballen.utils.setBack
import com.callevex.ballen.utils.setHeaderTitle
import com.callevex.ballen.utils.upload
import com.veldenor.appframework.data.ShaiXuan
import com.veldenor.appframework.ex.dp2px
import com.veldenor.appframework.http.UserInfoManager
import com.veldenor.appframework.http.httpRequest
import com.veldenor.appframework.http.httpServer
import com.veldenor.appframework.util.requestTipPermission
import com.veldenor.baselib.component.BaseMVVMActivity
import com.veldenor.baselib.component.viewmodel.BaseViewModel
import com.zhihu.matisse.Matisse
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class EditInfoActivity : BaseMVVMActivity<BaseViewModel, ActivityEditInfoBinding>() {
    /**
     * Code-to-label table for the im field. Codes are listed as -1, 1, 0, 2, 3, 4, so list order
     * is not code order. initData shows the label whose type equals info.im and falls back to "不限"
     * only for a code outside this set.
     */
    private val xinghao by lazy {
        return@lazy mutableListOf(
            ShaiXuan(-1, "所有人"),
            ShaiXuan(1, "1"),
            ShaiXuan(0, "0"),
            ShaiXuan(2, "0.5"),
            ShaiXuan(3, "偏1"),
            ShaiXuan(4, "偏0")
        )
    }
    /**
     * Code-to-label table for shape, which is stored as a string; lookups compare type.toString(),
     * so a stored "3" matches the third entry. There is no entry with code 2, so a stored "2"
     * shows the fallback label.
     */
    private val tixiang by lazy {
        return@lazy mutableListOf(
            ShaiXuan(-1, "不限"),
            ShaiXuan(1, "猴子"),
            ShaiXuan(3, "肌肉"),
            ShaiXuan(0, "狒狒"),
            ShaiXuan(4, "熊"),
            ShaiXuan(5, "猪")
        )
    }

    /**
     * Passed to selectPic and checked again in onActivityResult; the two must stay equal or the
     * picked image is ignored.
     */
    val REQUEST_CODE_CHOOSE = 10010
    override fun layoutId() = R.layout.activity_edit_info

    /**
     * Only wires the header and click handlers; the values shown come from initData.
     */
    override fun initView() {
        // Pushes the header down by the status bar height so the title is not drawn under it.
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(dataBinding.header.root)
            init()
        }
        setBack {
            finish()
        }
        setHeaderTitle("关于你")
        intent.getBooleanExtra("isMain",false)

        dataBinding.ivHead.setOnClickListener {
            // The picker opens only when the callback's flag is true; otherwise the click does
            // nothing further.
            requestTipPermission(
                "相机,相册权限用于读取照片更换头像",
                "请授予应用相机,相册权限，否则无法更换头像",
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)) {
                if (it){
                    selectPic(REQUEST_CODE_CHOOSE)
                }
            }
        }

        dataBinding.tvVipStatus.setOnClickListener {
            startActivity(Intent(this, VipActivity::class.java))
        }

        dataBinding.llNikeName.setOnClickListener {
            // Unlike the other rows, the nickname goes through updateNickname, which also updates
            // the chat profiles. The prefilled text is the cached nickname, or empty if there is
            // no profile.
            DialogEditInfo().setTitleName("编辑你的昵称")
                .setContent(UserInfoManager.getUserInfo()?.info?.nickname?:"")
                .setEditLength(10)
                .setCallBackListener {
                    updateNickname(it)
                }.show(supportFragmentManager,"dialog_edit_info")
        }

        dataBinding.llShengGao.setOnClickListener {
            // A height of 0 or less opens the dialog empty instead of showing "0".
            DialogEditInfo().setTitleName("编辑你的身高（cm）")
                .setContent(UserInfoManager.getUserInfo()?.info?.height?.takeIf { it > 0 }?.toString() ?: "")
                .setEditInputType(InputType.TYPE_CLASS_NUMBER)
                .setCallBackListener {
                    // Text that is not a number within Int range changes nothing. The number-only
                    // input type limits the characters but not the length; an empty entry changes
                    // nothing.
                    if (it.toIntOrNull() == null) return@setCallBackListener
                    upDataUserInfo(mutableMapOf(
                        "info" to mutableMapOf(
                            "height" to it.toInt()
                        )
                    )){
                        // Runs after upDataUserInfo has already stored the freshly fetched
                        // profile; here `it` is still the dialog's text, so an entry of "175" sets
                        // height to 175 on that cache and saves it again.
                        UserInfoManager.getUserInfo()?.apply {
                            info.height = it.toInt()
                            UserInfoManager.setUserInfo(this)
                        }
                        // Shows the raw entry, so "0175" is sent as 175 but displayed as "0175".
                        dataBinding.tvShenggao.text = it
                    }

                }.show(supportFragmentManager,"dialog_edit_info")
        }
        dataBinding.llTizhong.setOnClickListener {
            DialogEditInfo().setTitleName("编辑你的体重（kg）")
                .setContent(UserInfoManager.getUserInfo()?.info?.weight?.takeIf { it > 0 }?.toString() ?: "")
                .setEditInputType(InputType.TYPE_CLASS_NUMBER)
                .setCallBackListener {
                    // Same guard as the height row: nothing is sent unless the text parses as an
                    // Int.
                    if (it.toIntOrNull() == null) return@setCallBackListener
                    upDataUserInfo(mutableMapOf(
                        "info" to mutableMapOf(
                            "weight" to it.toInt()
                        )
                    ))
                    {
                        UserInfoManager.getUserInfo()?.apply {
                            info.weight = it.toInt()
                            UserInfoManager.setUserInfo(this)
                        }
                        dataBinding.tvTizhong.text = it
                    }

                }.show(supportFragmentManager,"dialog_edit_info")
        }

        dataBinding.llSign.setOnClickListener {
            // No validation here: any text up to 30 characters, including empty, is sent as the
            // new sign. The edit box height is 150 dp converted to pixels.
            DialogEditInfo().setTitleName("个人简介")
                .setContent(UserInfoManager.getUserInfo()?.info?.sign?:"")
                .setEditHeight(150.dp2px.toInt())
                .setEditLength(30)
                .setCallBackListener {
                    upDataUserInfo(mutableMapOf(
                        "info" to mutableMapOf(
                            "sign" to it
                        )
                    )){
                        UserInfoManager.getUserInfo()?.apply {
                            info.sign = it
                            UserInfoManager.setUserInfo(this)
                        }
                        dataBinding.tvSign.text = it
                    }

                }.show(supportFragmentManager,"dialog_edit_info")
        }

        dataBinding.llXingHao.setOnClickListener {
            // Prefilled with the cached im code, or -1 without a profile. The picked item's
            // numeric type is sent under info.im, and its name becomes the label.
            DialogChooseInfo().setTitleName("选择你的型号")
                .setChooseValue(UserInfoManager.getUserInfo()?.info?.im?:-1)
                .setChooseType(0)
                .setCallBackListener {
                    upDataUserInfo(mutableMapOf(
                        "info" to mutableMapOf(
                            "im" to it.type
                        )
                    )){
                        UserInfoManager.getUserInfo()?.apply {
                            info.im = it.type
                            UserInfoManager.setUserInfo(this)
                        }
                        dataBinding.tvXingHao.text = it.name
                    }

                }.show(supportFragmentManager,"dialog_choose_info")
        }
        dataBinding.llTiXing.setOnClickListener {
            // The type is sent as a string to match how initData compares shape. The callback only
            // sets the label; the cached profile comes from the reload inside upDataUserInfo.
            DialogChooseInfo().setTitleName("选择你的体型")
                .setChooseValue(UserInfoManager.getUserInfo()?.info?.shape?:"")
                .setChooseType(1)
                .setCallBackListener {
                    upDataUserInfo(mutableMapOf(
                        "info" to mutableMapOf(
                            "shape" to it.type.toString()
                        )
                    )){
                        dataBinding.tvTiXing.text = it.name
                    }

                }.show(supportFragmentManager,"dialog_choose_info")
        }

        // This row writes under the top-level "like" key, not "info". The value is sent in
        // whatever form the dialog returns, and the dialog's name is shown as is.
        dataBinding.llLike.setOnClickListener {
            DialogChooseLikeInfo().setTitleName("选择喜欢的类型")
                .setChooseValue(UserInfoManager.getUserInfo()?.like?.shape?:"")
                .setCallBackListener { name,value->
                    upDataUserInfo(mutableMapOf(
                        "like" to mutableMapOf(
                            "shape" to value
                        )
                    )){
                        dataBinding.tvLike.text = name
                    }

                }.show(supportFragmentManager,"dialog_choose_info")
        }

        dataBinding.llShengRi.setOnClickListener {
            // Defaults to today. A stored birthday is parsed with the same "yyyy-MM-dd" pattern
            // used when saving, so the picker opens on the saved date.
            var date = Calendar.getInstance()
            UserInfoManager.getUserInfo()?.apply {
                if (info.birthday.isNotEmpty()){
                    val longValue = TimeUtils.string2Millis(info.birthday,"yyyy-MM-dd")
                     date = Calendar.getInstance()
                    date.time = Date(longValue)
                }
            }
            val popup = TimePickerPopup(this).setDefaultDate(date).setTimePickerListener(object : TimePickerListener{
                override fun onTimeConfirm(date: Date, v: View?) {
                    // Formatting with the parse pattern keeps the stored value round-trippable
                    // through the block above.
                    val time = TimeUtils.date2String(date,"yyyy-MM-dd")
                    upDataUserInfo(mutableMapOf(
                        "info" to mutableMapOf(
                            "birthday" to time
                        )
                    )){
                        UserInfoManager.getUserInfo()?.apply {
                            info.birthday = time
                            UserInfoManager.setUserInfo(this)
                        }
                        dataBinding.tvShengRi.text = time
                    }
                }

                override fun onTimeChanged(date: Date?) {

                }

                override fun onCancel() {
                }

            })
            // Set on the XPopup class rather than on this popup, so the colour stays in effect for
            // popups shown later.
            XPopup.setPrimaryColor(Color.parseColor("#FFFFFF"))
            XPopup.Builder(this).asCustom(popup).show()
        }

        dataBinding.llCity.setOnClickListener {
            // The dialog supplies a code and a name; only the name is sent as info.city and shown.
            ChooseCityDialog {
                code, name ->
                upDataUserInfo(mutableMapOf(
                    "info" to mutableMapOf(
                        "city" to name
                    )
                )){
                    dataBinding.tvCity.text = name
                }
            }.show(supportFragmentManager,"dialog_choose_chity")
        }
    }

    override fun initIntent(intent: Intent) {

    }

    /**
     * If there is no cached profile, nothing is filled in and the layout's own text stays.
     */
    override fun initData() {
        UserInfoManager.getUserInfo()?.apply {
            GlideUtil.loadRoundImage(this@EditInfoActivity, info.avatar_url, dataBinding.ivHead)
            dataBinding.tvName.text = info.nickname
            // vip_time is parsed as an ISO date-time without offset, placed in the device time
            // zone and shown as yyyy/MM/dd. Non-VIP users see a fixed text instead.
            dataBinding.tvVipStatus.text = if (vip_info.is_vip) TimeUtils.date2String(
                Date.from(
                    LocalDateTime.parse(vip_info.vip_time, DateTimeFormatter.ISO_DATE_TIME)
                        .atZone(ZoneId.systemDefault()).toInstant()
                ), "yyyy/MM/dd"
            ) else "免费会员"
            // Shows "0" for an unset weight or height, whereas the edit dialogs open empty for
            // values of 0 or less.
            dataBinding.tvTizhong.text = info.weight.toString()
            dataBinding.tvShenggao.text = info.height.toString()
            dataBinding.tvShengRi.text = info.birthday.toString()
            dataBinding.tvSign.text = info.sign.toString()
            dataBinding.tvCity.text = city
            dataBinding.tvXingHao.text = xinghao.firstOrNull { it.type == info.im }?.name?:"不限"
            dataBinding.tvTiXing.text = tixiang.firstOrNull { it.type.toString() == info.shape }?.name?:"不限"

            val stringBuilder = StringBuilder()
            // like.shape is a comma-separated code list. "3,1" selects the entries with types 1
            // and 3 in tixiang's order, giving "猴子,肌肉," in the builder. Codes not in tixiang are
            // skipped.
            tixiang.filter { it.type.toString() in like.shape.split(",")  } .apply {
                forEach {
                    stringBuilder.append(it.name).append(",")
                }
            }

            // Drops the trailing comma. With no matches the builder is empty and tvLike keeps its
            // layout text.
            if (stringBuilder.length > 1){
                dataBinding.tvLike.text = stringBuilder.substring(0,stringBuilder.length-1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes fall through to the super call only.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val obtainResult = Matisse.obtainResult(data)
            if (!obtainResult.isNullOrEmpty()) {

                // Only the first selected path is used.
                val obtainPathResult = Matisse.obtainPathResult(data)!!
                if (obtainPathResult.isNotEmpty()) {
                    val file = File(obtainPathResult[0])
                    // Shows the local file at once, before the upload finishes. The upload
                    // callback then supplies the remote url and the image size, converted to Int
                    // for the request.
                    Glide.with(mContext).load(file).into(dataBinding.ivHead)
                    upload(file) { url, width, height ->
                        addAvatar(mutableMapOf(
                            "avatar" to url,
                            "width" to width.toInt(),
                            "height" to height.toInt()
                        ))
                    }
                }
            }

        }
    }

    /**
     * Gson turns nested maps into nested objects, e.g. mapOf("info" to mapOf("height" to 175))
     * becomes {"info":{"height":175}}. No media type is given to toRequestBody.
     */
    private fun getRequestBody(map: Map<String, Any>): RequestBody {
        val json = Gson().toJson(map)
        return json.toRequestBody()
    }

    /**
     * Runs only after the server accepts the avatar and uses the url from its response. It updates
     * the chat SDK profile, EaseIM's cached current user if one exists, and the local profile
     * cache, then reloads the head image from that url.
     */
    fun addAvatar(map: Map<String, Any>) {
        httpRequest({
            httpServer.addAvatar(getRequestBody(map))
        }) {
            EaseIM.getCurrentUser()?.apply {
                // The chat server update is asynchronous; its callbacks do nothing, so the steps
                // below run right after the call whatever its outcome.
                EMClient.getInstance().userInfoManager().updateOwnInfo(EMUserInfo().apply {
                    userId = EMClient.getInstance().getCurrentUser()
                    avatarUrl = it.url
                }, object : EMValueCallBack<String> {
                    override fun onSuccess(value: String?) {

                    }

                    override fun onError(error: Int, errorMsg: String) {

                    }
                })
                setAvatar(it.url)
                EaseIM.updateCurrentUser(this)
                EaseIM.updateUsersInfo(listOf(this))
            }
            UserInfoManager.getUserInfo()?.apply {
                info.avatar_url = it.url
                UserInfoManager.setUserInfo(this)
            }
            Glide.with(this).load(it.url).into(dataBinding.ivHead)
        }
    }
    /**
     * Same order as addAvatar: server request first, then on success the chat SDK profile,
     * EaseIM's current user, the cached profile and the name label. Nothing changes locally if the
     * request fails.
     */
    fun updateNickname(nikeName: String) {
        httpRequest({
            httpServer.updateNickname(getRequestBody(mutableMapOf(
                "nickname" to nikeName
            )))
        }) {
            EMClient.getInstance().userInfoManager().updateOwnInfo(EMUserInfo().apply {
                userId = EMClient.getInstance().getCurrentUser()
                this.setNickname(nikeName)
            }, object : EMValueCallBack<String> {
                override fun onSuccess(value: String?) {

                }

                override fun onError(error: Int, errorMsg: String) {

                }
            })
            EaseIM.getCurrentUser()?.apply {
                setName(nikeName)
                EaseIM.updateCurrentUser(this)
                EaseIM.updateUsersInfo(listOf(this))
            }
            UserInfoManager.getUserInfo()?.apply {
                info.nickname = nikeName
                UserInfoManager.setUserInfo(this)
            }
            dataBinding.tvName.text = nikeName
        }
    }

    /**
     * Chains two requests: the partial update, then a full profile fetch that replaces the cache.
     * action runs only after both succeed, so it sees and changes the freshly fetched profile. The
     * default action does nothing.
     */
    fun upDataUserInfo(map: Map<String, Any>,action: ()-> Unit = {}) {
        httpRequest({
            httpServer.userInfo(getRequestBody(map))
        }) {
            // Reload the full profile after the update succeeds
            httpRequest({
                httpServer.getUserInfo()
            }) {
                UserInfoManager.setUserInfo(it)
                action()
            }
        }
    }
    /**
     * Uses the base ViewModel; this screen keeps no state of its own in it.
     */
    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Always sets isMain to true.
            val intent = Intent(context, EditInfoActivity::class.java).putExtra("isMain",true)
            context.startActivity(intent)
        }
    }
}
